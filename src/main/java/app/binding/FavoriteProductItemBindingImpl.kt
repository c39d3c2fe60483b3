/*
 * Binds one product row in a home section to a ProductItem2 price model, a HomeViewModel and a
 * list position, and sends the row's two clicks back to that view model. Setters and the
 * registered favourite observable each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them, and refreshes only the views
 * whose inputs changed. The init block ends with invalidateAll, so the first pass binds every view
 * and attaches both click listeners. A favourite tap either emits an event under the V2 API or
 * edits the product inside the view model's section list and records the change.
 */
package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import app.catalogue.CollectionProductIds as ItemRequest
import app.catalogue.binding.ClickAdapter
import app.cms.model.HomeItem
import app.cms.model.ProductListData
import app.product.model.ProductItem2
import api.config.Endpoint.ApiVersion
import com.dorritor.ja.catalogue.BR
import com.dorritor.ja.catalogue.R
import com.dorritor.ja.catalogue.ext.ImageType
import com.dorritor.ja.catalogue.ext.loadImage
import com.dorritor.ja.catalogue.screen.home.HomeViewModel
import com.dorritor.ja.catalogue.view.widget.ChipImagesView
import com.dorritor.ja.catalogue.view.widget.FavoriteCheckBox
import com.dorritor.ja.catalogue.view.widget.FlagView
import com.dorritor.ja.catalogue.view.widget.PriceView

/**
 * Views come from the nine-slot array that mapBindings builds. Slot 0 is the root layout, and
 * slots 1 to 8 go to the superclass in the order it takes them. Slot 7, the price view, is cast as
 * nullable and may be absent.
 */
