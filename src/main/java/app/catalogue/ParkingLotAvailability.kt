/*
 * The single entry gives the parking filter only one choice: stores with a parking lot.
 */
package app.catalogue

import androidx.annotation.StringRes
import com.dorritor.ja.catalogue.R

/**
 * The store list's parking filter; rawValue is the parking flag the store search sends.
 */
enum class ParkingLotAvailability(val rawValue: Int, @StringRes val label: Int) {
    TRUE(1, R.string.text_parkinglot)
}
