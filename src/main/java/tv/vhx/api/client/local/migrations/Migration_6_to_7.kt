/*
 * Changes no tables: for version 7 it moves each entry of the app's external Movies directory into
 * its external Downloads directory under the same name.
 */
package tv.vhx.api.client.local.migrations

import android.os.Environment
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File
import tv.vhx.VHXApplication

@Suppress("ClassName")
object Migration_6_to_7 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        // getExternalFilesDir returns null when shared storage is unavailable, so both directories
        // are handled as nullable.
        val downloadDirectory = VHXApplication.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        downloadDirectory?.mkdirs()

        val oldDownloadDirectory = VHXApplication.context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
        oldDownloadDirectory?.let { directory ->
            directory.mkdirs()
            directory.listFiles()?.forEach { file ->
                file.renameTo(File(downloadDirectory, file.name))
            }
        }
    }
}