class FavoriteProductItemBindingImpl private constructor(view: View, bindingComponent: DataBindingComponent?, os: Array<Any?>) :
FavoriteProductItemBinding(bindingComponent, view, os[4] as ChipImagesView,
		os[3] as FavoriteCheckBox, os[8] as FlagView, os[6] as FlagView, os[7] as PriceView?, os[2] as ImageView, os[5] as TextView, os[1] as TextView), ClickAdapter.ClickListener {
    /**
     * Public entry point: it asks mapBindings to collect nine views from the inflated layout, then
     * passes that array to the private constructor.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) :
            this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null))

    /**
     * True while any dirty bit is set, which means a setter, the favourite observable or
     * invalidateAll has run since the last executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }
    /**
     * Replaces the flags with the single 0x10 bit. Every mask in executeBindings includes 0x10, so
     * the next pass rebinds all views and attaches the click listeners again.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }
    /**
     * Called back by the ClickAdapters created in init: id 2 is the one set on the favourite check
     * box, and id 1 the one set on the row root. Without a view model nothing happens. priceModel
     * must be set by then, or the !! throws.
     */
    override fun onItemClick(view: View, i: Int) {
        when (i) {
            2 -> {
                viewModel?.let {
                    priceModel!!.let { model ->
                        if(it.featureFlagsConfiguration.apiVersion() == ApiVersion.V2) {
                            // The event carries the product id (empty when null), the price group
                            // sequence and the "ranking" source tag.
                            val rankingEvent = Triple(model.productId.orEmpty(), model.priceGroupSequence , "ranking")
                            it.favoriteV2Event.onNext(rankingEvent)
                        } else {
                            // A null favourite state counts as false, so the first tap on such a
                            // product makes it a favourite.
                            val favorite = model.isFavorite ?: false
                            val isFav = !favorite
                            val sections = it.sectionListState.value
                            // Only sections whose layout data is a product list are searched. A
                            // null section state ends the click with no change and no call.
                            val productListSections: MutableList<HomeItem> = sections?.filterTo(ArrayList()) {
                                section -> section.layoutData is ProductListData
                            } ?: return
                            for (section in productListSections) {
                                // The cast list is the view model's own list, so the replacement
                                // below edits the section state in place.
                                val products = (section.layoutData as ProductListData).products as MutableList<ProductItem2>
                                // Products are matched by l1Id. The break below stops the loop at
                                // the first section that contains a match, so one tap updates one
                                // item and makes at most one add or remove call.
                                val pos = products.indexOfFirst { prod -> prod.l1Id == model.l1Id}
                                if(pos >= 0) {
                                    // update products item
                                    val item = ProductItem2.withFavorite(model, isFav)
                                    // Removing and then adding at pos keeps the item in the same
                                    // place, now carrying the toggled favourite flag.
                                    products.removeAt(pos)
                                    products.add(pos, item)

                                    if (isFav) {
                                        // Adding requires l1Id and colorCode to be non-null, or
                                        // the !! throws.
                                        it.favoriteListUseCase.addFavoriteItem(model.productId.orEmpty(), model.name.orEmpty(), model.l1Id!!, model.colorCode!!, null, null, model.l2Id, true)
                                        it.certonaDataCollectionManager.sendRequest("APPHOME", "wishlist_op", model.productId)
                                        // The wishlist analytics event is logged only for products
                                        // that have an l2Id.
                                        if(model.l2Id != null) {
                                            // A missing price is logged as 0.0 for both price
                                            // arguments below.
                                            val priceFloat = model.price?.toDouble() ?: 0.0
                                            val value = model.name.orEmpty()
                                            // Inside this let, `it` still refers to the view
                                            // model, because the key is named sectionKey. No event
                                            // is logged when mapSectionKey gives null for
                                            // "ranking".
                                            HomeViewModel.mapSectionKey("ranking")?.let {  sectionKey ->
                                                it.firebaseAnalyticsManager.logAddToWishlist(model.l2Id, value, priceFloat, priceFloat,
                                                                it.titleObservable.get(), sectionKey)
                                            }
                                        }
                                    } else {
                                        // remove favorites
                                        val item = ItemRequest(model.l1Id!!, model.colorCode!!, model.l2Id)
                                        // The id triple built above, as a CollectionProductIds,
                                        // goes to addFavorites. Here too l1Id and colorCode must
                                        // be non-null.
                                        it.favoriteListUseCase.addFavorites(item)
                                        it.certonaDataCollectionManager.sendRequest("APPHOME", "wishlistremove_op", model.productId)
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
            }
            // A row tap logs the click with the page title, then navigates. productId must be
            // non-null here, while a missing l2Id is sent as an empty string.
            1 -> {
                viewModel?.let {
                    priceModel!!.let { model ->
                        it.firebaseAnalyticsManager.logUaEvent("sales_ranking", "click_product", model.l1Id, pageTitle = it.titleObservable.get())
                        it.emitNavigation(model.productId!!, model.l1Id, model.l2Id.orEmpty(), model.priceGroupSequence, "ProductSalesRanking")
                    }
                }
            }
        }
    }
    /**
     * Only local field 0 is watched, which is the favourite observable registered in
     * executeBindings. Any other id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeIsFavoriteObservable(`object` as ObservableBoolean, fieldId)
            }
        }
        return false
    }
    /**
     * ObservableBoolean.set reports its change with BR._all, so a change in check state sets bit
     * 0x1. Returning true makes the binding schedule a rebind.
     */
    private fun onChangeIsFavoriteObservable(IsFavoriteObservable: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    /**
     * Each setter stores its value, sets its own dirty bit (view model 0x2, price model 0x4,
     * position 0x8), announces its property id and schedules executeBindings.
     */
    override fun setViewModel(viewModel: HomeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(45)
        requestRebind()
    }
    /**
     * Bit 0x4 reaches every bound view except the code label text and the favourite box's V2 mode.
     */
    override fun setPriceModel(priceModel: ProductItem2?) {
        this.priceModel = priceModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(74)
        requestRebind()
    }
    /**
     * Bit 0x8 alone refreshes only the code label text.
     */
    override fun setPosition(position: Int?) {
        this.position = position
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(116)
        requestRebind()
    }
    /**
     * The flags are read and cleared under the lock, so a setter that runs during the pass sets
     * fresh bits for the next pass. The fields are copied to locals so they hold still for this
     * pass.
     */
    protected override fun executeBindings() {
		val dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val viewModel = viewModel
		val priceModel = priceModel
		val position = position

		// Bit meanings: 0x1 favourite observable, 0x2 view model, 0x4 price model, 0x8 position,
		// 0x10 full invalidate. Each mask selects the inputs a group of views depends on. For
		// example, 0x16 is 0x10|0x4|0x2, so the price text is rebound when the view model or the
		// product changes, but not when only the position changes.
		val viewModelL0 = dirtyFlags and 0x16L != 0L
		val viewModelL1 = dirtyFlags and 0x17L  != 0L
		val viewModelL2 = dirtyFlags and 0x15L != 0L
		// Every bit of 0x14 is also in 0x17, so whenever viewModelL3 is true viewModelL1 is true
		// as well, and the product values below in effect depend on viewModelL3 alone.
		val viewModelL3 = dirtyFlags and 0x14L != 0L
		val viewModelL4 = dirtyFlags and 0x18L != 0L
		val viewModelL5 = dirtyFlags and 0x16L != 0L && priceModel != null
		val viewModelL6 = dirtyFlags and 0x12L != 0L
		val viewModelL7 = dirtyFlags and 0x10L != 0L

		val viewModelIsFavoriteObservable = if (viewModelL2 && priceModel != null) priceModel.isFavoriteObservable else null
		val viewModelFeatureFlag = viewModelL0 && viewModel != null && viewModel.hasFeatureFlag
		val viewModelFeatureFlag2 = viewModelL6 && viewModel != null && viewModel.featureFlagsConfiguration.apiVersion() == ApiVersion.V2
		val productModelFlags = if(viewModelL3 && viewModelL1 && priceModel != null) priceModel.flags else null
		val productModelIsDiscount = if(viewModelL3 && viewModelL1 && priceModel != null) priceModel.discounted else null;
		// safeUnbox turns a null discount into false, so a product with an unknown discount gets
		// the black price colour.
		val isDiscounted = ViewDataBinding.safeUnbox(productModelIsDiscount)
		val productModelColorChip = if(viewModelL3 && viewModelL1 && priceModel != null) priceModel.colorChips else null
		val productModelName = if(viewModelL3 && viewModelL1 && priceModel != null) priceModel.name else null
		val productModelPrice = if(viewModelL5 && priceModel != null) priceModel.price else null
		val productModelCurrency = if (viewModelL5 && priceModel != null) priceModel.currency else null
		val productModelMainImageUrl = if(viewModelL3 && viewModelL1 && priceModel != null) priceModel.mainImageUrl else null
		// A null position unboxes to 0 and is shown as "0".
		val productCodeStringInteger = if(viewModelL4) ViewDataBinding.safeUnbox(position).toString() else null
		// A discounted product gets primary_red resolved against the price view, and any other
		// product gets primary_black. Outside a product pass the value is 0, but it is only
		// applied under viewModelL3.
		val productPriceColor =  if (viewModelL3 && viewModelL1) if (isDiscounted) getColorFromResource(price, R.color.primary_red) else getColorFromResource(price, R.color.primary_black) else 0

		if (viewModelL2) {
			// Registering in slot 0 routes the product's observable to onFieldChange. Passing null
			// drops the previous product's registration, and the box then shows unchecked.
			updateRegistration(0, viewModelIsFavoriteObservable)
			val viewModelFavoritesB = viewModelIsFavoriteObservable?.get() ?: false
			CompoundButtonBindingAdapter.setChecked(favorite, viewModelFavoritesB)
		}

		// The chips, both flag views, the price colour, the image and the name refresh together
		// whenever bit 0x10 or 0x4 is set.
		if (viewModelL3) {

			ChipImagesView.bindColorChips(chips, productModelColorChip)
			FlagView.applyFlags(flagNew, productModelFlags, true, null)
			FlagView.applyFlags(flagSale, productModelFlags, false, null)
			PriceView.applyPriceColor(price, productPriceColor, null, null, null, null)
			image.loadImage(productModelMainImageUrl, true, ImageType.THUMBNAIL_SMALL, false, false, null, null)
			TextViewBindingAdapter.setText(nameLabel, productModelName)
		}
		// The price text uses mask 0x16, so a view model change also rebinds it, because the
		// feature flag it passes comes from the view model.
		if (viewModelL0) {

			PriceView.setPrice(price, productModelPrice, productModelCurrency, false, false, viewModelFeatureFlag)
		}
		if (viewModelL4) {
			TextViewBindingAdapter.setText(codeLabel, productCodeStringInteger)
		}
		// viewModelFeatureFlag is computed under 0x16, which covers every bit of 0x12, so it holds
		// its real value inside this block.
		if (viewModelL6) {
			FavoriteCheckBox.setBffVersion2(favorite, viewModelFeatureFlag2)
			codeLabel.setIncludeFontPadding(viewModelFeatureFlag)
		}
		// Listeners are attached only on a full invalidate, the first of which comes from init.
		if (viewModelL7) {
			favorite.setOnClickListener(mFavoriteClickListener)
			mRoot.setOnClickListener(mItemClickListener)
		}
	}
    /**
     * Starts with every bit set, but the init block below replaces the value with 0x10.
     */
    private var mDirtyFlags = -0x1L
	private val mRoot: ConstraintLayout
		
	/**
	 * Created in init with ids 2 and 1, matching the two cases in onItemClick.
	 */
	private val mFavoriteClickListener: ClickAdapter
	private val mItemClickListener: ClickAdapter
	/**
	 * Clears the tags on the mapped views and tags the root with this binding. invalidateAll comes
	 * last, so the first pass binds every view and attaches both listeners.
	 */
	init {
		this.mRoot = (os[0] as ConstraintLayout)
		this.mRoot.setTag(null)
		this.chips.setTag(null)
		this.favorite.setTag(null)
		this.flagNew.setTag(null)
		this.flagSale.setTag(null)
		this.price.setTag(null)
		this.image.setTag(null)
		this.nameLabel.setTag(null)
		this.codeLabel.setTag(null)
		view.setTag(R.id.dataBinding, this)
		this.mFavoriteClickListener = ClickAdapter(this, 2)
		this.mItemClickListener = ClickAdapter(this, 1)
		invalidateAll()
	}
}
