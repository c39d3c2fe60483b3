/*
 * A data-binding callback that recomputes a derived Boolean from two observable flags whenever the
 * flag it is registered on changes; the swapped subclass changes only the argument order, for
 * combiners where order matters.
 */
package app.ui

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** Keeps [target] at combine(first, second) whenever the flag it listens to changes. */
open class BooleanPairListener(
    private val first: ObservableBoolean,
    private val second: ObservableBoolean,
    private val target: ObservableField<Boolean>,
    private val combine: (Boolean, Boolean) -> Boolean
) : Observable.OnPropertyChangedCallback() {

    override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
        // Whichever flag fired, both are read fresh, so sender and propertyId don't affect the
        // result.
        target.set(value(first.get(), second.get()))
    }

    protected open fun value(first: Boolean, second: Boolean): Boolean = combine(first, second)
}

/** The same, with the two flags handed to the combiner the other way round (the listened-to flag second). */
class SwappedBooleanPairListener(
    first: ObservableBoolean,
    second: ObservableBoolean,
    target: ObservableField<Boolean>,
    private val combine: (Boolean, Boolean) -> Boolean
) : BooleanPairListener(first, second, target, combine) {

    /**
     * Example with combine = { a, b -> a && !b }, first true and second false: the base gives
     * true, this subclass gives false.
     */
    override fun value(first: Boolean, second: Boolean): Boolean = combine(second, first)
}
