/*
 * Stores the app's settings, session state and cached account data in several named
 * SharedPreferences files, and exposes each value through typed getters and setters. Every
 * accessor goes through getPreferences, which opens a file by name in private mode from the
 * application context; when no file can be opened, a getter returns the caller's default and a
 * setter does nothing. Files are split by lifetime: clearAll empties the session files, while
 * clearPersistentSettings empties the QA server, persistent settings, selected season and
 * notifications files. Several getters migrate values stored under older keys when they read them,
 * and the token, customer and base-url setters also update the OttClient and analytics singletons.
 */
package tv.vhx;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vimeo.player.core.TextTrack;
import com.vimeo.player.ott.api.OttClient;
import com.vimeo.player.ott.models.Thumbnail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import tv.vhx.api.Obfuscator;
import tv.vhx.api.RestClient;
import tv.vhx.api.analytics.AnalyticsClient;
import tv.vhx.api.analytics.bigpicture.BigPictureEvent;
import tv.vhx.api.analytics.bigpicture.VxSettingName;
import tv.vhx.api.client.remote.interceptors.VimeoOttHeadersInterceptor;
import tv.vhx.api.models.Customer;
import tv.vhx.api.models.authentication.OAuthToken;
import tv.vhx.api.models.video.DownloadQuality;
import tv.vhx.api.models.video.StreamQuality;
import tv.vhx.api.response.UserSubscriptionInfo;
import tv.vhx.billing.ReceiptData;
import tv.vhx.extension.AnyExtensionsKt;
import tv.vhx.util.Branded;
import tv.vhx.util.Device;
import tv.vhx.video.playback.preferences.PlaybackSpeed;

public class Preferences {
    /**
     * Some of these constants name whole preference files, such as NOTIFICATIONS, SELECTED_SEASON,
     * PERSISTENT_SETTINGS and QA_SERVER. The others are keys inside a file, such as PURCHASES_TIP
     * in the default file or USE_LIGHT_THEME in the persistent settings file.
     */
    public static final String NOTIFICATIONS = "notifications";
    public static final String PURCHASES_TIP = "purchases_tip";
    public static final String SWITCH_THEME_TIP = "light_theme_tip";
    public static final String SELECTED_SEASON = "selected_season";
    public static final String UNSENT_PURCHASE_DATA = "subscription_purchase_data";
    public static final String UNSENT_PURCHASE_PRODUCT_ID = "subscription_purchase_product_id";
    public static final String USER_ID_KEY = "X-User-Id";

    public static final int NO_THEME = -1;
    public static final String PERSISTENT_SETTINGS = "persistent_settings";
    public static final String QA_SERVER = "QA_server";
    public static final String QA_ENABLED = "qa_enabled";
    public static final String BASE_URL = "base_url";
    public static final String USE_LIGHT_THEME = "use_light_theme";
    public static final String DOWNLOAD_QUALITY = "download_quality";
    public static final String STREAM_QUALITY = "stream_quality";
    public static final String LOOP_VIDEOS = "loop_videos";
    public static final String HIDE_CONTINUE_WATCHING = "hide_continue_watching";
    public static final String HAS_SEARCH_FILTERS = "has_search_filters";
    public static final String DISABLE_PASSWORD = "disable_password";
    public static final String ACCESS_TYPE = "access_type";
    public static final String DISABLE_SIGN_UP = "disable_sign_up";
    public static final String ENABLE_ANALYTICS = "enable_analytics";
    public static final String ZENDESK_OPT_OUT = "zendesk_opt_out";
    public static final String ALLOW_PIP_MODE = "allow_pip_mode";
    public static final String DETECTED_PIP_ERROR = "detected_pip_error";
    public static final String DATABASE_NAME = "database_name";
    public static final String RANDOM_DEVICE_ID = "random_device_id";
    public static final String DISABLE_SUBSCRIPTION_WELCOME_GATE = "disable_subscription_welcome_gate";
    public static final String MARKETING_OPT_IN_DEFAULT = "marketing_opt_in_default";
    public static final String SSO_ENABLED = "sso_enabled";
    public static final String SIGN_UP_EVEN_WITH_SUBSCRIPTION = "sign_up_even_with_subscription";
    public static final String FORCE_CTAS_WHITE_BACKGROUND = "force_ctas_white_background";
    public static final String DEVICE_ID = "device_id";
    public static final String USER_SUBSCRIPTION_INFO = "user_subscription_info";
    public static final String IGNORE_UPDATES_FOR_VERSION_CODE = "ignore_updates_for_version_code";
    public static final String LANGUAGE_CODE = "language_code";
    /**
     * Each of these names a preference file, except UNLOCKED_PRODUCTS, which is a string-set key
     * inside the default file.
     */
    private static final String CUSTOMER_ID = "customer_id";
    private static final String BLOCKED_USERS = "blocked_users";
    private static final String DEFAULT = "default";
    private static final String TVOD_ACCESS = "purchase_access";
    private static final String UNLOCKED_PRODUCTS = "product_access";
    private static final String TEXT_TRACK = "text_track";
    private static final String PUBLIC_TOKEN = "public_token";
    private static final String NAVBAR_NOTIFICATION = "navbar_notification";
    public static final String SUBSCRIPTION_FAILURE_REASON = "subscription_failure_reason";

    private final String OAUTH_TOKEN_KEY = "OAuthToken";
    /**
     * This is the number of distinct video ids that must be recorded before showAppReview can
     * return true. It also caps how many ids increaseVideoViews keeps.
     */
    private final int MAX_VIDEO_VIEWS_UNTIL_REVIEW = 3;
    private final String VIDEO_VIEWS_COUNT_KEY = "video_views";
    private final String REVIEWED_APP_VERSION_KEY = "app_review_version";
    private static final String SUBS = "subtitles";

    private final String VIDEO_VIEWS_LIST_SEPARATOR = ",";
    private final String AUTOPLAY = "AUTOPLAY";
    private final String USER_CHOICE_AUTOPLAY = "USER_CHOICE_AUTOPLAY";
    private final String BACKGROUND_AUDIO = "BACKGROUND_AUDIO";
    private final String USER_CHOICE_BACKGROUND_AUDIO = "USER_CHOICE_BACKGROUND_AUDIO";
    private final String PLAYBACK_SPEED = "PLAYBACK_SPEED";

    private final String CUSTOMER_INFO_KEY = "CustomerInfo";
    private final String CHOSEN_THEME_KEY = "CHOSEN_THEME";

    private final Context context;

