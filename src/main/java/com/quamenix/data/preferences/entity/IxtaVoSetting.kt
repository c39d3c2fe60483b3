/*
 * Three-state setting that pairs each numeric id with a string value.
 */
package com.quamenix.data.preferences.entity

enum class IxtaVoSetting(val id: Int, val value: String) {
  SHOW_ICON_AND_MESSAGE(0, "showAll"),
  SHOW_ICON_ONLY(1, "hideChatBubble"),
  OFF(2, "hideAll");

  companion object {
    val DEFAULT = SHOW_ICON_AND_MESSAGE

    /**
     * An unknown id, such as 5, yields SHOW_ICON_AND_MESSAGE.
     */
    fun fromId(value: Int) = values().find { it.id == value } ?: DEFAULT
  }
}
