// Stands in for GlideRequest, the RequestBuilder that Glide's annotation processor generates for the app; the
// obfuscated one-letter members hand on to RequestBuilder's: i/j error, o dontAnimate, u/v placeholder, O listener.
package com.dorritor.ja.catalogue.ext

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener

class GlideRequest<T>(glide: Glide, requestManager: RequestManager, transcodeClass: Class<T>, context: Context) :
    RequestBuilder<T>(glide, requestManager, transcodeClass, context) {
    fun i(resourceId: Int) = error(resourceId)

    fun j(drawable: Drawable?) = error(drawable)

    fun o() = dontAnimate()

    fun u(resourceId: Int) = placeholder(resourceId)

    fun v(drawable: Drawable?) = placeholder(drawable)

    fun O(listener: RequestListener<T>?) = listener(listener)
}
