/*
 * Independent string helpers for email checks, HTML rendering, accent stripping, underlining, URL
 * handling and capitalisation.
 */
package tv.vhx.extension

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import java.net.URLEncoder
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern

fun String?.isEmail() = this?.let { Pattern.matches("[A-Z0-9a-z._%+'-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}", it) } ?: false

fun String.toHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
    } else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun String.normalize(): String {
    val normalizedString = Normalizer.normalize(this, Normalizer.Form.NFD)
    // NFD splits "é" into "e" plus a combining mark; dropping non-ASCII removes the mark, so
    // "café" becomes "cafe", and characters with no ASCII base vanish.
    return "[^\\p{ASCII}]".toRegex().replace(normalizedString, "")
}

fun String.underline(pattern: String = this): SpannableString {
    val newString = SpannableString(this)
    // Only the first occurrence of pattern is underlined, and by default that is the whole string.
    val index = this.indexOf(pattern)
    newString.setSpan(UnderlineSpan(), index, index + pattern.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    return newString
}

fun String.removeHttp() = "https?://".toRegex().replace(this, "")

fun String.encoded() = URLEncoder.encode(this, "UTF-8")

fun String.capitalize(): String {
    return if (isNotEmpty()) {
        val first = get(0)
        // Only a lowercase first character changes; titlecase also covers digraph characters.
        if (Character.isLowerCase(first)) {
            first.titlecase(Locale.getDefault()) + substring(1)
        } else {
            this
        }
    } else {
        this
    }
}

fun String?.getValueOrEmpty(): String {
    return this ?: ""
}
