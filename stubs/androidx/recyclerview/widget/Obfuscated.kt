// AndroidX RecyclerView under its obfuscated names (androidx.recyclerview.widget): e0 is PagerSnapHelper, RecyclerView.g addItemDecoration.
package androidx.recyclerview.widget

typealias e0 = PagerSnapHelper

/** RecyclerView.addItemDecoration */
fun RecyclerView.g(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
