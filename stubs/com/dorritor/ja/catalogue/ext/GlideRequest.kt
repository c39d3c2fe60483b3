// Stands in for GlideRequest, the RequestBuilder that Glide's annotation processor generates for the app.
package com.dorritor.ja.catalogue.ext

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

/**
 * Chained calls return RequestBuilder, not GlideRequest as Glide generates.
 */
class GlideRequest<T>(glide: Glide, requestManager: RequestManager, transcodeClass: Class<T>, context: Context) :
    RequestBuilder<T>(glide, requestManager, transcodeClass, context)
