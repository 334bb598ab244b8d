// Stand-in for the vendor player SDK's com.vimeo.player.core.VideoEventType, written from the app's
// SegmentAnalyticsIntegration.
package com.vimeo.player.core

/**
 * The player's events, each with the [value] that names it in analytics events.
 */
enum class VideoEventType(val value: String) {
    ERROR("error"),
    FIRST_PLAY("first_play"),
    PLAY("play"),
    PAUSE("pause"),
    START_BUFFERING("start_buffering"),
    END_BUFFERING("end_buffering"),
    TIMEUPDATE("timeupdate"),
    SEEKING("seeking"),
    SEEK("seek"),
    ENDED("ended"),
    AD_STARTED("ad_started"),
    AD_FINISHED("ad_finished"),
    AD_FAIL("ad_fail"),
    AD_SKIP("ad_skip"),
    AD_CLICKED("ad_clicked")
}
