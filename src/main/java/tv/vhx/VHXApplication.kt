package tv.vhx

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.annotation.BoolRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IntegerRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import tv.vhx.api.client.local.OttCacheDatabase
import tv.vhx.api.client.local.OttOfflineContentDatabase
import tv.vhx.api.client.remote.AccessApiClient

/**
 * The application named in the manifest. Its companion holds what the whole app reads from
 * anywhere: the application context, the preference store and the app's resources.
 */
class VHXApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first: every companion member that reads context throws until this line has run.
        context = applicationContext
        // RestClient and AnalyticsClient read preferences on first use, so it is set before any of
        // them can run.
        preferences = Preferences.with(this)
        offlineContentDatabase = OttOfflineContentDatabase.create(this)
        cacheDatabase = OttCacheDatabase.create(this)
    }

    companion object {
        private const val PRODUCTION_BASE_URL = "https://api.vhx.tv"
        private const val AMAZON_INSTALLER = "com.amazon.venezia"

        /**
         * The application context, set when the app starts.
         */
        lateinit var context: Context
            private set

        /**
         * The one preference store of the app, made when the app starts.
         */
        lateinit var preferences: Preferences
            private set

        /**
         * Downloads and play states, made once when the app starts; Room opens the file on first use.
         */
        lateinit var offlineContentDatabase: OttOfflineContentDatabase
            private set

        /**
         * The API cache (the user's purchases among it), made once when the app starts.
         */
        lateinit var cacheDatabase: OttCacheDatabase
            private set

        /**
         * Reads context on every call, so it throws if used before onCreate.
         */
        val res: Resources
            get() = context.resources

        /**
         * Posts work to the main thread.
         */
        val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

        /**
         * This build is one app for phones, tablets and TV, so the TV device type is allowed.
         */
        const val isUniversal = true

        /**
         * True when the API base URL was changed from the production server (the QA server setting).
         */
        val isUsingQaServer: Boolean
            get() = preferences.baseUrl != PRODUCTION_BASE_URL

        /**
         * True when the Amazon Appstore installed the app, so its store handles purchases.
         */
        val wasInstalledFromAmazon: Boolean
            get() = runCatching {
                // Any exception, and a null installer, read as not installed from Amazon.
                context.packageManager.getInstallerPackageName(context.packageName) == AMAZON_INSTALLER
            }.getOrDefault(false)

        /**
         * An unset versionName comes out as an empty string, which then goes out as the Sentry
         * release and the analytics platform version.
         */
        val versionName: String
            get() = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()

        /**
         * The version as shown to the user, e.g. "Version 1.0 (1)".
         */
        val displayVersion: String
            get() {
                val info = context.packageManager.getPackageInfo(context.packageName, 0)
                // The format takes the version name first and the version code second.
                return res.getString(R.string.app_version_format, info.versionName, info.longVersionCode)
            }

        fun getString(@StringRes id: Int): String = res.getString(id)

        fun getInt(@IntegerRes id: Int): Int = res.getInteger(id)

        fun getBoolean(@BoolRes id: Int): Boolean = res.getBoolean(id)

        @ColorInt
        fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

        /**
         * Ends the user's session: the user-scoped preferences (tokens, customer, unlocks) are cleared,
         * and so is the account the API client holds.
         */
        fun signOut() {
            preferences.clearAll()
            AccessApiClient.clearCache()
        }

        /**
         * Starts the app again from its launcher in a new task, closing the given activity.
         */
        fun restart(activity: Activity) {
            // CLEAR_TASK takes effect only together with NEW_TASK. It removes the old task's
            // activities, the given one among them.
            val intent = Intent(activity, LauncherActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
