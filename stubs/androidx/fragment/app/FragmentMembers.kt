// AndroidX fragment members under the obfuscated names the code uses: DialogFragment's z0 (mDismissed) and A0
// (mShownByMe), set before a hand-made show transaction; Fragment.N1() the fragment's manager (null when it has
// none); FragmentManager.H whether its state is saved (no transaction may be committed then).
// Fragment.E2() injects the fragment (dagger-android); Fragment.z2() is requireParentFragment.
package androidx.fragment.app

private fun dialogField(name: String) = DialogFragment::class.java.getDeclaredField(name).apply { isAccessible = true }

var DialogFragment.z0: Boolean
    get() = dialogField("mDismissed").getBoolean(this)
    set(value) = dialogField("mDismissed").setBoolean(this, value)

var DialogFragment.A0: Boolean
    get() = dialogField("mShownByMe").getBoolean(this)
    set(value) = dialogField("mShownByMe").setBoolean(this, value)

fun Fragment.N1(): FragmentManager? = if (isAdded) parentFragmentManager else null

val FragmentManager.H: Boolean
    get() = isStateSaved

/** Injects the fragment's members from the injector of its host (dagger-android's AndroidSupportInjection.inject). */
fun Fragment.E2() = dagger.android.support.AndroidSupportInjection.inject(this)

/** Fragment.requireParentFragment */
fun Fragment.z2(): Fragment = requireParentFragment()
