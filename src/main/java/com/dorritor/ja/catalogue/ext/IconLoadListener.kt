/*
 * Puts a received bitmap on the given ImageView and then runs onLoaded; on a GlideException it
 * runs onFailure and logs a warning.
 */
package com.dorritor.ja.catalogue.ext

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.engine.GlideException
import timber.log.Timber

class IconLoadListener(
    private val onFailure: () -> Unit,
    private val button: ImageView,
    private val onLoaded: () -> Unit
) :
    z6.d_2<Bitmap> {
    override fun a(glideException: GlideException?) {
        onFailure()
        Timber.w("Load IQ icon image failed.")
    }

    override fun b(resource: Bitmap?): Boolean {
        button.setImageBitmap(resource)
        onLoaded()
        return true
    }
}
