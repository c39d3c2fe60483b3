/*
 * Checks under Robolectric that home and product cell layouts, inflated through data binding, show
 * the values set on them. Image cells are checked through the request Glide leaves on the image
 * view's tag, not through a loaded bitmap. Cells given no value only need their first binding pass
 * to finish and leave their text empty.
 */
package app.binding

import android.graphics.Color
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.cms.model.BannerData
import app.cms.model.EmergencyData
import app.cms.model.ImageUrl
import app.cms.model.NewBannerData
import app.cms.model.SingleMediaData
import app.cms.model.VideoImageData
import com.bumptech.glide.R as GlideR
import com.dorritor.ja.catalogue.R
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Cell bindings bind the values they are given, and their first pass runs without a crash. */
@RunWith(RobolectricTestRunner::class)
class CellBindingTest {

    // Inflated for a list parent, as the cells are, so the root has layout parameters.
    private fun <T : ViewDataBinding> inflate(layout: Int): T = RuntimeEnvironment.getApplication().let {
        // The FrameLayout is passed only as the parent for layout parameters; with attachToParent
        // false the root is not added to it.
        DataBindingUtil.inflate(LayoutInflater.from(it), layout, FrameLayout(it), false)!!
    }

    private fun ViewDataBinding.imageRequest(view: android.view.View): String {
        // Bindings normally run on a later frame, so they are run here first; otherwise no image
        // load has started yet and the tag holds nothing.
        executePendingBindings()
        // The assertions rely on this tag's text containing the requested image URL.
        return view.getTag(GlideR.id.glide_custom_view_target_tag).toString()
    }

    @Test
    fun emergencyCardShowsItsItemsTextAndColours() {
        val card = inflate<ButtonCardBinding>(R.layout.cell_home_emergency)
        // The first colour becomes the card's background and the second the label's text colour,
        // as the asserts below check.
        card.setItem(EmergencyData("Stores close early today", Color.RED, Color.WHITE))
        card.executePendingBindings()
        assertEquals("Stores close early today", card.label.text.toString())
        assertEquals(Color.WHITE, card.label.currentTextColor)
        // The cast fails with a ClassCastException if the binding sets any background other than a
        // plain colour.
        assertEquals(Color.RED, (card.root.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun singleMediaCardShowsItsBannersImageAndTexts() {
        val card = inflate<HomeCardBinding>(R.layout.cell_home_single_media)
        card.setBanner(SingleMediaData(VideoImageData("https://img.example/spring.jpg"), "Spring", "New colours"))
        // imageRequest has already run the pending bindings, so the title and subtitle checks
        // below need no separate pass.
        assertTrue(card.imageRequest(card.imageView).contains("img.example/spring.jpg"))
        assertEquals("Spring", card.titleView.text.toString())
        assertEquals("New colours", card.subtitleView.text.toString())
    }

    @Test
    fun bannerTileLoadsItsBannersImage() {
        val tile = inflate<ImageButtonBinding2>(R.layout.cell_home_banner)
        // Gson builds the banner from JSON that carries only imageUrl, so the binding must cope
        // with every other field left unset.
        tile.setBanner(Gson().fromJson("""{"imageUrl":"https://img.example/sale.jpg"}""", BannerData::class.java))
        assertTrue(tile.imageRequest(tile.imageView).contains("img.example/sale.jpg"))
    }

    @Test
    fun newHomeBannerLoadsTheImageItIsGiven() {
        val card = inflate<HomeImageBinding>(R.layout.cell_new_home_banner)
        card.setImage(NewBannerData(ImageUrl("https://img.example/new.jpg")))
        assertTrue(card.imageRequest(card.imageView).contains("img.example/new.jpg"))
    }

    @Test
    fun productTitleAndMemberIconCellsBindTheirFirstPass() {
        // Nothing is set on these two bindings, so their first pass has to deal with unset
        // variables and leave the subtitles empty.
        val title = inflate<DimensionBinding>(R.layout.cell_product_title_item)
        title.executePendingBindings()
        assertEquals("", title.subtitleText.text.toString())
        val icon = inflate<ProductInfoBinding>(R.layout.cell_member_icon_item)
        icon.executePendingBindings()
        assertEquals("", icon.subtitleView.text.toString())
    }
}
