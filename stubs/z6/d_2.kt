// Glide's RequestListener (com.bumptech.glide.request) under the obfuscated name z6.d_2: a is onLoadFailed, b
// onResourceReady (true when the listener has shown the resource itself); the real callbacks hand on to them.
package z6

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

interface d_2<R : Any> : RequestListener<R> {
    fun a(glideException: GlideException?)

    fun b(resource: R?): Boolean

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        a(e)
        return false
    }

    override fun onResourceReady(resource: R, model: Any, target: Target<R>?, dataSource: DataSource,
            isFirstResource: Boolean): Boolean = b(resource)
}