    private Preferences(Context context) {
        // Only the application context is kept, so a wrapper built from an Activity does not hold
        // on to that Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Each call builds a new wrapper that holds no values of its own. All state lives in the
     * preference files, so any two instances see the same data.
     */
    public static Preferences with(Context context) {
        return new Preferences(context);
    }

    public Context getContext() {
        // Falls back to the application-wide context if the field was never set.
        if (context == null) {
            return VHXApplication.Companion.getContext();
        }
        return context;
    }

    /**
     * Persistent settings, the QA server file, selected seasons and notification settings are not
     * touched here. Values such as the random device id and the first-launch flag therefore
     * survive this call.
     */
    public void clearAll() {
        clear(DEFAULT);
        clear(SUBS);
        clear(TEXT_TRACK);
        clear(CUSTOMER_ID);
        clear(PUBLIC_TOKEN);
        clear(NAVBAR_NOTIFICATION);
        clear(TVOD_ACCESS);
        clear(BLOCKED_USERS);
    }

    public void clearPersistentSettings() {
        clear(QA_SERVER);
        clear(PERSISTENT_SETTINGS);
        clear(SELECTED_SEASON);
        clear(NOTIFICATIONS);
    }

    /**
     * Uses apply, so the file is emptied in memory at once and written to disk in the background.
     */
    private void clear(String sPrefFileName) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }

    public Resources getResources() {
        if (getContext() == null) return null;
        return getContext().getResources();
    }

    private SharedPreferences getPreferences(String sPrefFileName) {
        if (getContext() == null) {
            return null;
        }
        // A null file name maps to the default file rather than failing.
        if (sPrefFileName == null) {
            return getContext().getSharedPreferences(DEFAULT, Context.MODE_PRIVATE);
        }
        return getContext().getSharedPreferences(sPrefFileName, Context.MODE_PRIVATE);
    }

    /**
     * Every get overload returns the caller's default when no file can be opened. The forms
     * without a file name read from the default file.
     */
    private String get(String sKey, String defaultValue) {
        return get(DEFAULT, sKey, defaultValue);
    }

