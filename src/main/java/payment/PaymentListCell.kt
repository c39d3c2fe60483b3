/*
 * Serves seven kinds of list row from one adapter item. Each public constructor pairs a specific
 * view model with an item class and records a type constant, and getLayoutId picks the layout for
 * that type. bind casts the binding, view model and item back to their concrete classes and passes
 * them to the layout's generated setters. Payment method and setting rows rely on normal data
 * binding scheduling, while the four search suggestion rows flush their bindings at once.
 */
package payment

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import app.adapter.AdapterItem
import app.binding.ChoiceBinding
import app.binding.DualTextBinding
import app.binding.RadioOptionBinding2
import app.binding.SectionItemBinding
import app.binding.TextItemBinding3
import app.binding.TextPairBinding
import app.databinding.CreditCardItemBinding
import app.favorite.bridge.SearchViewModel
import app.model.home.IxtaVoSettingOption
import app.model.home.IxtaVoSettingViewModel
import app.model.home.VideoAutoPlayOption
import app.model.home.VideoAutoPlaySettingViewModel
import app.search2.KeywordSuggestionModel.CategoryEntry
import app.search2.KeywordSuggestionModel.CategoryItem
import app.search2.KeywordSuggestionModel.FeatureItem
import app.search2.KeywordSuggestionModel.KeywordEntry
import com.dorritor.ja.catalogue.R

class PaymentListCell
    : AdapterItem<ViewDataBinding> {
    companion object {
        private const val TYPE_PAYMENT_METHOD = 0

        private const val TYPE_IQ_CHAT_VISIBILITY_OPTION = 1

        private const val TYPE_VIDEO_AUTO_PLAY_OPTION = 2

        private const val CATEGORY_SUGGESTION = 3

        private const val SEARCH_CONDITIONS_SUGGESTION = 4

        private const val SUGGESTED_KEYWORD = 5

        private const val MATCHING_PRODUCTS = 6
    }

    // Set only through the typed constructors, so it is always one of the seven companion
    // constants; getLayoutId and bind must branch on it the same way.
    val type: Int

    val viewModel: ViewModel

    // Held as Any; bind's cast back to the class its constructor accepted cannot fail, since type
    // and item are always stored together.
    val item: Any

    // Private, so a type can never be paired with a mismatched view model or item.
    private constructor(
        type: Int,
        viewModel: ViewModel,
        item: Any
    ) {
        this.type = type
        this.viewModel = viewModel
        this.item = item
    }

    constructor(viewModel: CardListViewModel, paymentMethod: PaymentMethodType) : this(
        TYPE_PAYMENT_METHOD,
        viewModel,
        paymentMethod
    )

    constructor(viewModel: IxtaVoSettingViewModel, option: IxtaVoSettingOption) : this(
        TYPE_IQ_CHAT_VISIBILITY_OPTION,
        viewModel,
        option
    )

    constructor(viewModel: VideoAutoPlaySettingViewModel, option: VideoAutoPlayOption) : this(
        TYPE_VIDEO_AUTO_PLAY_OPTION,
        viewModel,
        option
    )

    constructor(viewModel: SearchViewModel, categorySuggestion: CategoryEntry) : this(
        CATEGORY_SUGGESTION,
        viewModel,
        categorySuggestion
    )

    // The four search constructors differ only in the item's static type, which picks the
    // overload: a KeywordEntry yields SUGGESTED_KEYWORD (5), a CategoryItem yields
    // MATCHING_PRODUCTS (6).
    constructor(viewModel: SearchViewModel, keywordSuggestion: FeatureItem) : this(
        SEARCH_CONDITIONS_SUGGESTION,
        viewModel,
        keywordSuggestion
    )

    constructor(viewModel: SearchViewModel, keywordSuggestion: KeywordEntry) : this(
        SUGGESTED_KEYWORD,
        viewModel,
        keywordSuggestion
    )

    constructor(viewModel: SearchViewModel, keywordSuggestion: CategoryItem) : this(
        MATCHING_PRODUCTS,
        viewModel,
        keywordSuggestion
    )

    // Because type never leaves 0..6, the else branch serves only MATCHING_PRODUCTS.
    override fun getLayoutId(): Int {
        return when (type) {
            TYPE_PAYMENT_METHOD ->
                R.layout.lib_payment_button_add_payment_method
            TYPE_IQ_CHAT_VISIBILITY_OPTION ->
                R.layout.cell_iq_chat_setting_menu_item
            TYPE_VIDEO_AUTO_PLAY_OPTION ->
                R.layout.cell_video_setting_menu_item
            CATEGORY_SUGGESTION ->
                R.layout.cell_category_suggestion
            SEARCH_CONDITIONS_SUGGESTION ->
                R.layout.cell_feature_suggestion
            SUGGESTED_KEYWORD ->
                R.layout.cell_keyword_suggestion
            else ->
                R.layout.cell_product_suggestion
        }
    }

    // Expects a binding inflated from getLayoutId's layout; a binding of any other generated class
    // makes the first cast throw ClassCastException.
    override fun bind(binding: ViewDataBinding, position: Int) {
        when (type) {
            TYPE_PAYMENT_METHOD -> {
                val b = binding as CreditCardItemBinding
                b.setViewModel(viewModel as CardListViewModel)
                b.setCardItem(item as PaymentMethodType)
            }
            TYPE_IQ_CHAT_VISIBILITY_OPTION -> {
                val b = binding as ChoiceBinding
                val option = item as IxtaVoSettingOption
                // The last option shows checked and unselected, and every other option shows
                // selected and unchecked: isLast true gives selected false and checked true.
                val isEnabled = option.isLast
                b.setGroup(viewModel as IxtaVoSettingViewModel)
                b.setChoice(option)
                b.setSelected(!isEnabled)
                b.setChecked(isEnabled)
            }
            TYPE_VIDEO_AUTO_PLAY_OPTION -> {
                val b = binding as RadioOptionBinding2
                val option = item as VideoAutoPlayOption
                val isEnabled = option.isLast
                b.setChoice(viewModel as VideoAutoPlaySettingViewModel)
                b.setOption(option)
                b.setSelected(!isEnabled)
                b.setChecked(isEnabled)
            }
            CATEGORY_SUGGESTION -> {
                val b = binding as TextPairBinding
                b.setFirst(item as CategoryEntry)
                b.setSecond(viewModel as SearchViewModel)
                // executePendingBindings applies the new variables immediately instead of waiting
                // for the next frame.
                b.executePendingBindings()
            }
            SEARCH_CONDITIONS_SUGGESTION -> {
                val b = binding as SectionItemBinding
                b.setItem(item as FeatureItem)
                b.setState(viewModel as SearchViewModel)
                b.executePendingBindings()
            }
            SUGGESTED_KEYWORD -> {
                val b = binding as TextItemBinding3
                b.setOption(item as KeywordEntry)
                b.setViewModel(viewModel as SearchViewModel)
                b.executePendingBindings()
            }
            else -> {
                val b = binding as DualTextBinding
                b.setItem(item as CategoryItem)
                b.setViewModel(viewModel as SearchViewModel)
                b.executePendingBindings()
            }
        }
    }
}
