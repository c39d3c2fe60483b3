/*
 * Binds one filter-section row to the product list view model and keeps it current. w casts the
 * binding and hands it the section group and the model. It then registers property-changed
 * callbacks on the observables of the section's group, records them in listenersByType and draws
 * the row from the current values. v takes those callbacks off the same observables before calling
 * super.v. The callbacks are built with this item and the binding, and the four label fields carry
 * taxonomy names between w, bindCategory and bindSummaryText.
 */
package search.filter

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.binding.SingleTextBinding2 as SingleTextBinding
import app.catalogue.model.ProductAggregations2
import app.catalogue.model.ProductAggregations2.InventoryCondition
import app.catalogue.model.ProductAggregations2.Taxonomy
import app.productlist.CategoryProductListModel
import productlist.BaseProductListPresenter as ProductListViewModel
import app.search2.SearchFilterGroup
import app.search2.SearchFilterType
import app.settings.CountryCode
import com.dorritor.ja.catalogue.R

/**
 * region is read only by formatPrice, and showGenderCategory only by bindSummaryText when no
 * taxonomy label is set.
 */
class FilterSectionItem(
	val filterSectionType: SearchFilterGroup,
	val productListViewModel: ProductListViewModel,
	val region: CountryCode,
	val showGenderCategory: Boolean
) : ro.a_2<ViewDataBinding>() {

	/**
	 * Maps each filter type to the callback w registered for it, so v can detach it; values are
	 * kept as Any and cast back to OnPropertyChangedCallback on removal, and each w call
	 * overwrites the entries for its keys.
	 */
	val listenersByType = mutableMapOf<SearchFilterType, Any>()

	override fun h(): Int = R.layout.cell_filter_item

	/**
	 * Detaches the callbacks w registered, pairing each group with the same observable and map key
	 * w used, so later changes to those observables stop rebinding this binding.
	 */
	override fun v(holder: com.xwray.groupie.databinding.GroupieViewHolder<ViewDataBinding>) {
		holder as com.xwray.groupie.databinding.GroupieViewHolder<*>
		// Nothing is removed while the map is empty, as before the first w call.
		if (listenersByType.isNotEmpty()) {

			when (filterSectionType) {
				SearchFilterGroup.STORE -> {
					@Suppress("UNCHECKED_CAST")
					val listener = listenersByType[SearchFilterType.STORE] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != listener)
						productListViewModel.storeSelectionType.removeOnPropertyChangedCallback(listener)

				}
				// Taxonomy rows hold four callbacks, one each for the gender, category,
				// subcategory and additional subcategory observables.
				SearchFilterGroup.TAXONOMY -> {
					@Suppress("UNCHECKED_CAST")
					val listenerMale = listenersByType[SearchFilterType.GENDER] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != listenerMale)
						productListViewModel.genderChoices.removeOnPropertyChangedCallback(listenerMale)

					@Suppress("UNCHECKED_CAST")
					val caregoryListener = listenersByType[SearchFilterType.CATEGORY] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != caregoryListener)
						productListViewModel.categoryChoices.removeOnPropertyChangedCallback(caregoryListener)

					@Suppress("UNCHECKED_CAST")
					val subcaregoryListener = listenersByType[SearchFilterType.SUBCATEGORY] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != subcaregoryListener)
						productListViewModel.subcategoryChoices.removeOnPropertyChangedCallback(subcaregoryListener)

					@Suppress("UNCHECKED_CAST")
					val additionalSubcaregoryListener = listenersByType[SearchFilterType.ADDITIONAL_SUBCATEGORY] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != additionalSubcaregoryListener)
						productListViewModel.additionalSubcategoryChoices.removeOnPropertyChangedCallback(additionalSubcaregoryListener)
				}
				SearchFilterGroup.COLOR -> {
					@Suppress("UNCHECKED_CAST")
					val listener = listenersByType[SearchFilterType.COLOR] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != listener)
						productListViewModel.brandList.removeOnPropertyChangedCallback(listener)

				}

				SearchFilterGroup.PRICE -> {

					@Suppress("UNCHECKED_CAST")
					val listener = listenersByType[SearchFilterType.PRICE] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != listener)
						productListViewModel.priceRangeList.removeOnPropertyChangedCallback(listener)

				}

				SearchFilterGroup.SIZE -> {
					@Suppress("UNCHECKED_CAST")
					val listener = listenersByType[SearchFilterType.SIZE] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != listener)
						productListViewModel.categoryList.removeOnPropertyChangedCallback(listener)

				}
				SearchFilterGroup.OTHER -> {
					@Suppress("UNCHECKED_CAST")
					val listener = listenersByType[SearchFilterType.OTHER] as androidx.databinding.Observable.OnPropertyChangedCallback?
					if (null != listener)
						productListViewModel.colorList.removeOnPropertyChangedCallback(listener)

				}
			}
		}

		super.v(holder)

	}

	/**
	 * Registers this row's callbacks and draws its present state; the binding must be a
	 * SingleTextBinding, or the cast throws ClassCastException.
	 */
	override fun w(binding: ViewDataBinding, i: Int) {
		binding as SingleTextBinding
		binding.detail = filterSectionType
		binding.title = productListViewModel

		// Each group observes its own model field and files the callback under the key v reads for
		// that group; every group except TAXONOMY uses a single observable.
		when (filterSectionType) {
			SearchFilterGroup.STORE -> {
				val listener = StockChangeListener(
					productListViewModel.storeSelectionType,
					this,
					binding
				)
				productListViewModel.storeSelectionType.addOnPropertyChangedCallback(listener)
				listenersByType[SearchFilterType.STORE] = listener
			}

			SearchFilterGroup.TAXONOMY -> {
				val listenerMale = StatusFilterListener(
					productListViewModel.genderChoices,
					this,
					binding
				)
				productListViewModel.genderChoices.addOnPropertyChangedCallback(listenerMale)
				listenersByType[SearchFilterType.GENDER] = listenerMale

				val caregoryListener =
					StoreFilterListener(productListViewModel.categoryChoices, this, binding)
				productListViewModel.categoryChoices.addOnPropertyChangedCallback(caregoryListener)
				listenersByType[SearchFilterType.CATEGORY] = caregoryListener

				val subcaregoryListener =
					FlagFilterListener(productListViewModel.subcategoryChoices, this, binding)
				productListViewModel.subcategoryChoices.addOnPropertyChangedCallback(subcaregoryListener)
				listenersByType[SearchFilterType.SUBCATEGORY] = subcaregoryListener

				val additionalSubcaregoryListener =
					SecondaryStoreFilterListener(
						productListViewModel.additionalSubcategoryChoices,
						this,
						binding
					)
				productListViewModel.additionalSubcategoryChoices.addOnPropertyChangedCallback(
					additionalSubcaregoryListener
				)
				listenersByType[SearchFilterType.ADDITIONAL_SUBCATEGORY] =
					additionalSubcaregoryListener

			}
			SearchFilterGroup.COLOR -> {
				val listener = CategoryFilterListener(
					productListViewModel.brandList,
					this,
					binding
				)
				productListViewModel.brandList.addOnPropertyChangedCallback(listener)
				listenersByType[SearchFilterType.COLOR] = listener
			}

			SearchFilterGroup.PRICE -> {

				val listener = FlagListListener(
					productListViewModel.priceRangeList,
					this,
					binding
				)
				productListViewModel.priceRangeList.addOnPropertyChangedCallback(listener)
				listenersByType[SearchFilterType.PRICE] = listener
			}
			SearchFilterGroup.SIZE -> {

				val listener = SizeListListener(
					productListViewModel.categoryList,
					this,
					binding
				)
				productListViewModel.categoryList.addOnPropertyChangedCallback(listener)
				listenersByType[SearchFilterType.SIZE] = listener
			}
			SearchFilterGroup.OTHER -> {

				val listener = ListChangeListener(
					productListViewModel.colorList,
					this,
					binding
				)
				productListViewModel.colorList.addOnPropertyChangedCallback(listener)
				listenersByType[SearchFilterType.OTHER] = listener
			}
		}

		if (filterSectionType == SearchFilterGroup.STORE) {
			val inventoryCondition = productListViewModel.storeSelectionType.get()
			bindStockLabel(binding, inventoryCondition)
		}

		// Draws the row from the observables' present values, since the callbacks added above fire
		// only on later changes.
		when (filterSectionType) {
			SearchFilterGroup.STORE -> {
				bindStockLabel(binding, productListViewModel.storeSelectionType.get())
			}
			// Gender alone decides selection at first, and its name becomes genderLabel before the
			// first summary is drawn.
			SearchFilterGroup.TAXONOMY -> {
				var maleValues = productListViewModel.genderChoices.get()
				var isSet = maleValues != null
				binding.setSelectedState(isSet)
				genderLabel = if (isSet && maleValues != null) {
					maleValues.name
				} else {
					null
				}
				binding.bindSummaryText()

				// The category value reuses maleValues; bindCategory runs only when a category is
				// chosen, so a null leaves categoryLabel as it was.
				maleValues = productListViewModel.categoryChoices.get()
				if (maleValues != null) {
					binding.bindCategory(maleValues)
				}
				// Subcategory and additional subcategory can only turn the row selected and set
				// their label; a null value leaves both as the earlier steps left them, and each
				// set value redraws the summary.
				val subcategoryValues = productListViewModel.subcategoryChoices.get()
				isSet = subcategoryValues != null
				if (isSet && subcategoryValues != null) {
					binding.setSelectedState(true)
					subcategoryLabel = subcategoryValues.name
					binding.bindSummaryText()
				}
				val additionalSubcategoryValues = productListViewModel.additionalSubcategoryChoices.get()
				isSet = additionalSubcategoryValues != null
				if (isSet && additionalSubcategoryValues != null) {
					binding.setSelectedState(true)
					additionalSubcategoryLabel = additionalSubcategoryValues.name
					binding.bindSummaryText()
				}
			}
			SearchFilterGroup.COLOR -> {
				binding.bindColorSummary(productListViewModel.brandList.get())
			}

			SearchFilterGroup.PRICE -> {
				binding.bindPriceSummary(productListViewModel.priceRangeList.get())
			}
			SearchFilterGroup.SIZE -> {
				binding.bindSizeSummary(productListViewModel.categoryList.get())
			}

			SearchFilterGroup.OTHER -> {
				binding.bindOtherSummary(productListViewModel.colorList.get())
			}
		}
	}

	// The form the section's property listeners call: the row's binding first, then the observed value.
	@JvmName("bindCategoryFor")
	fun bindCategory(binding: SingleTextBinding, categoryInfo: Taxonomy?) = binding.bindCategory(categoryInfo)
	/**
	 * Each wrapper carries a JvmName because it erases to the same JVM signature as the extension
	 * of the same name, for example bindPriceSummary(SingleTextBinding, List). The list casts are
	 * unchecked, so wrong element types fail only when an element is read.
	 */
	@Suppress("UNCHECKED_CAST")
	@JvmName("bindPriceSummaryFor")
	fun bindPriceSummary(binding: SingleTextBinding, values: List<*>?) = binding.bindPriceSummary(values as List<ProductAggregations2.Price2>?)
	@Suppress("UNCHECKED_CAST")
	@JvmName("bindColorSummaryFor")
	fun bindColorSummary(binding: SingleTextBinding, values: List<*>?) = binding.bindColorSummary(values as List<ProductAggregations2.Color2>?)
	@Suppress("UNCHECKED_CAST")
	@JvmName("bindOtherSummaryFor")
	fun bindOtherSummary(binding: ViewDataBinding, values: List<*>?) = (binding as SingleTextBinding).bindOtherSummary(values as List<ProductAggregations2.Flag>?)
	@Suppress("UNCHECKED_CAST")
	@JvmName("bindSizeSummaryFor")
	fun bindSizeSummary(binding: SingleTextBinding, values: List<*>?) = binding.bindSizeSummary(values as List<ProductAggregations2.Size>?)
	@JvmName("bindSummaryTextFor")
	fun bindSummaryText(binding: SingleTextBinding) = binding.bindSummaryText()
	fun setSelectedState(binding: SingleTextBinding, isSet: Boolean) = binding.setSelectedState(isSet)

	/**
	 * Names of the chosen taxonomy levels, null when a level is unset; bindSummaryText joins them,
	 * and any non-null one replaces the placeholder text.
	 */
	var genderLabel: String? = null
	var categoryLabel: String? = null
	var subcategoryLabel: String? = null
	var additionalSubcategoryLabel: String? = null
	/**
	 * Selection follows category or gender, so a chosen gender keeps the row selected with no
	 * category; categoryLabel takes the name only when categoryInfo is non-null.
	 */
	fun SingleTextBinding.bindCategory(categoryInfo: Taxonomy?) {
		val isSet = (categoryInfo != null || productListViewModel.genderChoices.get() != null)
		setSelectedState(isSet)
		categoryLabel = if (isSet && categoryInfo != null) {
			categoryInfo.name
		} else {
			null
		}
		bindSummaryText()
	}

	fun SingleTextBinding.bindPriceSummary(values: List<ProductAggregations2.Price2>?) {
		// Only the first two elements count, read as start and end prices; a list with fewer than
		// two leaves the row unselected under the PRICE title.
		val startPriceRaw = values?.getOrNull(0)
		val endPriceRaw = values?.getOrNull(1)

		// A zero start with a valid end also counts as empty: a list starting at 0f shows the
		// title unselected, while one starting at 10f with a second element is selected.
		val isEmpty = startPriceRaw == null || endPriceRaw == null
				|| startPriceRaw.amount == 0f && endPriceRaw.isValid

		setSelectedState(!isEmpty)

		if (!values.isNullOrEmpty() && !isEmpty) {
			val startPrice = values[0]
			val endPrice = values[1]

			// Both ends go through formatPrice, so an end at Float.MAX_VALUE prints the
			// text_app_price_max string instead of a number.
			label.text = root.context.getString(
				R.string.price_range_subtitle,
				root.context.formatPrice(startPrice),
				root.context.formatPrice(endPrice))
		} else {
			label.setText(SearchFilterGroup.PRICE.title)
		}
	}

	/**
	 * Shows the first name cut to 10 characters, with an ellipsis when it was cut or more values
	 * follow: "Red", "Blue" gives "Red…" and a single "Burgundy Red" gives "Burgundy R…"; null or
	 * empty shows the COLOR title unselected.
	 */
	fun SingleTextBinding.bindColorSummary(values: List<ProductAggregations2.Color2>?) {
		val isSet = !values.isNullOrEmpty()
		setSelectedState(isSet)
		if (isSet) {
			val filterItem = values!!.first()
			val labelText = filterItem.name.take(10)
			label.text = if (values.size > 1 || filterItem.name.length > 10) {
				"$labelText…"
			} else {
				labelText
			}
		} else {
			label.setText(SearchFilterGroup.COLOR.title)
		}
	}

	/**
	 * Same rule as bindColorSummary, with the OTHER title as the empty fallback.
	 */
	fun SingleTextBinding.bindOtherSummary(values: List<ProductAggregations2.Flag>?) {
		val isSet = !values.isNullOrEmpty()
		setSelectedState(isSet)
		if (isSet) {
			val filterItem = values!!.first()
			val labelText = filterItem.name.take(10)
			label.text = if (values.size > 1 || filterItem.name.length > 10) {
				"$labelText…"
			} else {
				labelText
			}
		} else {
			label.setText(SearchFilterGroup.OTHER.title)
		}
	}

	/**
	 * Same rule again, falling back to the SIZE title.
	 */
	fun SingleTextBinding.bindSizeSummary(values: List<ProductAggregations2.Size>?) {
		val isSet = !values.isNullOrEmpty()
		setSelectedState(isSet)
		if (isSet) {
			val filterItem = values!!.first()
			val labelText = filterItem.name.take(10)
			label.text = if (values.size > 1 || filterItem.name.length > 10) {
				"$labelText…"
			} else {
				labelText
			}
		} else {
			label.setText(SearchFilterGroup.SIZE.title)
		}
	}

	/**
	 * Float.MAX_VALUE is shown as the text_app_price_max string; any other amount goes through
	 * price.format with region.
	 */
	fun Context.formatPrice(price: ProductAggregations2.Price2): String =
		if (price.amount == Float.MAX_VALUE) {
			getString(R.string.text_app_price_max)
		} else {
			price.format(region)
		}

	/**
	 * Selection depends on whether selectedProduct is set: with isPDP, only ONLINE_ONLY and
	 * STORE_ONLY select the row; otherwise any non-null value except ONLINE_ONLY does. With no
	 * selected product, STORE_AND_ONLINE selects the row and ONLINE_ONLY leaves it plain.
	 */
	fun bindStockLabel(binding: SingleTextBinding, inventoryCondition: InventoryCondition?) {
		val isPDP =
			productListViewModel.selectedProduct.get() != null
		val isOnlineStock =
			if (isPDP) {
				inventoryCondition == InventoryCondition.ONLINE_ONLY || inventoryCondition == InventoryCondition.STORE_ONLY
			} else {
				inventoryCondition != InventoryCondition.ONLINE_ONLY
			}

		val isSet = inventoryCondition != null && isOnlineStock
		binding.setSelectedState(isSet)

		// A null condition is never selected and shows the same label as ONLINE_ONLY.
		binding.label.setText(
			when (inventoryCondition) {
				InventoryCondition.ONLINE_ONLY -> R.string.text_search_filter_online_store_stock
				InventoryCondition.STORE_ONLY -> R.string.text_search_filter_selected_store_stock
				InventoryCondition.STORE_AND_ONLINE -> R.string.text_search_filter_all_stock
				else -> R.string.text_search_filter_online_store_stock
			}
		)
	}

	/**
	 * Builds the taxonomy label from the four label fields, falling back to placeholder text when
	 * all are null.
	 */
	fun SingleTextBinding.bindSummaryText() {
		// Only a CategoryProductListModel supplies a current category; any other model, or a null
		// current category, gives an empty string.
		val value = productListViewModel.let {
			when (it) {
				is CategoryProductListModel -> it.currentCategory() ?: ""
				else -> ""
			}
		}

		// With no label set, showGenderCategory gives the two generic titles joined by " > ";
		// otherwise the current category is shown truncated, or the generic category title when it
		// is empty.
		if (listOfNotNull(genderLabel, categoryLabel, subcategoryLabel, additionalSubcategoryLabel).isEmpty()) {
			if (showGenderCategory) {
				label.text =
					root.context.getString(R.string.text_gender) + " > " + root.context.getString(R.string.text_category)
			} else {
				if (value.isNotEmpty()) {
					label.text = value.truncateLabel()
				} else {
					label.text = root.context.getString(R.string.text_category)
				}
			}
			return
		}

		// Every part is cut by truncateLabel before joining: gender "Women" with only subcategory
		// "Knitwear Cardigans" yields "Women > Knitwear C...".
		val android = genderLabel?.truncateLabel()
		var category = categoryLabel?.truncateLabel()
		val subcategory = subcategoryLabel?.truncateLabel()
		val additionalcategory = additionalSubcategoryLabel?.truncateLabel()

		// With neither gender nor category chosen, the generic category title stands in
		if (android.isNullOrEmpty() && category.isNullOrEmpty()) {
			category = root.context.getString(R.string.text_category)
		}

		// The most specific taxonomy level that is set follows the gender
		val newAdditionalSubcategory = additionalcategory ?: subcategory ?: category

		label.text = listOfNotNull(android, newAdditionalSubcategory).joinToString(" > ")

	}

	/**
	 * Keeps the first 10 characters and adds three dots only when text was cut: "Accessories" (11
	 * characters) becomes "Accessorie...", while "Shoes" stays as it is.
	 */
	fun String.truncateLabel(): String {
		return this.take(10) + if (this.length > 10) "..." else ""
	}

	companion object {
		/**
		 * Switches the label background between the selected and plain filter drawables; every
		 * summary method uses it to show whether the section has an active filter.
		 */
		fun SingleTextBinding.setSelectedState(isSet: Boolean) {
			label.background = androidx.core.content.ContextCompat.getDrawable(
				root.context,
				if (isSet) {
					R.drawable.bg_filter_item_selected
				} else {
					R.drawable.bg_filter_item
				}
			)
		}
	}
}
