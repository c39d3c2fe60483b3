// AndroidX RecyclerView under its obfuscated names (androidx.recyclerview.widget): RecyclerView.g is addItemDecoration.
package androidx.recyclerview.widget

/** RecyclerView.addItemDecoration */
fun RecyclerView.g(decoration: RecyclerView.ItemDecoration) = addItemDecoration(decoration)
