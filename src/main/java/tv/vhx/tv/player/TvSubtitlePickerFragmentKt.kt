/*
 * Argument keys shared by the subtitle picker and the code building its bundle.
 */
@file:JvmName("TvSubtitlePickerFragmentKt")

package tv.vhx.tv.player

const val TEXT_TRACK_ARRAY_EXTRA = "text_track_array"
const val CURRENT_TEXT_TRACK_INDEX_EXTRA = "current_text_track_index"
