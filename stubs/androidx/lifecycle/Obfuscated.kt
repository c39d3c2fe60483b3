// AndroidX lifecycle types (androidx.lifecycle) under the obfuscated names the code uses.
package androidx.lifecycle

/** DefaultLifecycleObserver; its callbacks, in declaration order, under their obfuscated names a..f */
interface c_2 : DefaultLifecycleObserver {
    fun a(owner: LifecycleOwner) {}
    fun b(owner: LifecycleOwner) {}
    fun c(owner: LifecycleOwner) {}
    fun d(owner: LifecycleOwner) {}
    fun e(owner: LifecycleOwner) {}
    fun f(owner: LifecycleOwner) {}
    override fun onCreate(owner: LifecycleOwner) = a(owner)
    override fun onStart(owner: LifecycleOwner) = b(owner)
    override fun onResume(owner: LifecycleOwner) = c(owner)
    override fun onPause(owner: LifecycleOwner) = d(owner)
    override fun onStop(owner: LifecycleOwner) = e(owner)
    override fun onDestroy(owner: LifecycleOwner) = f(owner)
}
