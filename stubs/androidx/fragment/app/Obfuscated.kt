// AndroidX fragment classes (androidx.fragment.app) under the obfuscated names the code uses.
package androidx.fragment.app

typealias f0_2 = FragmentPagerAdapter
typealias j_2 = DialogFragment
typealias o_2 = FragmentActivity
