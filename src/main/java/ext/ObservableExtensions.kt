package ext

import androidx.databinding.ObservableBoolean

/** The value the property holds now (its change callbacks only report later changes). */
fun ObservableBoolean.currentValue(): Boolean = get()
