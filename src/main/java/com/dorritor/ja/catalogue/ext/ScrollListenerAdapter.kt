/*
 * Forwards each vertical scroll delta dy from a RecyclerView to onSelected on the SelectAdapter's
 * listener; the horizontal dx is ignored.
 */
package com.dorritor.ja.catalogue.ext

import androidx.recyclerview.widget.RecyclerView
import app.catalogue.binding.SelectAdapter

internal class ScrollListenerAdapter(private val listener: SelectAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        listener.listener.onSelected(dy)
    }
}
