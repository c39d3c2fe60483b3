/*
 * Holds the product list screen's bindable state: text fields, a rating, flags, a list of sample
 * product strings and a load count starting at 1. It also exposes three Boolean event streams for
 * up-arrow, item and heist clicks. Every field starts with a value, so bindings can read it before
 * any data arrives; isLocalDNA starts from ObservableBoolean's default of false.
 */
package app.provider

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.lifecycle.ViewModel
import subjects.StateSubject

class ProductListViewModel : ViewModel() {
    val title = ObservableField("")

    val subTitle = ObservableField("")

    val productClassificationTab = ObservableField("")

    val productRating = ObservableFloat(0.0F)

    val firstDefaultImg = ObservableField("")

    val swipeLoadedProducts = ObservableBoolean(false)

    val sampleProducts = ObservableArrayList<String>()

    val isRunningPreloadAdapter = ObservableBoolean(false)

    val loadCount = ObservableField(1)

    val isLocalDNA = ObservableBoolean()

    val detailContentsGender = ObservableField<String>("")

    val detailContentsClass = ObservableField<String>("")

    val detailContentsStyle = ObservableField<String>("")

    val category = ObservableField<String>("")

    val showSearchView = ObservableField<Boolean>(false)

    val storeName = ObservableField("")

    val onlyShowAdjust = ObservableBoolean(false)

    val isAlwaysVisibleBriefcaseIcon = ObservableBoolean(false)

    val upArrowClick = StateSubject<Boolean>()

    val itemClick = StateSubject<Boolean>()

    val heistClick = StateSubject<Boolean>()
}
