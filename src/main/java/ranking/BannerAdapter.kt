/*
 * Shows a list of MediaBannerData as image banners in a RecyclerView. onCreateViewHolder wraps the
 * inflated banner binding in a BannerViewHolder. onBindViewHolder gives that binding the holder as
 * its callback, the banner as its state and the total banner count, then loads the banner's image.
 * Each holder points back to its adapter so that clicks can reach onBannerClickCallback, which may
 * be null.
 */
package ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cms.model.MediaBannerData
import app.binding.ImageBinding2 as ViewCategoryBannerBinding
import com.dorritor.ja.catalogue.ext.loadImage

class BannerAdapter(
    private val items: List<MediaBannerData>,
    @JvmField val onBannerClickCallback: ((MediaBannerData) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = ViewCategoryBannerBinding.inflate(
            inflater, parent, false
        )
        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids are positions, so whichever banner sits at position 3 reports id 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on onCreateViewHolder returning only BannerViewHolder instances.
        val bannerViewHolder = holder as BannerViewHolder
        val contents = items
        if (contents.isNotEmpty()) {
            val data = contents[position]
            bannerViewHolder.binding.apply {
                callback = bannerViewHolder
                state = data
                // imageRes receives the number of banners, e.g. 4 when four banners are shown.
                imageRes = contents.size
                // The flag passed to the load callback picks the scale type: true gives FIT_CENTER
                // and false gives CENTER_CROP.
                bannerImageview.loadImage(
                    imageUrl = data.videoImageData.imageUrl,
                    activityPlaceHolder = com.dorritor.ja.catalogue.R.drawable.placeholder_white_rectangle,
                    vectorFallback = com.dorritor.ja.catalogue.R.drawable.ic_noimage_gray,
                    callback = {
                        if (it)
                            this.bannerImageview.scaleType = ImageView.ScaleType.FIT_CENTER
                        else
                            this.bannerImageview.scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                )

                // Applies the new values at once, so a recycled view does not briefly show the
                // previous banner.
                executePendingBindings()
            }
        }
    }

    inner class BannerViewHolder(val binding: ViewCategoryBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /** The adapter holding the click callback; the banner binding reads it on a click. */
        @JvmField val adapter: BannerAdapter = this@BannerAdapter
    }
}
