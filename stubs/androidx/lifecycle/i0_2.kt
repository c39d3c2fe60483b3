// Stands for AndroidX's ViewModelProvider under its obfuscated name androidx.lifecycle.i0_2 (its Factory as i0_2.b_2);
// hands on to the real one: a is get(class), b is get(key, class).
package androidx.lifecycle

open class i0_2(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : ViewModelProvider(owner, factory) {
    /** ViewModelProvider.Factory under its obfuscated name; the app's factory implements it. */
    interface b_2 : ViewModelProvider.Factory

    fun <T : ViewModel> a(modelClass: Class<T>): T = get(modelClass)

    fun <T : ViewModel> b(modelClass: Class<T>, key: String): T = get(key, modelClass)
}
