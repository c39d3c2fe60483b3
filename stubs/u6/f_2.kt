// Glide's GifOptions (com.bumptech.glide.load.resource.gif) under the obfuscated name u6.f_2: b is DISABLE_ANIMATION.
package u6

import com.bumptech.glide.load.resource.gif.GifOptions

object f_2 {
    @JvmField val b = GifOptions.DISABLE_ANIMATION
}
