/*
 * Emergency notice block: optional text, with background and text color ints that default to zero.
 */
package app.cms.model

import app.cms.block.BlockData

import androidx.annotation.ColorInt

data class EmergencyData(
    val emergencyText: String? = null,
    @ColorInt val emergencyBackGroundColor: Int = 0,
    @ColorInt val emergencyTextColor: Int = 0
) : BlockData() {

}
