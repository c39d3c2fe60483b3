// AndroidX data-binding classes (androidx.databinding) under the obfuscated names the code uses.
package androidx.databinding

typealias l_2<T> = ObservableArrayList<T>
typealias m_2<K, V> = ObservableArrayMap<K, V>
typealias n_2 = ObservableBoolean
typealias o_2<T> = ObservableField<T>
