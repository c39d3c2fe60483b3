// Stands in for GlideApp, the entry class Glide's annotation processor generates for the app's Glide module; hands on to Glide.
package com.dorritor.ja.catalogue.ext

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideApp {
    /**
     * Returns a RequestManager, where the GlideApp that Glide generates returns GlideRequests.
     */
    @JvmStatic
    fun with(activity: FragmentActivity): RequestManager = Glide.with(activity)
}
