// AndroidX RecyclerView's PagerSnapHelper (androidx.recyclerview.widget) under its obfuscated name.
package androidx.recyclerview.widget

typealias e0 = PagerSnapHelper
