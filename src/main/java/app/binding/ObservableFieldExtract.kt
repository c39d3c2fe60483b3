package app.binding

import androidx.databinding.ObservableField

/** The value that an observable field holds now; null when it holds none. */
fun <T> ObservableField<T>.extract(): T? = get()
