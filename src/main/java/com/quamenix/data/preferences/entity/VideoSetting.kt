/*
 * Three playback choices, each keyed by a numeric id.
 */
package com.quamenix.data.preferences.entity

enum class VideoSetting(val id: Int) {
  PLAY_AUTO(0),
  PLAY_WIFI(1),
  PLAY_OFF(2);

  companion object {
    val DEFAULT = PLAY_WIFI

    /**
     * An unmatched id, such as 7, resolves to PLAY_WIFI.
     */
    fun fromId(value: Int) = values().find { it.id == value } ?: DEFAULT
  }
}