    private String get(String sPrefFileName, String sKey, String defaultValue) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences == null) {
            return defaultValue;
        }

        return preferences.getString(sKey, defaultValue);
    }

    /**
     * As with SharedPreferences in general, the typed getters throw ClassCastException if the key
     * already holds a value of another type.
     */
    private boolean get(String sPrefFileName, String sKey, boolean defaultValue) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences == null) {
            return defaultValue;
        }

        return preferences.getBoolean(sKey, defaultValue);
    }

    private int get(String sPrefFileName, String sKey, int defaultValue) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            return preferences.getInt(sKey, defaultValue);
        }

        return defaultValue;
    }

    private long get(String sPrefFileName, String sKey, long defaultValue) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            return preferences.getLong(sKey, defaultValue);
        }

        return defaultValue;
    }

    private  float get(String sPrefFileName, String sKey, float defaultValue) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            return preferences.getFloat(sKey, defaultValue);
        }

        return defaultValue;
    }

    private int get(String sKey, int defaultValue) {
        return get(DEFAULT, sKey, defaultValue);
    }

    private float get(String sKey, float defaultValue) {
        return get(DEFAULT, sKey, defaultValue);
    }

    private long get(String sKey, long defaultValue) {
        return get(DEFAULT, sKey, defaultValue);
    }

    private boolean get(String sKey, boolean defaultValue) {
        return get(DEFAULT, sKey, defaultValue);
    }

    private void remove(String sKey) {
        remove(DEFAULT, sKey);
    }

    private void remove(String sPrefFileName, String sKey) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().remove(sKey).apply();
        }
    }

    /**
     * The put overloads use apply, so the new value is visible to readers before return and
     * reaches disk asynchronously. Putting a null string removes the key, so a later get returns
     * its default.
     */
    private void put(String sPrefFileName, String sKey, String value) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().putString(sKey, value).apply();
        }
    }

    private void put(String sPrefFileName, String sKey, float value) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().putFloat(sKey, value).apply();
        }
    }

    /**
     * The putImmediate variants use commit, which blocks the caller until the value is written to
     * disk.
     */
    private void putImmediate(String sPrefFileName, String sKey, String value) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().putString(sKey, value).commit();
        }
    }

    private void putImmediate(String sPrefFileName, String sKey, float value) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().putFloat(sKey, value).commit();
        }
    }

    private void put(String sKey, String value) {
        put(DEFAULT, sKey, value);
    }


    private void put(String sPrefFileName, String sKey, int value) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().putInt(sKey, value).apply();
        }
    }

    private void put(String sKey, int value) {
        put(DEFAULT, sKey, value);
    }

    private void put(String sKey, float value) {
        put(DEFAULT, sKey, value);
    }

    private void put(String sPrefFileName, String sKey, long value) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().putLong(sKey, value).apply();
        }
    }

    private void put(String sKey, long value) {
        put(DEFAULT, sKey, value);
    }

    private void put(String sPrefFileName, String sKey, boolean value) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            preferences.edit().putBoolean(sKey, value).apply();
        }
    }

    private void put(String sKey, boolean value) {
        put(DEFAULT, sKey, value);
    }

    public void setBrowsingEnabled(boolean enabled) {
        // The flag is kept in the default file, so clearAll resets it to false.
        put("browsingEnabled", enabled);
    }

    public boolean isBrowsingEnabled() {
        boolean browsingEnabled = false;

        try {
            // Any exception, such as a ClassCastException when the key holds a non-boolean, leaves
            // the result at false.
            browsingEnabled = get("browsingEnabled", false);
        } catch (Exception ignores) {}

        return browsingEnabled;
    }

    public void setStatusUrl(String sUrl) {
        put("status_url", sUrl);
    }

    public String getStatusUrl() {
        return get("status_url", null);
    }

    /**
     * Reads the legacy subtitle choice, which was stored as a list index under "language_code" in
     * the SUBS file rather than as a track language. The key is removed as soon as it is read, so the
     * migration runs at most once. On TV the stored index is used as is; elsewhere it is shifted
     * down by one. For example, a stored 3 becomes index 2.
     */
    private String getTrackIdFromIndex(List<TextTrack> textTracks, TextTrack ccTextTrack) {
        // The legacy index lives in the SUBS file, while the migrated value goes to the TEXT_TRACK
        // file under the same "language_code" key.
        SharedPreferences preferences = getPreferences(SUBS);

        if (preferences != null && preferences.contains("language_code")) {
            // TV stores indexes with no offset. Other devices store them one higher, so a stored 0
            // there becomes -1, which matches no track.
            int textTracksOffset = Device.INSTANCE.getType() == Device.Type.TV ? 0 : 1;
            int trackIndex = preferences.getInt("language_code", textTracksOffset - 1);

            trackIndex = trackIndex - textTracksOffset;
            // The key is dropped before the range check. An out-of-range index is therefore
            // discarded as well, and the caller falls back to the newer stored value.
            preferences.edit().remove("language_code").apply();

            // Old properties stored a language code list index instead of a string
            if (trackIndex >= 0 && trackIndex < textTracks.size()) {
                // Language code got stored in the wrong place. Return the associated track's language, as
                // getSelectedTrack matches it, to migrate it.
                return AnyExtensionsKt.getLanguageOrLabel(textTracks.get(trackIndex));
            } else if (trackIndex == -2 && ccTextTrack != null) {
                // A computed -2 picks the closed-caption track. On non-TV devices that comes from
                // a stored -1; on TV it comes from a stored -2.
                return AnyExtensionsKt.getLanguageOrLabel(ccTextTrack);
            }
        }

        return null;
    }

    /**
     * A migrated legacy choice is saved as the global text-track choice, so later calls skip
     * migration. Otherwise the stored global choice is returned, or null if none is stored.
     */
    public String getTextTrackId(List<TextTrack> textTracks, TextTrack ccTextTrack) {
        // If the old shared preferences SUBS has an index, migrate it to new preferences
        String langTrack = getTrackIdFromIndex(textTracks, ccTextTrack);

        if (langTrack != null) {
            setTextTrackId(langTrack);
            return langTrack;
        }

        return getTextTrackId();
    }

    /**
     * Per-video choices are keyed by the video id as a decimal string. They share the TEXT_TRACK
     * file with the global "language_code" entry.
     */
    public String getTextTrackId(long videoId) {
        SharedPreferences preferences = getPreferences(TEXT_TRACK);

        if (preferences != null) {
            return preferences.getString(String.valueOf(videoId), null);
        }

        return null;
    }

    public void setTextTrackId(long videoId, String textTrackId) {
        SharedPreferences preferences = getPreferences(TEXT_TRACK);

        if (preferences != null) {
            preferences.edit().putString(String.valueOf(videoId), textTrackId).apply();
        }
    }

    public void setTextTrackId(String textTrackId) {
        SharedPreferences preferences = getPreferences(TEXT_TRACK);

        if (preferences != null) {
            preferences.edit().putString("language_code", textTrackId).apply();
        }
    }

    public String getTextTrackId() {
        SharedPreferences preferences = getPreferences(TEXT_TRACK);

        if (preferences != null) {
            return preferences.getString("language_code", null);
        }

        return null;
    }

    /**
     * When "hd_downloads" has never been written, the older "sync_quality_index" int decides
     * instead: 0 means HD. With neither key stored the fallback default 1 is used, so the result
     * is false.
     */
    public boolean isHdDownloadsEnabled() {
        SharedPreferences preferences = getPreferences(DEFAULT);

        if (preferences == null) {
            return false;
        }

        if (!preferences.contains("hd_downloads")) {
            return get("sync_quality_index", 1) == 0;
        }

        return preferences.getBoolean("hd_downloads", false);
    }

    private void setUserEmail(String userEmail) {
        put("email", userEmail);
    }

    public String getUserEmail() {
        // The default "@" keeps toLowerCase from running on null when no email is stored;
        // setCustomer(null) removes the key.
        return get("email", "@").toLowerCase();
    }

    public void setSubscriptionName(String subscriptionName) {
        put("subscription_name", subscriptionName);
    }

    public String getSubscriptionName() {
        return get("subscription_name", "");
    }

    public void setSubscriptionEmail(String subscriptionEmail) {
        put("subscription_email", subscriptionEmail);
    }

    public String getSubscriptionEmail() {
        // Unlike getUserEmail, this also trims surrounding whitespace before lowercasing.
        return get("subscription_email", "").trim().toLowerCase();
    }

    public String getUserName() {
        return get("user_name", "");
    }

    public String getValidUserName() {
        String sName = getUserName();

        if (sName == null || sName.isEmpty()) {
            String email = getUserEmail();
            // The regex keeps only the part before the first "@": a lowercased email with local
            // part "abc" yields "abc". The default "@" has nothing before the "@", so it does not
            // match and is returned unchanged.
            sName = email.replaceFirst("([^@]+)@.*", "$1");
        }

        return sName;
    }

    private void setUserName(String userName) {
        put("user_name", userName);
    }

    /**
     * A null thumbnail stores null for all three sizes, which removes the keys.
     */
    public void setUserAvatar(Thumbnail thumbnail) {
        put("thumb_small", thumbnail == null ? null : thumbnail.getSmall());
        put("thumb_medium", thumbnail == null ? null : thumbnail.getMedium());
        put("thumb_large", thumbnail == null ? null : thumbnail.getLarge());
    }

    /**
     * A Thumbnail object is returned even when nothing is stored; its sizes are then null, and the
     * last two constructor arguments are passed as null.
     */
    public Thumbnail getUserAvatar() {
        return new Thumbnail(
                get("thumb_small", null),
                get("thumb_medium", null),
                get("thumb_large", null),
                null, null
        );
    }

    public void setPrivateOAuthToken(OAuthToken oAuthToken) {
        setToken(DEFAULT, oAuthToken);
    }

    public void setPublicOAuthToken(OAuthToken oAuthToken) {
        setToken(PUBLIC_TOKEN, oAuthToken);
    }

    /**
     * Writes the token as JSON to the given file and, in the same edit, removes any legacy token
     * keys, so one apply leaves only the new format. It then re-initializes OttClient even if the
     * file could not be opened.
     */
    private void setToken(String sPrefFileName, OAuthToken oAuthToken) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();

            if (oAuthToken == null) {
                // A null token clears the entry, so getOAuthToken for this file falls back to the
                // legacy keys, which this same edit removes.
                editor.putString(OAUTH_TOKEN_KEY, null);
            } else {
                editor.putString(OAUTH_TOKEN_KEY, oAuthToken.toJsonFormat());
            }
            clearLegacyToken(editor);

            editor.apply();
        }

        // The token supplier is a lambda, so OttClient reads the current priority token each time
        // it asks rather than the one passed here.
        OttClient.Companion.init(
                () -> getPriorityOAuthToken().getAccessToken(),
                "" + Branded.INSTANCE.getSiteId(),
                getBaseUrl(),
                RestClient.INSTANCE.getApiServicesV2(),
                VimeoOttHeadersInterceptor.Companion.getXOttHeaderValue()
        );
        OttClient.Companion.getInstance().setUserAgent(VimeoOttHeadersInterceptor.Companion.getVimeoOttUserAgent());
        OttClient.Companion.getInstance().setOttUserId(getUserId());
    }

    public OAuthToken getPrivateOAuthToken() {
        return getOAuthToken(DEFAULT);
    }

    public OAuthToken getPublicOAuthToken() {
        return getOAuthToken(PUBLIC_TOKEN);
    }

    /**
     * A signed-in private token wins. The public token is used only when no private token is
     * stored.
     */
    public OAuthToken getPriorityOAuthToken() {
        OAuthToken privateOAuthToken = getPrivateOAuthToken();

        return privateOAuthToken == null ? getPublicOAuthToken() : privateOAuthToken;
    }

    /**
     * First reads the JSON form under OAUTH_TOKEN_KEY. Without it, the older per-field keys in the
     * same file are tried, and those are migrated on first read.
     */
    private OAuthToken getOAuthToken(String sPrefFileName) {
        SharedPreferences preferences = getPreferences(sPrefFileName);

        if (preferences != null) {
            String oAuthTokenString = preferences.getString(OAUTH_TOKEN_KEY, null);

            if (oAuthTokenString != null) {
                return new Gson().fromJson(oAuthTokenString, OAuthToken.class);
            }
        }

        return getLegacyOAuthToken(sPrefFileName);
    }

    /**
     * Builds a token from the old separate keys when "access_token" exists. Missing fields take
     * the defaults "", 0, null and "" for type, expiry, refresh token and scope.
     */
    private OAuthToken getLegacyOAuthToken(String sPreFileName) {
        String accessToken = get(sPreFileName,"access_token", null);

        if (accessToken != null) {
            OAuthToken oauthToken = new OAuthToken(
                    accessToken,
                    get(sPreFileName, "token_type", ""),
                    get(sPreFileName, "token_expires_in", 0),
                    get(sPreFileName, "refresh_token", null),
                    get(sPreFileName, "token_scope", ""),
                    null
            );
            // Saving through setToken rewrites the token as JSON and deletes these legacy keys.
            // The next read therefore takes the JSON path, and this read also re-initializes
            // OttClient.
            setToken(sPreFileName, oauthToken);

            return oauthToken;
        }

        // Access token doesn't exist
        return null;
    }

    private void clearLegacyToken(SharedPreferences.Editor editor) {
        editor.remove("access_token");
        editor.remove("refresh_token");
        editor.remove("token_scope");
        editor.remove("token_type");
        editor.remove("token_expires_in");
    }

    /**
     * Logged-in state depends only on a user id in the CUSTOMER_ID file, which setCustomer writes
     * and clearAll removes.
     */
    public boolean isLoggedIn() {
        return getUserId() != null;
    }

    public void setSyncOverWifiOnly(boolean enabled) {
        put("sync_over_wifi_only", enabled);

        // The analytics event is sent after storing, with the new value.
        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.WiFiOnlyDownloads, enabled));
    }

    public boolean isToSyncOverWifiOnly() {
        // Downloads are limited to Wi-Fi until the user turns this off.
        return get("sync_over_wifi_only", true);
    }

    /**
     * Removes at most one obsolete key from the default file per call: "receive_notifications" if
     * present, otherwise "closed_notification_timestamp".
     */
    public void updatePreferenceValues() {
        SharedPreferences preferences = getPreferences(DEFAULT);

        if (preferences == null) {
            return;
        }

        if (preferences.contains("receive_notifications")) {
            preferences.edit().remove("receive_notifications").apply();
        } else if (preferences.contains("closed_notification_timestamp")) {
            preferences.edit().remove("closed_notification_timestamp").apply();
        }
    }

    /**
     * This reads the NOTIFICATIONS file, not the default file, so the removal in
     * updatePreferenceValues does not affect it.
     */
    public boolean getReceiveNotifications() {
        return get(NOTIFICATIONS, "receive_notifications", false);
    }

    /**
     * A null or empty id is treated as absent and the stored id is removed. Analytics identify and
     * the OttClient user id are updated only when an id is actually stored.
     */
    private void setUserId(String userId) {
        SharedPreferences prefs = getPreferences(CUSTOMER_ID);

        if (prefs != null) {
            if (userId != null && !userId.isEmpty()) {
                prefs.edit().putString(USER_ID_KEY, userId).apply();
                // Analytics identify and the OttClient user id are updated only after the id has
                // been handed to the editor.
                AnalyticsClient.INSTANCE.identify();
                OttClient.Companion.getInstance().setOttUserId(userId);
            } else {
                prefs.edit().remove(USER_ID_KEY).apply();
            }
        }
    }

    public String getUserId() {
        SharedPreferences prefs = getPreferences(CUSTOMER_ID);

        if (prefs != null) {
            return prefs.getString(USER_ID_KEY, null);
        }

        return null;
    }

    public String getUserIdOrNone() {
        String userId = getUserId();

        // Callers get the string "0" instead of null when no one is signed in.
        return userId != null ? userId : "0";
    }

    /**
     * Returns the count before this call and stores it plus one: the first call returns 0 and
     * leaves 1 stored, the next returns 1.
     */
    public int getDownloadCount() {
        SharedPreferences prefs = getPreferences(DEFAULT);

        int count = 0;
        if (prefs != null) {
            count = prefs.getInt("download_count", 0);

            prefs.edit().putInt("download_count", count + 1).apply();
        }

        return count;
    }

    /**
     * The ids are stored as one comma-joined string. An empty string splits into no items, so a
     * fresh or cleared list has size 0.
     */
    private Set<String> getVideoViewsList() {
        String views = get(VIDEO_VIEWS_COUNT_KEY, "");
        return new HashSet<>(Arrays.asList(TextUtils.split(views, VIDEO_VIEWS_LIST_SEPARATOR)));
    }

    public void clearVideoViews() {
        put(VIDEO_VIEWS_COUNT_KEY, "");
    }

    public void increaseVideoViews(long id) {
        Set<String> addedViews = getVideoViewsList();
        // Only new ids are added, and only while fewer than 3 are held. For example, with "10,20"
        // stored, id 30 makes three, and any later new id is ignored. HashSet order means the
        // joined string may list ids in any order.
        if (!addedViews.contains(Long.toString(id)) && addedViews.size() < MAX_VIDEO_VIEWS_UNTIL_REVIEW) {
            addedViews.add(Long.toString(id));
            put(VIDEO_VIEWS_COUNT_KEY, TextUtils.join(VIDEO_VIEWS_LIST_SEPARATOR, addedViews));
        }
    }

    private int getVideoViewsCount() {
        return getVideoViewsList().size();
    }

    /**
     * True only when a user is signed in, the stored review version differs from 11199, and at
     * least 3 distinct videos have been viewed.
     */
    public boolean showAppReview() {
        int currAppVersion = 11199;
        int lastReviewAppVersion = getLastAppReviewVersion();
        // NOTE: Ensure that the user sees the rating dialog only once per version
        // when the video views count is MAX_VIDEO_VIEWS_UNTIL_REVIEW
        return isLoggedIn()
                && lastReviewAppVersion != currAppVersion
                && getVideoViewsCount() >= MAX_VIDEO_VIEWS_UNTIL_REVIEW;
    }

    public void saveAppReviewVersion() {
        // After this call showAppReview returns false for as long as 11199 stays stored.
        put(REVIEWED_APP_VERSION_KEY, 11199);
    }

    private int getLastAppReviewVersion() {
        // if the last app review version is lower than the current version then reset the last app review version
        // to 0 and also reset the video views count to 0
        int lastReviewVersion = get(REVIEWED_APP_VERSION_KEY, 0);
        // A stored value from 1 to 11198 resets both the version and the view list. For example, a
        // stored 11000 becomes 0 with views cleared, so showAppReview then sees 0 views and
        // returns false until three new videos are viewed.
        if (lastReviewVersion > 0 && lastReviewVersion < 11199) {
            put(REVIEWED_APP_VERSION_KEY, 0);
            clearVideoViews();
            return 0;
        }
        return get(REVIEWED_APP_VERSION_KEY, 0);
    }

    public void ignoreUpdatesFor(int versionCode) {
        put(IGNORE_UPDATES_FOR_VERSION_CODE, versionCode);
    }

    public boolean shouldIgnoreUpdatesFor(int versionCode) {
        // Every version code up to the ignored one is ignored. After ignoreUpdatesFor(50), codes
        // 49 and 50 return true and 51 returns false; with nothing stored, only codes of 0 or less
        // are ignored.
        return versionCode <= get(IGNORE_UPDATES_FOR_VERSION_CODE, 0);
    }

    public void setContinuousPlayback(boolean continuousPlayback) {
        put("continuous_playback", continuousPlayback);

        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.AutoplayNextVideo, continuousPlayback));
    }

    public boolean getContinuousPlayback() {
        // Until the user sets a value, the branded default decides.
        return get("continuous_playback", Branded.INSTANCE.getContinuousPlaybackEnabled());
    }

    public void setBaseUrl(String url) {
        // The base url lives in the QA_SERVER file, so clearAll keeps it and
        // clearPersistentSettings removes it. The url is also passed to initSentry.
        SharedPreferences prefs = getPreferences(QA_SERVER);
        if (prefs != null) {
            prefs.edit().putString(BASE_URL, url).apply();
            AnalyticsClient.INSTANCE.initSentry(url);
        }
    }

    /**
     * Checks FTU and returns `true` if the app has been
     * launched for the first time
     */
    public boolean firstTimeLaunchingApp() {
        // Returns true only on the first call after the QA_SERVER file was created or emptied,
        // because the flag is written to that file. clearPersistentSettings therefore makes the
        // next call return true again.
        SharedPreferences prefs = getPreferences(QA_SERVER);
        if (prefs == null) { return false; }

        boolean sentInstalled = prefs.getBoolean("sent_installed", false);
        if (sentInstalled) { return false; }

        prefs.edit().putBoolean("sent_installed", true).apply();

        return true;
    }

    public String getBaseUrl() {
        // Without a stored override, the built-in default host is used. setToken also reads this
        // when it initializes OttClient.
        return get(QA_SERVER, BASE_URL, "https://api.vhx.tv");
    }

    public long getSelectedSeason(long videoId) {
        SharedPreferences preferences = getPreferences(SELECTED_SEASON);

        if (preferences != null) {
            // Seasons are keyed by the video id as a decimal string; 0 means no season was stored.
            return preferences.getLong(String.valueOf(videoId), 0);
        }

        return 0;
    }

    public void setSelectedSeason(long videoId, long selectedSeason) {
        SharedPreferences preferences = getPreferences(SELECTED_SEASON);

        if (preferences != null) {
            preferences.edit().putLong(String.valueOf(videoId), selectedSeason).apply();
        }
    }

    public boolean getAutoplay() {
        // Until setAutoplay has been called once, the branded default is followed even if it later
        // changes. After that the user's stored value wins.
        boolean isUserChoice = get(USER_CHOICE_AUTOPLAY, false);
        if (isUserChoice) {
            return get(AUTOPLAY, Branded.INSTANCE.getAutoplay());
        } else {
            return Branded.INSTANCE.getAutoplay();
        }
    }

    public void setAutoplay(boolean enabled) {
        put(AUTOPLAY, enabled);
        // This marks that the user has chosen, which switches getAutoplay to the stored value.
        put(USER_CHOICE_AUTOPLAY, true);

        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.Autoplay, enabled));
    }

    public boolean getBackgroundAudio() {
        boolean isUserChoice = get(USER_CHOICE_BACKGROUND_AUDIO, false);
        if (isUserChoice) {
            // Once the user has chosen, the stored value is used, falling back to false rather
            // than the branded default.
            return get(BACKGROUND_AUDIO, false);
        } else {
            return Branded.INSTANCE.getBackgroundAudioEnabled();
        }
    }

    public void setBackgroundAudio(boolean enabled) {
        put(BACKGROUND_AUDIO, enabled);
        put(USER_CHOICE_BACKGROUND_AUDIO, true);

        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.BackgroundAudio, enabled));
    }

    public PlaybackSpeed getPlaybackSpeed() {
        // 1f is the default when no speed has been stored, and the stored float is mapped back
        // through PlaybackSpeed.valueOf.
        float speed = get(PLAYBACK_SPEED, 1f);
        return PlaybackSpeed.Companion.valueOf(speed);
    }

    public void setPlaybackSpeed(PlaybackSpeed speed) {
        put(PLAYBACK_SPEED, speed.getValue());
        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.VideoSpeedAdjusted(speed));
    }

    public void setPlaybackSpeedImmediate(PlaybackSpeed speed) {
        // Same as setPlaybackSpeed, but uses commit so the speed is on disk before the event is
        // sent.
        putImmediate(DEFAULT, PLAYBACK_SPEED, speed.getValue());
        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.VideoSpeedAdjusted(speed));
    }

    public boolean getLoopVideos() {
        return get(LOOP_VIDEOS, false);
    }

    public void setLoopVideos(boolean loopVideo) {
        put(LOOP_VIDEOS, loopVideo);
        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.LoopVideo, loopVideo));
    }

    public boolean getHideContinueWatching() {
        // The default comes from the older "show_continue_watching" key, inverted: a stored false
        // there yields true here, and with neither key stored the row is shown.
        return get(HIDE_CONTINUE_WATCHING, !get("show_continue_watching", true));
    }

    public void setHideContinueWatching(boolean enable) {
        put(HIDE_CONTINUE_WATCHING, enable);
        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.HideContinueWatchingRow, enable));
    }

    /**
     * A null customer removes the JSON, email, name and avatar keys and the user id, which makes
     * isLoggedIn return false.
     */
    public void setCustomer(Customer customer) {
        if (customer != null) {
            put(CUSTOMER_INFO_KEY, customer.toJsonFormat());
        } else {
            remove(CUSTOMER_INFO_KEY);
        }
        // Also store the individual customer fields under their own keys
        setUserEmail(customer == null ? null : customer.getEmail());
        setUserName(customer == null ? null : customer.getName());
        setUserId(customer == null ? null : customer.getId());
        setUserAvatar(customer == null ? null : customer.getAvatar());
    }

    // A stored customer without an id is treated as absent
    public Customer getCustomer() {
        Customer customer = null;
        String customerJson = get(CUSTOMER_INFO_KEY, null);
        if (customerJson != null) {
            // Dates in the stored JSON are parsed with the pattern month, day, year and 24-hour
            // time.
            Gson gson = new GsonBuilder().setDateFormat("MMM' 'dd', 'yyyy' 'HH':'mm':'ss").create();
            customer = gson.fromJson(customerJson, Customer.class);

            // A stored customer without an id is reported as absent.
            if (customer.getId() == null) {
                customer = null;
            }
        }
        return customer;
    }

    public void setPreviousEmail(String email) {
        put("previous_email", email);
    }

    public String getPreviousEmail() {
        return get("previous_email", "");
    }

    public void clearTheme() {
        // Apply default theme
        setChosenTheme(NO_THEME);
    }

    public void setChosenTheme(int resourceId) {
        put(CHOSEN_THEME_KEY, resourceId);
    }

    public int getChosenTheme() {
        return get(CHOSEN_THEME_KEY, NO_THEME);
    }

    public boolean getUseLightTheme() {
        // This lives in the persistent settings file, so it survives clearAll. The branded setting
        // decides until a value is stored.
        return get(PERSISTENT_SETTINGS, USE_LIGHT_THEME, Branded.INSTANCE.isLightThemeDefault());
    }

    public void setUseLightTheme(boolean useLightTheme) {
        put(PERSISTENT_SETTINGS, USE_LIGHT_THEME, useLightTheme);
        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.LightTheme, useLightTheme));
    }

    public StreamQuality getStreamQuality() {
        // Defaults to the HIGH name when nothing is stored.
        String quality = get(STREAM_QUALITY, StreamQuality.HIGH.toString());
        return StreamQuality.Companion.from(quality);
    }

    public void setStreamQuality(String streamQuality) {
        put(STREAM_QUALITY, streamQuality);
    }

    public void setStreamQualityImmediate(String streamQuality) {
        // Uses commit so the value is on disk before returning.
        putImmediate(DEFAULT, STREAM_QUALITY, streamQuality);
    }

    // Migrate old preferences
    public DownloadQuality getDownloadQuality() {
        // An explicit stored quality takes priority over the older HD-downloads flags.
        String quality = get(DOWNLOAD_QUALITY, null);
        if (quality != null) {
            return DownloadQuality.Companion.from(quality);
        }
        return isHdDownloadsEnabled() ? DownloadQuality.HIGH : DownloadQuality.LOW;
    }

    public void setDownloadQuality(String downloadQuality) {
        put(DOWNLOAD_QUALITY, downloadQuality);
        // The analytics flag is true only when the string equals the HIGH constant's name.
        boolean enableHdDownloads = DownloadQuality.HIGH.toString().equals(downloadQuality);
        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.HdDownloads, enableHdDownloads));
    }

    public void setShowBadgeForTab(String tabLabel, boolean value) {
        // Each tab's badge flag is keyed by its label in its own file, which clearAll empties.
        SharedPreferences prefs = getPreferences(NAVBAR_NOTIFICATION);
        if (prefs != null) {
            prefs.edit().putBoolean(tabLabel, value).apply();
        }
    }

    public boolean getShowBadgeForTab(String tabLabel) {
        return get(NAVBAR_NOTIFICATION, tabLabel, false);
    }

    /**
     * The force setters store overrides in the persistent settings file. Their getters return the
     * caller's default when no override exists.
     */
    public void forceDisablePassword(boolean disablePassword) {
        put(PERSISTENT_SETTINGS, DISABLE_PASSWORD, disablePassword);
    }

    public boolean getDisablePassword(boolean defaultDisablePassword) {
        return get(PERSISTENT_SETTINGS, DISABLE_PASSWORD, defaultDisablePassword);
    }

    public void forceAccessType(Branded.AccessType accessType) {
        put(PERSISTENT_SETTINGS, ACCESS_TYPE, accessType.name());
    }

    public Branded.AccessType getAccessType(Branded.AccessType defaultAccessType) {
        String key = get(PERSISTENT_SETTINGS, ACCESS_TYPE, defaultAccessType.name());
        // valueOf throws IllegalArgumentException if the stored string is not a constant name of
        // AccessType.
        return Branded.AccessType.valueOf(key);
    }

    public void forceDisableSignUp(boolean disableSignUp) {
        put(PERSISTENT_SETTINGS, DISABLE_SIGN_UP, disableSignUp);
    }

    public boolean getDisableSignUp(boolean defaultDisableSignUp) {
        return get(PERSISTENT_SETTINGS, DISABLE_SIGN_UP, defaultDisableSignUp);
    }

    public void forceEnableAnalytics(boolean enableAnalytics) {
        put(PERSISTENT_SETTINGS, ENABLE_ANALYTICS, enableAnalytics);
    }

    public boolean getEnableAnalytics(boolean defaultEnableAnalytics) {
        return get(PERSISTENT_SETTINGS, ENABLE_ANALYTICS, defaultEnableAnalytics);
    }

    public void forceZendeskOptOut(boolean zendeskOptOut) {
        put(PERSISTENT_SETTINGS, ZENDESK_OPT_OUT, zendeskOptOut);
    }

    public boolean getZendeskOptOut(boolean defaultZendeskOptOut) {
        return get(PERSISTENT_SETTINGS, ZENDESK_OPT_OUT, defaultZendeskOptOut);
    }

    public void setIsPipModeAllowed(boolean isPipModeAllowed) {
        put(PERSISTENT_SETTINGS, ALLOW_PIP_MODE, isPipModeAllowed);

        AnalyticsClient.INSTANCE.sendEvent(new BigPictureEvent.SettingUpdated(VxSettingName.PictureInPicture, isPipModeAllowed));
    }

    public boolean getIsPipModeAllowed() {
        // Allowed by default. A detected picture-in-picture error on this device overrides even a
        // stored true.
        boolean allowed = get(PERSISTENT_SETTINGS, ALLOW_PIP_MODE, true);

        // If this device has an explicitly detected PINP error, override and disable PINP.
        if (allowed && getDetectedPipError()) {
            allowed = false;
        }

        return allowed;
    }

    public void setDetectedPipError(boolean detectedPipError) {
        put(PERSISTENT_SETTINGS, DETECTED_PIP_ERROR, detectedPipError);
    }

    public boolean getDetectedPipError() {
        return get(PERSISTENT_SETTINGS, DETECTED_PIP_ERROR, false);
    }

    public void setShowPurchasesTip(boolean showPurchasesTip) {
        put(PURCHASES_TIP, showPurchasesTip);
    }

    public boolean getShowPurchasesTip() {
        // The tip shows only if it is not dismissed, a user is signed in, and no customer record
        // with an id is stored.
        return get(PURCHASES_TIP, true) && isLoggedIn() && getCustomer() == null;
    }

    public void setShowSwitchThemeTip(boolean showSwitchThemeTip) {
        put(PERSISTENT_SETTINGS, SWITCH_THEME_TIP, showSwitchThemeTip);
    }

    public boolean getShowSwitchThemeTip() {
        return false;
    }

    public String getRandomDeviceId() {
        // Created once and kept in the persistent settings file, so it stays stable across
        // clearAll but is regenerated after clearPersistentSettings.
        String id = get(PERSISTENT_SETTINGS, RANDOM_DEVICE_ID, null);

        if (id == null) {
            // Generated once and then kept in the persistent settings
            id = UUID.randomUUID().toString();
            put(PERSISTENT_SETTINGS, RANDOM_DEVICE_ID, id);
        }

        return id;
    }

    public String getDatabaseName() {
        return get(PERSISTENT_SETTINGS, DATABASE_NAME, null);
    }

    public void setDatabaseName(String databaseName) {
        put(PERSISTENT_SETTINGS, DATABASE_NAME, databaseName);
    }

    public boolean getSignUpEvenWithSubscription() {
        return get(PERSISTENT_SETTINGS, SIGN_UP_EVEN_WITH_SUBSCRIPTION, false);
    }

    public void setSignUpEvenWithSubscription(boolean signUpEvenWithSubscription) {
        put(PERSISTENT_SETTINGS, SIGN_UP_EVEN_WITH_SUBSCRIPTION, signUpEvenWithSubscription);
    }

    public boolean getForceCTAsWhiteBackground() {
        return get(PERSISTENT_SETTINGS, FORCE_CTAS_WHITE_BACKGROUND, false);
    }

    public void setForceCTAsWhiteBackground(boolean forceCTAsWhiteBackground) {
        put(PERSISTENT_SETTINGS, FORCE_CTAS_WHITE_BACKGROUND, forceCTAsWhiteBackground);
    }

    public void setUnsentReceiptData(ReceiptData data, Long productId) {
        // The receipt JSON passes through strEncrypt before storing. Data and product id are kept
        // or removed together, so a null for either clears both.
        String dataString = data != null ? Obfuscator.INSTANCE.strEncrypt(data.toJsonFormat()) : null;
        if (dataString == null || productId == null) {
            remove(PERSISTENT_SETTINGS, UNSENT_PURCHASE_DATA);
            remove(PERSISTENT_SETTINGS, UNSENT_PURCHASE_PRODUCT_ID);
        } else {
            put(PERSISTENT_SETTINGS, UNSENT_PURCHASE_DATA, dataString);
            put(PERSISTENT_SETTINGS, UNSENT_PURCHASE_PRODUCT_ID, productId);
        }
    }

    public ReceiptData getUnsentReceiptData() {
        String dataString = get(PERSISTENT_SETTINGS, UNSENT_PURCHASE_DATA, null);
        ReceiptData receiptData = null;

        // A missing or empty string yields null, which avoids decrypting and parsing nothing.
        if (dataString != null && !dataString.isEmpty()) {
            String json = Obfuscator.INSTANCE.strDecrypt(dataString);
            receiptData = new Gson().fromJson(json, ReceiptData.class);
        }

        return receiptData;
    }

    public Long getUnsentProductId() {
        long id = get(PERSISTENT_SETTINGS, UNSENT_PURCHASE_PRODUCT_ID, 0L);

        // The default 0 and any non-positive stored id are reported as null.
        return id > 0L ? id : null;
    }

    public void setFailSubscription(String failureReason) {
        // Null is stored as "", so a stored reason is never removed by this setter.
        put(PERSISTENT_SETTINGS, SUBSCRIPTION_FAILURE_REASON, failureReason == null ? "" : failureReason);
    }

    public String getFailSubscription() {
        String failureReason = null;

        // The stored reason is returned only when the app uses the QA server; otherwise the result
        // is null.
        if (VHXApplication.Companion.isUsingQaServer()) {
            failureReason = get(PERSISTENT_SETTINGS, SUBSCRIPTION_FAILURE_REASON, "");
        }

        return failureReason;
    }

    public void forceDisableWelcomeGate(boolean disableWelcomeGate) {
        put(PERSISTENT_SETTINGS, DISABLE_SUBSCRIPTION_WELCOME_GATE, disableWelcomeGate);
    }

    public boolean getDisableWelcomeGate(boolean defaultDisableWelcomeGate) {
        return get(PERSISTENT_SETTINGS, DISABLE_SUBSCRIPTION_WELCOME_GATE, defaultDisableWelcomeGate);
    }

    public void setMarketingOptInDefault(boolean defaultOptIn) {
        put(PERSISTENT_SETTINGS, MARKETING_OPT_IN_DEFAULT, defaultOptIn);
    }

    public boolean getMarketingOptInDefault() {
        // Marketing opt-in defaults to true when no value is stored.
        return get(PERSISTENT_SETTINGS, MARKETING_OPT_IN_DEFAULT, true);
    }

    public void setSsoEnabled(boolean ssoEnabled) {
        put(PERSISTENT_SETTINGS, SSO_ENABLED, ssoEnabled);
    }

    public boolean getSsoEnabled() {
        return get(PERSISTENT_SETTINGS, SSO_ENABLED, false);
    }

    public String getDeviceId() {
        return get(PERSISTENT_SETTINGS, DEVICE_ID, null);
    }

    public void setDeviceId(String deviceId) {
        put(PERSISTENT_SETTINGS, DEVICE_ID, deviceId);
    }

    public void setUserSubscriptionInfo(UserSubscriptionInfo userSubscriptionInfo) {
        if (userSubscriptionInfo != null) {
            // Stored as JSON in the default file and parsed back with a plain Gson in
            // getUserSubscriptionInfo.
            put(USER_SUBSCRIPTION_INFO, userSubscriptionInfo.toJsonFormat());
        } else {
            remove(USER_SUBSCRIPTION_INFO);
        }
    }

    public UserSubscriptionInfo getUserSubscriptionInfo() {
        String userSubscriptionJson = get(USER_SUBSCRIPTION_INFO, null);
        UserSubscriptionInfo userSubscriptionInfo = null;

        if (userSubscriptionJson != null) {
            userSubscriptionInfo = new Gson().fromJson(userSubscriptionJson, UserSubscriptionInfo.class);
        }

        return userSubscriptionInfo;
    }

    public void setTvodAccess(long productId, boolean unlocked) {
        String id = String.valueOf(productId);

        // The branded product id is never recorded as a separate purchase. Unlocking it, or
        // passing false, removes its key.
        if (unlocked && productId != Branded.INSTANCE.getProductId()) {
            put(TVOD_ACCESS, id, true);
        } else {
            remove(TVOD_ACCESS, id);
        }
    }

    public void setUnlockedTvods(List<Long> tvodList) {
        SharedPreferences preferences = getPreferences(TVOD_ACCESS);

        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // The old entries are cleared in the same editor, so one apply replaces the whole set.
            editor.clear();

            for (long tvodProductId : tvodList) {
                if (tvodProductId != Branded.INSTANCE.getProductId()) {
                    editor.putBoolean(String.valueOf(tvodProductId), true);
                }
            }

            editor.apply();
        }
    }

    public boolean isUnlocked(long productId) {
        // The product id is the key as a decimal string; absent ids read as locked.
        return get(TVOD_ACCESS, productId + "", false);
    }

    public boolean hasUnlockedTvods() {
        // Both counts come from the number of keys in the TVOD file, which excludes the branded
        // product id.
        return !getPreferences(TVOD_ACCESS).getAll().isEmpty();
    }

    public int unlockedTvodCount() {
        return getPreferences(TVOD_ACCESS).getAll().size();
    }

    public void setUnlockedProductIds(List<Long> productIds) {
        // Stores the TVOD access and also keeps all product ids in shared preferences as strings
        setUnlockedTvods(productIds);

        // Unlike the TVOD file, this set keeps every id given, including the branded product id.
        SharedPreferences preferences = getPreferences(DEFAULT);

        if (preferences != null) {
            Set<String> ids = new HashSet<>();

            for (long id : productIds) {
                ids.add(String.valueOf(id));
            }

            preferences.edit().putStringSet(UNLOCKED_PRODUCTS, ids).apply();
        }
    }

    public List<Long> getUnlockedProductIds() {
        SharedPreferences preferences = getPreferences(DEFAULT);

        if (preferences != null) {
            Set<String> ids = preferences.getStringSet(UNLOCKED_PRODUCTS, Collections.<String>emptySet());

            // Ids that fail to parse are skipped after printing the stack trace, and the result
            // follows set order, not the order given.
            List<Long> productsList = new ArrayList<>(ids.size());
            for (String productId : ids) {
                try {
                    productsList.add(Long.parseLong(productId));
                } catch (Exception ignores) {
                    ignores.printStackTrace();
                }
            }

            return productsList;
        }

        return Collections.emptyList();
    }

    public void setQaSettingsEnabled(boolean isEnabled) {
        put(PERSISTENT_SETTINGS, QA_ENABLED, isEnabled);
    }

    public boolean isQaSettingsEnabled() {
        return get(PERSISTENT_SETTINGS, QA_ENABLED, false);
    }

    public void setHasSearchFilters(boolean hasSearchFilters) {
        put(PERSISTENT_SETTINGS, HAS_SEARCH_FILTERS, hasSearchFilters);
    }

    public boolean hasSearchFilters() {
        return get(PERSISTENT_SETTINGS, HAS_SEARCH_FILTERS, false);
    }

    public void blockUser(String userId) {
        // Blocked users are the keys of their own file; unblocking removes the key rather than
        // storing false.
        put(BLOCKED_USERS, userId, true);
    }

    public boolean isUserBlocked(String userId) {
        return get(BLOCKED_USERS, userId, false);
    }

    public void unblockUser(String userId) {
        remove(BLOCKED_USERS, userId);
    }

    public Set<String> blockedUsers() {
        SharedPreferences preferences = getPreferences(BLOCKED_USERS);

        if (preferences != null) {
            // The key set comes from getAll's map, which SharedPreferences says callers must not
            // modify.
            return preferences.getAll().keySet();
        }

        return Collections.emptySet();
    }

    /**
     * Finds the first closed-caption track, resolves the stored choice (migrating a legacy index
     * if present), then returns the first track whose language or label matches it. Returns null
     * when nothing is stored or nothing matches.
     */
    public TextTrack getSelectedTrack(List<TextTrack> textTracks) {
        TextTrack selectedTrack = null;

        TextTrack closedCaptionTrack = null;

        for (TextTrack track : textTracks) {
            if (track != null && track.isClosedCaption()) {
                closedCaptionTrack = track;

                break;
            }
        }

        String selectedTrackId = getTextTrackId(textTracks, closedCaptionTrack);
        if (selectedTrackId == null) {
            return null;
        }

        // Iterate over each text track and select on that matches our identifier
        for (final TextTrack track : textTracks) {
            // Exact matching is case-sensitive; only the prefix fallback below ignores case.
            if (selectedTrackId.equals(AnyExtensionsKt.getLanguageOrLabel(track))) {
                selectedTrack = track;
                break;
            }
        }

        // If no track selected, we may have a subtrack (e.g. pt preferred, pt-BR returned). Try to select a partial
        // match in that case (only relevant when language / label are two or more characters)
        if (selectedTrack == null && selectedTrackId.length() >= 2) {
            // Compares the first two characters without case: a stored "en-US" matches a track
            // labelled "EN" because "en" and "EN" compare equal. The first such track in list
            // order wins.
            String selectedTrackIdPrefix = selectedTrackId.substring(0, 2);

            for (final TextTrack track : textTracks) {

                String languageOrLabel = AnyExtensionsKt.getLanguageOrLabel(track);

                if (languageOrLabel != null && languageOrLabel.length() >= 2) {
                    String compValue = languageOrLabel.substring(0, 2);
                    if (selectedTrackIdPrefix.equalsIgnoreCase(compValue)) {
                        selectedTrack = track;
                        break;
                    }
                }
            }
        }

        return selectedTrack;
    }
}
