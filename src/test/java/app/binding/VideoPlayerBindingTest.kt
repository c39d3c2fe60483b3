/*
 * Inflates the single media cell's layout without a parent and wraps it in a binding built by
 * hand. It then checks that a bound media's title and subtitle reach their text views and that its
 * alt text becomes the player view's content description.
 */
package app.binding

import android.view.LayoutInflater
import app.cms.model.SingleMediaData
import app.cms.model.VideoImageData
import com.dorritor.ja.catalogue.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The home page's single media cell. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerBindingTest {

    @Test
    fun aBoundMediaShowsItsTitleDescriptionAndAltText() {
        val view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.cell_new_home_single_media_item, null)
        // The binding is built straight on the inflated view rather than through DataBindingUtil.
        val binding = VideoPlayerBinding(view, null)
        binding.setMedia(SingleMediaData(VideoImageData("https://img.example/clip.jpg", altText = "A clip"), "New season", "Shirts and coats"))
        binding.executePendingBindings()
        assertEquals("New season", binding.titleView.text.toString())
        assertEquals("Shirts and coats", binding.subtitleView.text.toString())
        assertEquals("A clip", binding.playerView.contentDescription)
    }
}
