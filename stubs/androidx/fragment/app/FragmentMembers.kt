// AndroidX fragment members under the obfuscated names the code uses: DialogFragment's z0 (mDismissed) and A0
// (mShownByMe), set before a hand-made show transaction; Fragment.N1() the fragment's manager (null when it has
// none).
package androidx.fragment.app

private fun dialogField(name: String) = DialogFragment::class.java.getDeclaredField(name).apply { isAccessible = true }

var DialogFragment.z0: Boolean
    get() = dialogField("mDismissed").getBoolean(this)
    set(value) = dialogField("mDismissed").setBoolean(this, value)

var DialogFragment.A0: Boolean
    get() = dialogField("mShownByMe").getBoolean(this)
    set(value) = dialogField("mShownByMe").setBoolean(this, value)

fun Fragment.N1(): FragmentManager? = if (isAdded) parentFragmentManager else null
