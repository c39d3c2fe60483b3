/*
 * Binds the home screen's info card. Each setter marks its input as a bit in a shared dirty mask
 * and requests a rebind. executeBindings later takes and clears that mask under a lock, then
 * updates only the view groups whose bits were set. The views come from a nine-slot array built by
 * mapBindings and handed to HomeSummaryBinding, which holds the typed references. Clicks on the
 * container go through a ClickAdapter back into onItemClick, which passes the current product to
 * the view model.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.catalogue.binding.ClickAdapter
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.ImageType
import com.dorritor.ja.catalogue.ext.animateVisibility
import com.dorritor.ja.catalogue.ext.loadImage
import com.dorritor.ja.catalogue.ext.setMarginBottom
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import app.cms.model.ImagePlusTextData
import app.cms.model.NavigationData

class HomeInfoBinding private constructor(
    view: View,
    bindingComponent: DataBindingComponent,
    bindings: Array<Any?>
) : HomeSummaryBinding(
    bindingComponent,
    view,
    bindings[5] as TextView,
    bindings[2] as ImageView,
    bindings[4] as TextView,
    bindings[7] as TextView,
    bindings[6] as TextView,
    bindings[3] as Guideline
), ClickAdapter.ClickListener {

    /**
     * Public entry point: mapBindings walks the view tree and fills nine slots, using
     * INDEX_BY_VIEW_ID for views found by id, before the private constructor casts them.
     */
    constructor(
        view: View,
        bindingComponent: DataBindingComponent
    ) : this(
        view,
        bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, view, 9, null, INDEX_BY_VIEW_ID)
    )

    /**
     * Each bit marks an input that needs rebinding, and -1 sets every bit so the first pass runs
     * all blocks. It is only read or written inside synchronized(this).
     */
    private var dirtyFlags: Long = -1L

    private val container: ConstraintLayout
    private val clickListener: ClickAdapter

    /**
     * Sets only the info bit and schedules a rebind, which reruns the text, color, margin and
     * visibility block.
     */
    override fun setInfo(value: ImagePlusTextData?) {
        synchronized(this) {
            dirtyFlags = dirtyFlags or InfoDataId
        }
        notifyPropertyChanged(74)
        requestRebind()
    }

    override fun setProduct(value: NavigationData?) {
        product = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or ProductDataId
        }
        notifyPropertyChanged(25)
        requestRebind()
    }

    override fun setViewModel(value: HomeViewModel?) {
        viewModel = value
        synchronized(this) {
            dirtyFlags = dirtyFlags or ViewModelDataId
        }
        notifyPropertyChanged(160)
        requestRebind()
    }

    public override fun executeBindings() {
        // Takes and clears the pending bits in one locked step, so a setter racing with this
        // rebind leaves its bit for the next pass instead of losing it.
        var flags = synchronized(this) {
            val pending = dirtyFlags
            dirtyFlags = 0L
            pending
        }
        val viewModel = viewModel
        // HasDeviceDataId is part of every mask below, so a full invalidation (bit 8) runs every
        // block, while setInfo alone runs only the text block.
        val infoFlags = flags and (InfoDataId or HasDeviceDataId)
        var color = 0
        var color2 = 0
        var no_space2 = 0f
        var no_space = 0f
        var visible = false
        if (infoFlags != 0L) {
            // safeUnbox turns null into 0, so both color resources are 0 and the colors fall back
            // to each view's current text color.
            val colorRes = ViewDataBinding.safeUnbox(null as Int?)
            val colorRes2 = ViewDataBinding.safeUnbox(null as Int?)
            if (infoFlags != 0L) {
                flags = flags or 0x40L
            }
            if ((flags and (InfoDataId or HasDeviceDataId)) != 0L) {
                flags = flags or 0x10L or 0x100L
            }
            color = if (colorRes != 0) androidx.core.content.ContextCompat.getColor(root.context, colorRes) else infoText.currentTextColor
            color2 = if (colorRes2 != 0) androidx.core.content.ContextCompat.getColor(root.context, colorRes2) else viewMoreText.currentTextColor
            no_space2 = viewMoreText.getResources().getDimension(R.dimen.no_space)
            no_space = titleText.getResources().getDimension(R.dimen.no_space)
            visible = true
        }

        val viewModelFlags = flags and (ViewModelDataId or HasDeviceDataId)
        var hasFeatureFlag = false
        // With a null view model hasFeatureFlag stays false, so font padding is switched off on
        // both texts.
        if (viewModelFlags != 0L && viewModel != null) {
            hasFeatureFlag = viewModel.hasFeatureFlag
        }

        if ((flags and (InfoDataId or HasDeviceDataId)) != 0L) {
            titleText.setMarginBottom(no_space)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, null)
            titleText.animateVisibility(visible, null, null)
            ivLogo.loadImage(null, false, ImageType.MAIN, false, false, null, null)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, null)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(infoText, null)
            infoText.setTextColor(color)
            infoText.animateVisibility(visible, null, null)
            viewMoreText.setMarginBottom(no_space2)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(viewMoreText, null)
            viewMoreText.setTextColor(color2)
            viewMoreText.setVisibility(0)
            viewMoreText.animateVisibility(visible, null, null)
            // pin the guideline to the start of the layout
            val layoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.guidePercent = 0.0f
            guideline.layoutParams = layoutParams
        }

        if (viewModelFlags != 0L) {
            infoText.setIncludeFontPadding(hasFeatureFlag)
            viewMoreText.setIncludeFontPadding(hasFeatureFlag)
        }

        // Only bit 8 reaches this block, so the listener is attached on invalidateAll, as called
        // from init, and not on setViewModel or setProduct.
        if ((flags and HasDeviceDataId) != 0L) {
            container.setOnClickListener(clickListener)
        }
    }

    /**
     * Clears the mapped views' tags and tags the root with this binding. invalidateAll comes last
     * so the first rebind sees container and clickListener assigned.
     */
    init {
        titleText.setTag(null)
        ivLogo.setTag(null)
        subtitleText.setTag(null)
        infoText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        container = bindings[1] as ConstraintLayout
        container.setTag(null)
        viewMoreText.setTag(null)
        guideline.setTag(null)
        view.setTag(R.id.dataBinding, this)
        clickListener = ClickAdapter(this, 1)
        invalidateAll()
    }

    /**
     * True while any dirty bit is set, which includes right after construction.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = HasDeviceDataId
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

    /**
     * The view and position are ignored. The click is forwarded with the product last passed to
     * setProduct, and is dropped if no view model is set.
     */
    public override fun onItemClick(view: View, position: Int) {
        val viewModel = viewModel
        val data = product
        if (viewModel != null) {
            viewModel.onViewMoreClicked(data)
        }
    }

    companion object {
        private const val HasDeviceDataId = 8L
        private const val InfoDataId = 1L
        private const val ViewModelDataId = 2L
        private const val ProductDataId = 4L
        private val INDEX_BY_VIEW_ID = SparseIntArray()

        /**
         * Puts text_info_container in slot 8 of the nine mapped slots.
         */
        init {
            INDEX_BY_VIEW_ID.put(R.id.text_info_container, 8)
        }
    }
}
