package app.productlist

import androidx.databinding.ObservableBoolean

/** set (ObservableBoolean.set under the name the favourite markers call it by) */
fun ObservableBoolean.s(value: Boolean) = set(value)
