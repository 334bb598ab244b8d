#!/usr/bin/env python3
"""Unpacks the app's aar dependencies and builds its Android resources with Debian's aapt.

Run by Maven in generate-sources: python3 tools/android_resources.py <target dir> <framework-res.apk>
- each aar's classes.jar (and libs/*.jar) is unzipped into target/classes, with its
  META-INF/*.kotlin_module so that kotlinc finds the libraries' top-level functions;
- each aar's res/ is made readable by aapt1 (it predates the newer resource forms);
- aapt makes R for the app and every library package, and the resource apk Robolectric loads.
"""
import os, re, shutil, subprocess, sys, zipfile

target, framework = sys.argv[1], sys.argv[2]
basedir = os.path.dirname(target)
aars = os.path.join(target, 'aar')
unpacked = os.path.join(target, 'aar-unpacked')
classes = os.path.join(target, 'classes')


def unzip_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for name in z.namelist():
            if name.endswith('/') or (name.startswith('META-INF/') and not name.endswith('.kotlin_module')):
                continue
            z.extract(name, classes)


def fix_values(path):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    fixed = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    fixed = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', fixed)
    fixed = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', fixed)
    fixed = re.sub(r'<dimen\s+name="([^"]+)">([^<]*%)</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
    if fixed != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(fixed)


def fix_layout(path):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    if '"@id/' in text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text.replace('"@id/', '"@+id/'))


def fix_res(res):
    for folder in sorted(os.listdir(res)):
        full = os.path.join(res, folder)
        api = re.search(r'-v(\d+)(-|$)', folder)
        if api and int(api.group(1)) >= 30:
            shutil.rmtree(full)
            continue
        for name in os.listdir(full):
            if not name.endswith('.xml'):
                continue
            if folder.startswith('values'):
                fix_values(os.path.join(full, name))
            elif folder.startswith('layout'):
                fix_layout(os.path.join(full, name))


def manifest_package(path):
    with open(path, encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


os.makedirs(classes, exist_ok=True)
res_dirs, packages = [], []
for aar in sorted(os.listdir(aars)):
    if not aar.endswith('.aar'):
        continue
    out = os.path.join(unpacked, aar[:-4])
    if not os.path.exists(os.path.join(out, '.done')):
        shutil.rmtree(out, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aars, aar)) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, 'res')):
            fix_res(os.path.join(out, 'res'))
        open(os.path.join(out, '.done'), 'w').close()
    if not os.path.exists(os.path.join(classes, '.' + aar[:-4])):
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in os.listdir(os.path.join(out, 'libs')) if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                unzip_classes(jar)
        open(os.path.join(classes, '.' + aar[:-4]), 'w').close()
    if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
        res_dirs.append(os.path.join(out, 'res'))
    package = manifest_package(os.path.join(out, 'AndroidManifest.xml'))
    if package not in packages:
        packages.append(package)

r_dir = os.path.join(target, 'generated-sources', 'r')
os.makedirs(r_dir, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(basedir, 'src/main/AndroidManifest.xml'),
           '-S', os.path.join(basedir, 'src/main/res')]
for res in res_dirs:
    command += ['-S', res]
command += ['-I', framework, '-J', r_dir, '--extra-packages', ':'.join(packages),
            '-F', os.path.join(target, 'resources.ap_')]
sys.exit(subprocess.run(command).returncode)
