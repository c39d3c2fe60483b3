/*
 * Reloads a banner cell's still image into the cell's thumbnail whenever it runs.
 */
package app.home.banner

import app.binding.HomeVideoBinding
import com.bumptech.glide.Glide

/**
 * Shows a banner cell's still image: loads [imageUrl] into the cell's thumbnail. The cells post
 * it after a video stops or fails, so the image is back in place of the player.
 */
class ShowImageRunnable(private val binding: HomeVideoBinding, private val imageUrl: String?) : Runnable {

    override fun run() {
        // Glide.with on the view ties the load to the screen that holds the thumbnail.
        Glide.with(binding.thumbnail).load(imageUrl).into(binding.thumbnail)
    }
}
