// Stands in for GlideRequests, the RequestManager that Glide's annotation processor generates for the app; its requests are GlideRequest.
package com.dorritor.ja.catalogue.ext

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.RequestManagerTreeNode

class GlideRequests(glide: Glide, lifecycle: Lifecycle, treeNode: RequestManagerTreeNode, context: Context) :
    RequestManager(glide, lifecycle, treeNode, context) {
    override fun <R : Any?> `as`(resourceClass: Class<R>): GlideRequest<R> = GlideRequest(glide, this, resourceClass, context)

    @Suppress("UNCHECKED_CAST")
    override fun load(string: String?): GlideRequest<Drawable> = super.load(string) as GlideRequest<Drawable>
}
