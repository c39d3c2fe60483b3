/*
 * Vertical, non-reversed linear layout whose scrolling can be switched off. While scrollEnabled is
 * false, canScrollVertically reports false whatever the content.
 */
package com.quamenix.uqpay.screens.cardlist

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
    var scrollEnabled = true

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
