package tv.vhx.api.analytics.bigpicture

/**
 * The user settings whose changes are reported with [BigPictureEvent.SettingUpdated].
 */
enum class VxSettingName {
    /**
     * One constant per on/off setting; SettingUpdated carries the new state.
     */
    WiFiOnlyDownloads,
    AutoplayNextVideo,
    Autoplay,
    BackgroundAudio,
    LoopVideo,
    HideContinueWatchingRow,
    LightTheme,
    HdDownloads,
    PictureInPicture,
}
