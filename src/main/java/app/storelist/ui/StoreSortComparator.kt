/*
 * Orders carrying types by their sortNumber, smallest first, using compareValues.
 */
package app.storelist.ui

import app.catalogue.CarryingType

internal class StoreSortComparator<T> : Comparator<CarryingType> {
    override fun compare(x: CarryingType, y: CarryingType): Int = compareValues(x.sortNumber, y.sortNumber)
}
