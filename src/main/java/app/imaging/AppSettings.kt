/*
 * One entry point to Glide for a given context.
 */
package app.imaging

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/** Image loading for the views and notifications that show remote images. */
object AppSettings {

    @JvmStatic
    fun glideWith(context: Context): RequestManager = Glide.with(context)
}
