package com.dorritor.ja.catalogue.ext

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Default options applied to every Glide request in the app unless a request overrides
        // them.
        val requestOptions = RequestOptions().f(k6.l_2.b).B(true)
        builder.setDefaultRequestOptions(requestOptions)
    }
}
