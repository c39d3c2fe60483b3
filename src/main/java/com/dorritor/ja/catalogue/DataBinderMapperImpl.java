/*
 * Maps this module's data-bound layout resources to the generated binding classes that the Android
 * data binding library asks for. A static table turns each R.layout id into an internal number
 * from 1 to 307. getDataBinder splits that number into blocks of fifty. It handles blocks 0, 1 and
 * 6 in its own switch and hands blocks 2 to 5 to four static helpers. Each case checks the root
 * view's tag against the layout's default tag before it constructs the binding. getLayoutId works
 * the other way, from a tag string to an R.layout id, through the nested LayoutTagLookup map; any
 * layout not listed yields null or 0, which leaves it to other mappers such as those returned by
 * collectDependencies.
 */
package com.dorritor.ja.catalogue;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AccordionBinding;
import app.binding.AccountHeaderBinding;
import app.binding.AccountMenuBinding;
import app.binding.AccountMenuBinding2;
import app.binding.AccountMenuBinding3;
import app.binding.AlertDialogBinding;
import app.binding.AnimationBinding;
import app.binding.AppBarBinding;
import app.binding.AppBarBinding2;
import app.binding.AppBarBinding4;
import app.binding.AppBarBinding5;
import app.binding.AppBarBinding8;
import app.binding.AppBarRecyclerBinding;
import app.binding.AppBarRecyclerBinding2;
import app.binding.AppBarTabsBindingImpl;
import app.binding.AppInfoCardBinding;
import app.binding.BenefitDialogBinding;
import app.binding.BottomNavBinding;
import app.binding.BottomNavigationBinding;
import app.binding.ButtonBinding2;
import app.binding.ButtonBinding3;
import app.binding.ButtonCardBinding;
import app.binding.CardBinding;
import app.binding.CardItemBinding;
import app.binding.CartBadgeBinding;
import app.binding.CartItemBinding;
import app.binding.CatalogueToolbarBinding;
import app.binding.CategoriesBinding;
import app.binding.CategoryGroupBinding;
import app.binding.CategoryListBinding;
import binding.CellStoreBinding;
import app.binding.CellStoreEmptyBinding;
import app.binding.CheckBackgroundBinding;
import app.binding.CheckBoxBinding3;
import app.binding.CheckBoxBinding4;
import app.binding.CheckBoxBinding9;
import app.binding.CheckableItemBinding;
import app.binding.CheckboxBinding;
import app.binding.CheckedRadioButtonBinding;
import app.binding.ClickableItemBinding;
import app.binding.CloseBinding;
import app.binding.CloseButtonBinding;
import app.binding.CloseOkBinding;
import app.binding.CollapsingToolbarBinding;
import app.binding.CollectionBinding;
import app.binding.CollectionBinding2;
import app.binding.ColorSwatchBinding;
import app.binding.ColorSwatchBinding2;
import app.binding.ConstraintBinding;
import app.binding.ConstraintContainerBinding;
import app.binding.ConstraintPanelBinding;
import app.binding.ContainerBinding;
import app.binding.ContentItemBinding;
import app.binding.ContentListBinding;
import app.binding.CoordinatorBinding2;
import app.binding.CoordinatorBinding4;
import app.binding.DescriptionBinding;
import app.binding.DescriptionBinding2;
import app.binding.DetailLayoutBinding;
import app.binding.DialogBinding;
import app.binding.DimensionBinding;
import app.binding.DividerBinding;
import app.binding.EcMigrationTooltipBinding;
import app.binding.EmptyStateBinding;
import app.binding.ErrorBinding;
import app.binding.ErrorButtonBinding;
import app.binding.ErrorButtonBinding2;
import app.binding.ErrorButtonBinding3;
import app.binding.ErrorButtonBinding4;
import app.binding.ErrorButtonBinding5;
import app.binding.ErrorRetryBinding;
import app.binding.ErrorTextBinding;
import app.binding.ExpandableBinding;
import app.binding.ExpandableCardBinding2;
import app.binding.FabBinding2;
import app.binding.FashionTasteBinding;
import app.binding.FavoriteColorBinding;
import app.binding.FavoriteItemBinding2;
import app.binding.FavoriteLabelBinding;
import app.binding.FavoriteProductItemBindingImpl;
import app.binding.FavoritesBinding;
import app.binding.FilterBinding;
import app.binding.FilterBinding2;
import app.binding.FilterItemBinding;
import app.binding.FilterSectionsBinding;
import app.binding.FilterSpinnerBinding;
import app.binding.FlexboxBinding3;
import app.binding.FlutterContainerBinding;
import app.binding.FrameBinding2;
import app.binding.FrameBinding3;
import app.binding.FrameBinding4;
import app.binding.FrameContentBinding;
import app.binding.GenderTabsBinding;
import app.binding.GridBinding;
import app.binding.HeaderBinding3;
import app.binding.HistoryHeaderBinding;
import app.binding.HistoryItemBinding;
import app.binding.HomeBannerBinding2;
import app.binding.HomeBannerBinding3;
import app.binding.HomeBannerBinding4;
import app.binding.HomeBinding6;
import app.binding.HomeCardBinding;
import app.binding.HomeContentBinding;
import app.binding.HomeFeatureBinding;
import app.binding.HomeGendersBinding;
import app.binding.HomeHeaderBinding;
import app.binding.HomeInfoBinding;
import app.binding.HomeItemBinding2;
import app.binding.HomeItemBinding4;
import app.binding.HomeItemBinding5;
import app.binding.HomeProductBinding2;
import app.binding.HomeProductBindingImpl;
import app.binding.HomeSearchBinding;
import app.binding.HomeSectionBinding;
import app.binding.HomeSectionBinding2;
import app.binding.HomeShortcutsBinding;
import app.binding.HomeTitleBinding;
import app.binding.IconCardBinding;
import app.binding.IconCellBinding;
import app.binding.IconImageBinding;
import app.binding.IconItemBinding;
import app.binding.IconsBinding;
import app.binding.ImageBinding;
import app.binding.ImageButtonBinding2;
import app.binding.ImageCardBinding2;
import app.binding.ImageGalleryBinding;
import app.binding.ImageGridBinding;
import app.binding.ImageItemBinding;
import app.binding.ImageItemBinding2;
import app.binding.ItemCheckboxBinding;
import app.binding.ItemDividerBinding;
import app.binding.ItemFrameBinding;
import app.binding.ItemGroupBinding;
import app.binding.ItemImageBinding3;
import app.binding.ItemProductInfoBinding;
import app.binding.ItemResultCountBinding;
import app.binding.ItemTextBinding;
import app.binding.ItemsContainerBinding;
import app.binding.ItemsListBinding;
import app.binding.LabelBinding2;
import app.binding.LabelBinding3;
import app.binding.LanguageIconBinding;
import app.binding.ListBinding3;
import app.binding.ListBinding4;
import app.binding.ListPageBinding;
import app.binding.QuaroVexBannerBinding;
import app.binding.LoadingBinding;
import app.binding.LoginPromoBinding;
import app.binding.LogoAnimationBinding;
import app.binding.LogoutDialogBinding;
import app.binding.MainScreenBinding;
import app.binding.MainScreenBinding2;
import app.binding.MediaControlBinding;
import app.binding.MemberHomeBinding;
import app.binding.MembershipBinding;
import app.binding.MembershipTabsBinding;
import app.binding.MenuItemBinding;
import app.binding.MenuItemBinding2;
import app.binding.MenuItemBinding3;
import app.binding.MessageBinding;
import app.binding.MessageBoxBinding;
import app.binding.MultiViewBinding;
import app.binding.NoImageBinding;
import app.binding.NoticeBinding;
import app.binding.NotificationCheckBinding;
import app.binding.OfflineDialogBinding;
import app.binding.OnboardingPushBinding;
import app.binding.OrderDetailBinding;
import app.binding.OrderStatusBinding;
import app.binding.OrderStatusBinding2;
import app.binding.PageSummaryBinding;
import app.binding.PagerBinding;
import app.binding.PersonalizedStoreBinding;
import binding.PlaceholderBinding;
import app.binding.PlaceholderBinding2;
import app.binding.PriceRangeBinding;
import app.binding.PriceSummaryBinding;
import app.binding.PriceTextBinding;
import app.binding.ProductBrightenBinding;
import app.binding.ProductComparisonBinding;
import app.binding.ProductDetailBinding;
import app.binding.ProductDetailBinding3;
import app.binding.ProductDetailBinding4;
import app.binding.ProductDetailContentBinding;
import app.binding.ProductImageBinding;
import app.binding.ProductInfoBinding;
import app.binding.ProductInfoBinding3;
import app.binding.ProductItemBinding;
import app.binding.ProductItemBinding3;
import app.binding.ProductItemBinding4;
import app.binding.ProductItemBinding7;
import app.binding.ProductItemBinding8;
import app.binding.ProductItemBinding9;
import app.binding.ProductItemBinding10;
import app.binding.ProductItemBinding11;
import app.binding.ProductItemBinding12;
import app.binding.ProductItemBinding14;
import app.binding.ProductItemBinding15;
import app.binding.ProductItemBinding16;
import app.binding.ProductListBinding;
import app.binding.ProductListBinding4;
import app.binding.ProductListBinding5;
import app.binding.ProductListBinding6;
import app.binding.ProductListSearchBinding;
import app.binding.ProductListSearchBinding2;
import app.binding.ProductSelectBinding;
import app.binding.ProductSummaryBinding2;
import app.binding.ProductTextItemBinding;
import app.binding.ProductTileBinding;
import app.binding.ProductToolbarBinding;
import app.binding.ProgressRefreshBinding;
import app.binding.PurchaseBinding;
import app.binding.QuantityListBinding;
import app.binding.RadioButtonBinding;
import app.binding.ProductItemBinding5;
import app.binding.RadioFilterBinding2;
import app.binding.RadioItemBinding;
import app.binding.RadioItemBinding2;
import app.binding.RadioItemBinding3;
import app.binding.RatingBinding2;
import app.binding.RatingDialogBinding;
import app.binding.RecyclerBinding3;
import app.binding.RecyclerBinding5;
import app.binding.RecyclerBinding7;
import app.binding.RecyclerBinding9;
import app.binding.RecyclerContainerBinding;
import app.binding.RecyclerListBinding2;
import app.binding.RecyclerListBinding4;
import app.binding.RecyclerListBinding6;
import app.binding.RecyclerOnlyBinding;
import app.binding.RecyclerViewBinding2;
import app.binding.ReviewItemBinding;
import app.binding.RootLayoutBinding;
import app.binding.ScrollableListBinding;
import app.binding.SearchBarBinding;
import app.binding.SearchBarBinding2;
import app.binding.SearchBarBinding3;
import app.binding.SearchBinding;
import app.binding.SearchByOtherBinding;
import app.binding.SearchFieldBinding;
import app.binding.SearchHistoryBinding;
import app.binding.SearchNotFoundBinding;
import app.binding.SearchResultBinding;
import app.binding.SearchResultBinding2;
import app.binding.SearchResultBindingImpl;
import app.binding.SearchResultsBinding;
import app.binding.SearchScreenBinding;
import app.binding.SearchToolbarBinding;
import app.binding.SelectableItemBinding;
import app.binding.SheetMessageBinding;
import app.binding.ShimmerBinding;
import app.binding.ShimmerPlaceholderBinding;
import app.binding.SimilarItemsBinding;
import app.binding.SimpleListBinding;
import app.binding.SingleListBinding;
import app.binding.SingleTextBinding;
import app.binding.SingleTextBinding3;
import app.binding.SingleViewBinding;
import app.binding.SpacerTextBinding;
import app.binding.StepperBinding;
import app.binding.StickyHeaderListBinding;
import app.binding.StockCheckboxBindingImpl;
import app.binding.StockSearchFilterBinding;
import app.binding.StoreInventoryItemBinding;
import app.binding.StoreInventorySectionBinding;
import app.binding.StoreListProductBinding;
import app.binding.StoreLocationBinding;
import app.binding.StorePickupBinding;
import app.binding.StoreProductItemBinding;
import app.binding.StoreSearchBinding;
import app.binding.StoreSearchBinding2;
import app.binding.StoreSelectionBinding3;
import app.binding.StoreSelectionBinding6;
import app.binding.StoreSelectionItemBinding;
import app.binding.StoresListBinding;
import app.binding.SuggestionHeaderBinding;
import app.binding.SuggestionHeaderBinding2;
import app.binding.SuggestionItemBinding;
import app.binding.SuggestionItemBinding2;
import app.binding.SuggestionItemBinding3;
import app.binding.SuggestionsBinding;
import app.binding.TabPagerBinding;
import app.binding.TextBinding;
import app.binding.TextInfoBinding;
import app.binding.TextRowBinding;
import app.binding.TextValueBinding;
import app.binding.ThreeImageBinding2;
import app.binding.TickerBinding;
import app.binding.TitleBinding;
import app.binding.TitleBinding2;
import app.binding.TitleContentBinding;
import app.binding.TitleSubtitleBinding;
import app.binding.TitleTextBinding3;
import app.binding.ToolTipBinding;
import app.binding.ToolbarBinding;
import app.binding.ToolbarContainerBinding;
import app.binding.TrendingWordBinding;
import app.binding.VideoBannerBinding2;
import app.binding.VideoBinding;
import app.binding.VideoPlayerBinding;
import binding.ViewCartNewRecommendationItemBinding;
import binding.ViewWithdrawalFromAppMembershipBinding;
import app.binding.WebContentBinding;
import app.binding.WelcomeCouponBinding;
import app.binding.WishlistCellBinding;
import app.binding.WishlistCheckBoxBinding;
import app.binding.WithdrawalBinding;

/**
 * Extends the library's DataBinderMapper, and every override here is final. The only shared state
 * is the two static tables. Both are written only during class initialisation, so they are
 * complete before any method can read them. R here is the package's own resource class, since it
 * is not imported.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keyed by R.layout id, with an internal number from 1 to 307 as the value. SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder treats that as "not this mapper's layout". Each
   * number must be unique and must lie in the block that holds its case. Number n goes to block (n
   * - 1) / 50, so giving a layout a new number also means moving its case to the method or switch
   * for the new block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(306);

  static {
    // Numbers are given in the alphabetical order of the layout names, starting from 1.
    // SparseIntArray keeps its keys sorted on its own, so the order of these puts has no effect on
    // lookups; only the value stored matters. Number 1 gives (1 - 1) / 50 = 0, the first inline
    // block.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bopus, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_link, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fragment_container, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personalized_store, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_search, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_startup, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_store_mode_flutter, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 10);
    // The activity_ layouts take 1 to 10, and the cell_ layouts begin at 11.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_account_menu_item, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_account_menu_item_with_sub_title, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_account_menu_section_header, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_app_setting_menu_item, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_banner_image, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_cart, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_cart_frequently_bought, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_category_banner, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_category_suggestion, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_favorite_action_menu, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_favorite_action_menu_loading, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_favorite_failure, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_favorite_product, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_favorite_product_empty, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_favorite_product_placeholder, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_favorite_size_sku, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_favorite_sku, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_feature_suggestion, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_filter_color_checkbox, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_filter_expandable, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_filter_flag_checkbox, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_filter_group, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_filter_item, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_filter_size_checkbox, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_flower_add_to_cart_description_item, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_flower_add_to_cart_section, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_banner, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_banner_collection, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_category, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_category_group, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_category_item, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_category_module_item_view, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_category_module_view, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_emergency, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_footer, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_gap, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_header, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_image_plus_text, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_link_list, 49);
    // Number 50 is the last in block 0, since integer division gives (50 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_link_text, 50);
    // Number 51 starts block 1, since (51 - 1) / 50 = 1. That block is still handled inline in
    // getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_media_banner, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_media_banner_horizontal_pager_item, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_media_banner_vertical_link_text, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_media_banner_vertical_pager_item, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_media_carousel, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_new_recommendation, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_no_item, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_personalized_store, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_product_collection, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_product_simple, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_ranking, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_recently_viewed, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_recommendation, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_home_single_media, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_iq_chat_setting_menu_item, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_keyword_suggestion, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_list_empty, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_loading_now, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_member_icon_item, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_member_item, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_member_payment_button, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_member_product_collection, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_message_empty, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_message_failure, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_message_history, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_message_placeholder, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_category_empty, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_banner, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_button, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_category, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_category_item, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_image_plus_text_3_column_item, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_image_plus_text_3_column_small_item, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_image_plus_text_collection_header, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_image_plus_text_container, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_link_list, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_link_list_item, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_single_media, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_single_media_item, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_subtitle_module, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_title_module, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_home_video_plus_text_container, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_onboarding_category_item, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_onboarding_fashion_taste_header_item, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_onboarding_fashion_taste_item, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_new_onboarding_gender_item, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_no_search_suggstion, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_normal_order, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_offline, 99);
    // Number 100 closes block 1: (100 - 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_order_status_empty, 100);
    // Number 101 opens block 2, since (101 - 1) / 50 = 2. getDataBinder sends that block to
    // createCellBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_price_add_to_cart, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_category_search, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_category_search_failure, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_category_search_new, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_category_search_placeholder, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_empty, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_failure, 108);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_item_margin, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_item_similar_product_the_product_you_are_viewing, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_item_store_inventory_status, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_item_store_inventory_status_placeholder, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_placeholder, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_recommendation, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_search, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_search_failure, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_search_placeholder, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_similar, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_sub_category_search, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_sub_category_search_placeholder, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_suggestion, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_product_title_item, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_provisional_order, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_quantity_item, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_query_relaxation_content, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_query_relaxation_search_by_other, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ranking_product, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_ranking_product_footer, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_recommend_store_description, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_recommend_store_header, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_recommend_store_item_margin, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_review, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_review_failure, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_search_history, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_selectable_bottom_sheet, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_shopping_preference_item, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_status_bar_notch, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_change_sku_color, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_change_sku_group, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_change_sku_length, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_change_sku_size, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_empty, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_failure, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_list_filter_department_checkbox, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_list_filter_group, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_list_filter_parking_checkbox, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_list_filter_store_prefecture_radio, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_list_filter_store_type_radio, 149);
    // Number 150 is the last one createCellBinding handles: (150 - 1) / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_list_placeholder, 150);
    // Number 151 gives block 3, which goes to createDialogBinding even though this layout is a
    // cell. The helper is chosen by number alone, not by the layout's name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_placeholder, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_selection, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_selection_description, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_selection_filter, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_selection_location, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_selection_product, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_selection_search, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_selection_selected_store, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_store_selection_store_list, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_style_hint_result_empty_description, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_suggestion_header, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_top_celler_search_by_others, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_trending_words, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_user_styling_list_item, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_video_setting_menu_item, 165);
    // Number 166 is the one layout here with neither a cell_ nor a dialog_ prefix, and it sits
    // between the two groups alphabetically. It is still in block 3 and so goes to
    // createDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_search, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_access_restriction, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back_in_stock_register_completed, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cart_added, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_enable_push_notification, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favorite_action_menu, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_favorite_sku_action_menu, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_feedback, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_filter, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gender_switch, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_image_only, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_offline_error_bottom_sheet, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_and_pick_bottom_sheet, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_setting_bottom_sheet, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pickup_store_change_bottom_sheet, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_promotional_info_banner, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_quantity, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selectable_bottom_sheet, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_message_bottom_sheet, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_change_sku, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_checkin_complete, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_inventory_purchase, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store_list_filter, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welcome_coupon_appeal, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw_payment, 190);
    // The fragment_ layouts start at 191, so the first ten of them, up to 200, are still handled
    // by createDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_logout, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_setting, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_setting, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_category, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_child_category_content, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_product_list, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flutter_navigation, 199);
    // Number 200 ends block 3 and the range of createDialogBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_force_update, 200);
    // Number 201 gives block 4, which goes to createFragmentBinding. That block also covers the
    // home_placeholder, layout_ and first view_ entries, up to 250.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iq_chat_setting, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_maintenance_mode, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_history, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message_list, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_category_content, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_setting_recheck, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_status_list, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdp_layout, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personalized_store, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_frequently_bought, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_recentlyviewed, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_recommendation, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_list_tab, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_search, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ranking_list_tab, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_contents, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_suggestion, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shopping_preference_setting, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_single_filter, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_store_selection, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_style_hint_all_filter, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_style_hint_list, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_style_hint_single_filter, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_setting, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_withdrawal_from_app_membership, 231);
    // Number 232 sits between the fragment_ and layout_ groups alphabetically, and it still
    // belongs to block 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_placeholder, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_navigation, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_navigation_with_search_bar, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_search_bar, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cart_with_badge, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_spinner_gender_tutorial, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_iq_icon_with_badge, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_banner_normal, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_banner_normal_with_price, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_banner_separate_normal, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_banner_separate_normal_with_price, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_promotion_banner, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_notification_with_badge, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_page_tab, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_list_footer, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_list_search_by_other, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wishlist_menu, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_account_logged_out, 249);
    // Number 250 ends block 4: (250 - 1) / 50 = 4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_account_menu, 250);
    // Number 251 gives block 5, which createViewBinding handles up to 300.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_icon, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_app_toolbar, 252);
    // Number 253 is the one layout that getDataBinder's View[] overload also accepts, since it can
    // be bound from several root views.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_barcode, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_cart_new_recommendation_item, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_category_banner, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ec_migration_tooltip, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_flag, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_gender_spinner_tutorial_text, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_media_banner_item, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_product_recently_viewed_item, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_ranking_item, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_home_top_banner, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_iq_chat_button, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_iq_description_tooltip_floating, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_iq_description_tooltip_navigation, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_live_station_banner, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_member_barcode_card, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_member_ticker_information_bar, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_membership_personalized_store_banner, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_message_banner, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_order_status_require_login, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_price, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_category_search, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_container, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_filter, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_sort, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_store_inventory, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_list_top_seller_item, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progressbar, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_query_relaxation_item, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_ranking_list_container, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recommend_store_list_group, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_review_rating, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_filter_color, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_filter_flag, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_filter_price, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_filter_size, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_filter_store, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_filter_taxonomy, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_history, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_history_header, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_search_toolbar, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_spinner_dropdown_text, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_spinner_text, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_list_filter_group, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_list_filter_search, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_list_product, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_store_selection_search, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_style_hint_filter_color_list, 299);
    // Number 300 is the last in block 5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_style_hint_filter_gender_list, 300);
    // Number 301 gives (301 - 1) / 50 = 6, the inline block at the end of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_style_hint_list_item_count, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tooltip, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vertical_pager_indicator_black, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_vertical_pager_indicator_item, 304);
    // Number 305 is used by a case that names its binding class in full rather than through an
    // import.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_withdrawal_from_app_membership, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_navigation, 306);
    // Added after web_navigation, out of alphabetical order, and given the next free number, 307.
    // It still falls in block 6, since (307 - 1) / 50 = 6. Later layouts could take 308 up to 350
    // before a block 7 case would be needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_cart_frequently_bought_item, 307);
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Every local BR id converts to null, because this mapper keeps no BR names.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. The list is built anew on each
    // call, so no list is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The library's base-adapters mapper comes first, and the list keeps the mappers in the order
    // they are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Two further module mappers are added after it. Each one covers the layouts of its own
    // module, and this class never looks inside them.
    result.add(new com.quamenix.design.DataBinderMapperImpl());
    result.add(new com.quamenix.uqpay.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // layoutId is an R.layout id, and the lookup turns it into the internal number, or 0 when the
    // id is absent. For example, R.layout.cell_cart gives 16.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout skips every check, including the tag check, and reaches the final return
    // null. A view with no tag therefore only fails here when its layout belongs to this mapper.
    if(localizedLayoutId > 0) {
      // The root's tag decides whether the root came from the layout this case expects. The same
      // tag strings are keys in LayoutTagLookup.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to any binding. It fails at once
      // with a plain RuntimeException, not with the IllegalArgumentException used when a tag is
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are handled in blocks of 50
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers numbers 1 to 50, and the inner switch has a case for each one. Every case
        // either returns or throws, so none falls through into the next.
        case 0:
          switch(localizedLayoutId) {
            // Number 1. Only this exact default tag is accepted; any other value, including the
            // same layout name with a different suffix, reaches the throw below.
            case 1: {
              // The literal stands on the left of equals, so a tag of any type, or one that
              // differs, just gives false. Nothing is cast and no null check is needed.
              if ("layout/activity_bopus_0".equals(tag)) {
                return new FrameContentBinding(view, component);
              }
              // The message joins the received tag through string concatenation, so a tag that is
              // not a string appears through its toString.
              throw new IllegalArgumentException("The tag for activity_bopus is invalid. Received: " + tag);
            }
            // Number 2. Like every case, it gets the same view and component that were passed to
            // getDataBinder.
            case 2: {
              if ("layout/activity_deep_link_0".equals(tag)) {
                return new ContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_deep_link is invalid. Received: " + tag);
            }
            case 3: {
              if ("layout/activity_fragment_container_0".equals(tag)) {
                return new FrameBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_fragment_container is invalid. Received: " + tag);
            }
            // Number 4, for activity_home. Each layout has exactly one binding class, so there is
            // no choice to make beyond the tag check.
            case 4: {
              if ("layout/activity_home_0".equals(tag)) {
                return new BottomNavBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            }
            case 5: {
              if ("layout/activity_personalized_store_0".equals(tag)) {
                return new FrameBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_personalized_store is invalid. Received: " + tag);
            }
            case 6: {
              if ("layout/activity_product_search_0".equals(tag)) {
                return new CoordinatorBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_product_search is invalid. Received: " + tag);
            }
            case 7: {
              if ("layout/activity_setting_0".equals(tag)) {
                return new ToolbarContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            }
            case 8: {
              if ("layout/activity_startup_0".equals(tag)) {
                return new AnimationBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
            }
            // Number 9. A root inflated from any other activity layout carries a different tag and
            // is rejected here, even if the two layouts look alike.
            case 9: {
              if ("layout/activity_store_mode_flutter_0".equals(tag)) {
                return new ItemFrameBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_store_mode_flutter is invalid. Received: " + tag);
            }
            case 10: {
              if ("layout/activity_webview_0".equals(tag)) {
                return new CoordinatorBinding4(view, component);
              }
              throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
            }
            // Number 11, the first cell_ layout. The ten activity_ layouts before it use numbers 1
            // to 10.
            case 11: {
              if ("layout/cell_account_menu_item_0".equals(tag)) {
                return new AccountMenuBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_account_menu_item is invalid. Received: " + tag);
            }
            case 12: {
              if ("layout/cell_account_menu_item_with_sub_title_0".equals(tag)) {
                return new AccountMenuBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_account_menu_item_with_sub_title is invalid. Received: " + tag);
            }
            case 13: {
              if ("layout/cell_account_menu_section_header_0".equals(tag)) {
                return new DividerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_account_menu_section_header is invalid. Received: " + tag);
            }
            case 14: {
              if ("layout/cell_app_setting_menu_item_0".equals(tag)) {
                return new MenuItemBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_app_setting_menu_item is invalid. Received: " + tag);
            }
            case 15: {
              if ("layout/cell_banner_image_0".equals(tag)) {
                return new ImageBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_banner_image is invalid. Received: " + tag);
            }
            case 16: {
              if ("layout/cell_cart_0".equals(tag)) {
                return new CartItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_cart is invalid. Received: " + tag);
            }
            case 17: {
              if ("layout/cell_cart_frequently_bought_0".equals(tag)) {
                return new RecyclerBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_cart_frequently_bought is invalid. Received: " + tag);
            }
            case 18: {
              if ("layout/cell_category_banner_0".equals(tag)) {
                return new MediaControlBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_category_banner is invalid. Received: " + tag);
            }
            case 19: {
              if ("layout/cell_category_suggestion_0".equals(tag)) {
                return new SuggestionItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_category_suggestion is invalid. Received: " + tag);
            }
            // Number 20. Its loading variant at 21 is a separate layout with its own tag, so a
            // loading root is never bound with this case's binding.
            case 20: {
              if ("layout/cell_favorite_action_menu_0".equals(tag)) {
                return new WishlistCellBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_action_menu is invalid. Received: " + tag);
            }
            case 21: {
              if ("layout/cell_favorite_action_menu_loading_0".equals(tag)) {
                return new ThreeImageBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_action_menu_loading is invalid. Received: " + tag);
            }
            case 22: {
              if ("layout/cell_favorite_failure_0".equals(tag)) {
                return new ErrorRetryBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_failure is invalid. Received: " + tag);
            }
            // Number 23. The empty and placeholder versions of this cell, at 24 and 25, are
            // separate entries with their own tags and binding classes.
            case 23: {
              if ("layout/cell_favorite_product_0".equals(tag)) {
                return new ProductItemBinding10(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_product is invalid. Received: " + tag);
            }
            case 24: {
              if ("layout/cell_favorite_product_empty_0".equals(tag)) {
                return new CardItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_product_empty is invalid. Received: " + tag);
            }
            case 25: {
              if ("layout/cell_favorite_product_placeholder_0".equals(tag)) {
                return new ProductItemBinding11(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_product_placeholder is invalid. Received: " + tag);
            }
            case 26: {
              if ("layout/cell_favorite_size_sku_0".equals(tag)) {
                return new FavoriteItemBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_size_sku is invalid. Received: " + tag);
            }
            case 27: {
              if ("layout/cell_favorite_sku_0".equals(tag)) {
                return new ProductSummaryBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_favorite_sku is invalid. Received: " + tag);
            }
            case 28: {
              if ("layout/cell_feature_suggestion_0".equals(tag)) {
                return new SuggestionItemBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_feature_suggestion is invalid. Received: " + tag);
            }
            // Numbers 29 to 34 are the filter cells. Each tag names its own layout, so a root from
            // a sibling filter layout is rejected here.
            case 29: {
              if ("layout/cell_filter_color_checkbox_0".equals(tag)) {
                return new CheckBackgroundBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_color_checkbox is invalid. Received: " + tag);
            }
            case 30: {
              if ("layout/cell_filter_expandable_0".equals(tag)) {
                return new ExpandableBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_expandable is invalid. Received: " + tag);
            }
            case 31: {
              if ("layout/cell_filter_flag_checkbox_0".equals(tag)) {
                return new CheckBoxBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_flag_checkbox is invalid. Received: " + tag);
            }
            case 32: {
              if ("layout/cell_filter_group_0".equals(tag)) {
                return new AccordionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_group is invalid. Received: " + tag);
            }
            case 33: {
              if ("layout/cell_filter_item_0".equals(tag)) {
                return new FilterItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_item is invalid. Received: " + tag);
            }
            case 34: {
              if ("layout/cell_filter_size_checkbox_0".equals(tag)) {
                return new CheckboxBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_filter_size_checkbox is invalid. Received: " + tag);
            }
            case 35: {
              if ("layout/cell_flower_add_to_cart_description_item_0".equals(tag)) {
                return new NoticeBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_flower_add_to_cart_description_item is invalid. Received: " + tag);
            }
            case 36: {
              if ("layout/cell_flower_add_to_cart_section_0".equals(tag)) {
                return new ItemCheckboxBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_flower_add_to_cart_section is invalid. Received: " + tag);
            }
            // Number 37. The banner collection at 38 is checked on its own and is not merged with
            // this case.
            case 37: {
              if ("layout/cell_home_banner_0".equals(tag)) {
                return new ImageButtonBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_banner is invalid. Received: " + tag);
            }
            case 38: {
              if ("layout/cell_home_banner_collection_0".equals(tag)) {
                return new HomeShortcutsBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_banner_collection is invalid. Received: " + tag);
            }
            case 39: {
              if ("layout/cell_home_category_0".equals(tag)) {
                return new ItemsContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category is invalid. Received: " + tag);
            }
            case 40: {
              if ("layout/cell_home_category_group_0".equals(tag)) {
                return new CategoryGroupBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category_group is invalid. Received: " + tag);
            }
            case 41: {
              if ("layout/cell_home_category_item_0".equals(tag)) {
                return new TitleBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category_item is invalid. Received: " + tag);
            }
            case 42: {
              if ("layout/cell_home_category_module_item_view_0".equals(tag)) {
                return new HomeSectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category_module_item_view is invalid. Received: " + tag);
            }
            case 43: {
              if ("layout/cell_home_category_module_view_0".equals(tag)) {
                return new ContentListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_category_module_view is invalid. Received: " + tag);
            }
            case 44: {
              if ("layout/cell_home_emergency_0".equals(tag)) {
                return new ButtonCardBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_emergency is invalid. Received: " + tag);
            }
            case 45: {
              if ("layout/cell_home_footer_0".equals(tag)) {
                return new TextBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_footer is invalid. Received: " + tag);
            }
            case 46: {
              if ("layout/cell_home_gap_0".equals(tag)) {
                return new PlaceholderBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_gap is invalid. Received: " + tag);
            }
            case 47: {
              if ("layout/cell_home_header_0".equals(tag)) {
                return new SingleTextBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_header is invalid. Received: " + tag);
            }
            case 48: {
              if ("layout/cell_home_image_plus_text_0".equals(tag)) {
                return new HomeInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_image_plus_text is invalid. Received: " + tag);
            }
            case 49: {
              if ("layout/cell_home_link_list_0".equals(tag)) {
                return new HomeItemBinding5(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_link_list is invalid. Received: " + tag);
            }
            // Number 50, the last case of block 0. Number 51 is handled in the next block's
            // switch.
            case 50: {
              if ("layout/cell_home_link_text_0".equals(tag)) {
                return new ProductTileBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_link_text is invalid. Received: " + tag);
            }
          }
          // Reached only when no inner case matches, which cannot happen for 1 to 50 as the table
          // stands. The return keeps control from falling through into the block 1 case below.
          return null;
        // Block 1 covers numbers 51 to 100, beginning with cell_home_media_banner at 51.
        case 1:
          switch(localizedLayoutId) {
            // First case of block 1: (51 - 1) / 50 = 1.
            case 51: {
              if ("layout/cell_home_media_banner_0".equals(tag)) {
                return new HomeBannerBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_banner is invalid. Received: " + tag);
            }
            case 52: {
              if ("layout/cell_home_media_banner_horizontal_pager_item_0".equals(tag)) {
                return new VideoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_banner_horizontal_pager_item is invalid. Received: " + tag);
            }
            case 53: {
              if ("layout/cell_home_media_banner_vertical_link_text_0".equals(tag)) {
                return new SingleListBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_banner_vertical_link_text is invalid. Received: " + tag);
            }
            case 54: {
              if ("layout/cell_home_media_banner_vertical_pager_item_0".equals(tag)) {
                return new HomeBannerBinding4(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_banner_vertical_pager_item is invalid. Received: " + tag);
            }
            case 55: {
              if ("layout/cell_home_media_carousel_0".equals(tag)) {
                return new TabPagerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_media_carousel is invalid. Received: " + tag);
            }
            case 56: {
              if ("layout/cell_home_new_recommendation_0".equals(tag)) {
                return new HomeHeaderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_new_recommendation is invalid. Received: " + tag);
            }
            // Number 57. Its binding class is imported from the binding package, not from
            // app.binding like most of the others.
            case 57: {
              if ("layout/cell_home_no_item_0".equals(tag)) {
                return new PlaceholderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_no_item is invalid. Received: " + tag);
            }
            case 58: {
              if ("layout/cell_home_personalized_store_0".equals(tag)) {
                return new HomeFeatureBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_personalized_store is invalid. Received: " + tag);
            }
            case 59: {
              if ("layout/cell_home_product_collection_0".equals(tag)) {
                return new RecyclerContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_product_collection is invalid. Received: " + tag);
            }
            case 60: {
              if ("layout/cell_home_product_simple_0".equals(tag)) {
                return new ProductItemBinding7(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_product_simple is invalid. Received: " + tag);
            }
            case 61: {
              if ("layout/cell_home_ranking_0".equals(tag)) {
                return new HomeSectionBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_ranking is invalid. Received: " + tag);
            }
            case 62: {
              if ("layout/cell_home_recently_viewed_0".equals(tag)) {
                return new TitleContentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_recently_viewed is invalid. Received: " + tag);
            }
            case 63: {
              if ("layout/cell_home_recommendation_0".equals(tag)) {
                return new ProductInfoBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_recommendation is invalid. Received: " + tag);
            }
            case 64: {
              if ("layout/cell_home_single_media_0".equals(tag)) {
                return new HomeCardBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_home_single_media is invalid. Received: " + tag);
            }
            // Number 65. This settings menu cell and the ones at 14 and 165 use three different
            // binding classes, so their tags must match their own layouts exactly.
            case 65: {
              if ("layout/cell_iq_chat_setting_menu_item_0".equals(tag)) {
                return new MenuItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_iq_chat_setting_menu_item is invalid. Received: " + tag);
            }
            case 66: {
              if ("layout/cell_keyword_suggestion_0".equals(tag)) {
                return new SuggestionItemBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_keyword_suggestion is invalid. Received: " + tag);
            }
            case 67: {
              if ("layout/cell_list_empty_0".equals(tag)) {
                return new TitleTextBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_list_empty is invalid. Received: " + tag);
            }
            case 68: {
              if ("layout/cell_loading_now_0".equals(tag)) {
                return new FrameBinding4(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_loading_now is invalid. Received: " + tag);
            }
            case 69: {
              if ("layout/cell_member_icon_item_0".equals(tag)) {
                return new ProductInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_member_icon_item is invalid. Received: " + tag);
            }
            case 70: {
              if ("layout/cell_member_item_0".equals(tag)) {
                return new TextRowBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_member_item is invalid. Received: " + tag);
            }
            case 71: {
              if ("layout/cell_member_payment_button_0".equals(tag)) {
                return new ButtonBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_member_payment_button is invalid. Received: " + tag);
            }
            case 72: {
              if ("layout/cell_member_product_collection_0".equals(tag)) {
                return new CollectionBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_member_product_collection is invalid. Received: " + tag);
            }
            // Numbers 73 to 76 are the message list states: empty, failure, history and
            // placeholder. Each has its own case.
            case 73: {
              if ("layout/cell_message_empty_0".equals(tag)) {
                return new ConstraintContainerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_message_empty is invalid. Received: " + tag);
            }
            case 74: {
              if ("layout/cell_message_failure_0".equals(tag)) {
                return new ErrorButtonBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_message_failure is invalid. Received: " + tag);
            }
            case 75: {
              if ("layout/cell_message_history_0".equals(tag)) {
                return new MessageBoxBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_message_history is invalid. Received: " + tag);
            }
            case 76: {
              if ("layout/cell_message_placeholder_0".equals(tag)) {
                return new ShimmerPlaceholderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_message_placeholder is invalid. Received: " + tag);
            }
            case 77: {
              if ("layout/cell_new_category_empty_0".equals(tag)) {
                return new RootLayoutBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_category_empty is invalid. Received: " + tag);
            }
            case 78: {
              if ("layout/cell_new_home_banner_0".equals(tag)) {
                return new ImageCardBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_banner is invalid. Received: " + tag);
            }
            case 79: {
              if ("layout/cell_new_home_button_0".equals(tag)) {
                return new ContentItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_button is invalid. Received: " + tag);
            }
            case 80: {
              if ("layout/cell_new_home_category_0".equals(tag)) {
                return new CategoriesBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_category is invalid. Received: " + tag);
            }
            case 81: {
              if ("layout/cell_new_home_category_item_0".equals(tag)) {
                return new LabelBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_category_item is invalid. Received: " + tag);
            }
            // Numbers 82 and 83 differ only by the small-item variant, and each tag selects its
            // own binding.
            case 82: {
              if ("layout/cell_new_home_image_plus_text_3_column_item_0".equals(tag)) {
                return new ProductItemBinding15(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_image_plus_text_3_column_item is invalid. Received: " + tag);
            }
            case 83: {
              if ("layout/cell_new_home_image_plus_text_3_column_small_item_0".equals(tag)) {
                return new ProductDetailBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_image_plus_text_3_column_small_item is invalid. Received: " + tag);
            }
            case 84: {
              if ("layout/cell_new_home_image_plus_text_collection_header_0".equals(tag)) {
                return new HomeProductBindingImpl(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_image_plus_text_collection_header is invalid. Received: " + tag);
            }
            case 85: {
              if ("layout/cell_new_home_image_plus_text_container_0".equals(tag)) {
                return new CollectionBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_image_plus_text_container is invalid. Received: " + tag);
            }
            case 86: {
              if ("layout/cell_new_home_link_list_0".equals(tag)) {
                return new FlexboxBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_link_list is invalid. Received: " + tag);
            }
            case 87: {
              if ("layout/cell_new_home_link_list_item_0".equals(tag)) {
                return new ClickableItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_link_list_item is invalid. Received: " + tag);
            }
            case 88: {
              if ("layout/cell_new_home_single_media_0".equals(tag)) {
                return new HomeContentBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_single_media is invalid. Received: " + tag);
            }
            case 89: {
              if ("layout/cell_new_home_single_media_item_0".equals(tag)) {
                return new VideoPlayerBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_single_media_item is invalid. Received: " + tag);
            }
            case 90: {
              if ("layout/cell_new_home_subtitle_module_0".equals(tag)) {
                return new TitleBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_subtitle_module is invalid. Received: " + tag);
            }
            case 91: {
              if ("layout/cell_new_home_title_module_0".equals(tag)) {
                return new HeaderBinding3(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_title_module is invalid. Received: " + tag);
            }
            case 92: {
              if ("layout/cell_new_home_video_plus_text_container_0".equals(tag)) {
                return new TextInfoBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_home_video_plus_text_container is invalid. Received: " + tag);
            }
            case 93: {
              if ("layout/cell_new_onboarding_category_item_0".equals(tag)) {
                return new ProductSelectBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_category_item is invalid. Received: " + tag);
            }
            case 94: {
              if ("layout/cell_new_onboarding_fashion_taste_header_item_0".equals(tag)) {
                return new FashionTasteBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_fashion_taste_header_item is invalid. Received: " + tag);
            }
            case 95: {
              if ("layout/cell_new_onboarding_fashion_taste_item_0".equals(tag)) {
                return new SelectableItemBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_fashion_taste_item is invalid. Received: " + tag);
            }
            case 96: {
              if ("layout/cell_new_onboarding_gender_item_0".equals(tag)) {
                return new ColorSwatchBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_new_onboarding_gender_item is invalid. Received: " + tag);
            }
            // Number 97. The tag keeps the layout's spelling exactly, and it must match the
            // spelling used as the key in LayoutTagLookup.
            case 97: {
              if ("layout/cell_no_search_suggstion_0".equals(tag)) {
                return new SuggestionHeaderBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_no_search_suggstion is invalid. Received: " + tag);
            }
            case 98: {
              if ("layout/cell_normal_order_0".equals(tag)) {
                return new OrderDetailBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_normal_order is invalid. Received: " + tag);
            }
            case 99: {
              if ("layout/cell_offline_0".equals(tag)) {
                return new ErrorButtonBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_offline is invalid. Received: " + tag);
            }
            // Number 100, the last case in block 1.
            case 100: {
              if ("layout/cell_order_status_empty_0".equals(tag)) {
                return new ConstraintPanelBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_order_status_empty is invalid. Received: " + tag);
            }
          }
          // Like the return that ends block 0, this keeps control from falling into the case 2
          // delegation.
          return null;
        // Block 2 covers numbers 101 to 150 and is delegated to a helper. The tag passed on has
        // already been checked for null.
        case 2:
          return createCellBinding(component, view, localizedLayoutId, tag);
        // Block 3 covers numbers 151 to 200.
        case 3:
          return createDialogBinding(component, view, localizedLayoutId, tag);
        // Block 4 covers numbers 201 to 250.
        case 4:
          return createFragmentBinding(component, view, localizedLayoutId, tag);
        // Block 5 covers numbers 251 to 300.
        case 5:
          return createViewBinding(component, view, localizedLayoutId, tag);
        // Block 6 spans 301 to 350. The numbers from 308 to 350 have no case and fall to the
        // return null after this switch.
        case 6:
          // Internal ids 301 to 307 are few enough to be handled inline.
          switch(localizedLayoutId) {
            // Number 301: (301 - 1) / 50 = 6.
            case 301: {
              if ("layout/view_style_hint_list_item_count_0".equals(tag)) {
                return new ItemResultCountBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_style_hint_list_item_count is invalid. Received: " + tag);
            }
            case 302: {
              if ("layout/view_tooltip_0".equals(tag)) {
                return new ToolTipBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_tooltip is invalid. Received: " + tag);
            }
            case 303: {
              if ("layout/view_vertical_pager_indicator_black_0".equals(tag)) {
                return new RadioButtonBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_vertical_pager_indicator_black is invalid. Received: " + tag);
            }
            case 304: {
              if ("layout/view_vertical_pager_indicator_item_0".equals(tag)) {
                return new CheckedRadioButtonBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for view_vertical_pager_indicator_item is invalid. Received: " + tag);
            }
            // Number 305, for the membership withdrawal view. Its fragment counterpart at 231 is a
            // separate layout and is bound by its own case.
            case 305: {
              if ("layout/view_withdrawal_from_app_membership_0".equals(tag)) {
                // The first commit's MembershipBinding2 binds this view: its check box and button handlers.
                return new app.binding.MembershipBinding2(view, component);
              }
              throw new IllegalArgumentException("The tag for view_withdrawal_from_app_membership is invalid. Received: " + tag);
            }
            case 306: {
              if ("layout/web_navigation_0".equals(tag)) {
                return new StepperBinding(view, component);
              }
              throw new IllegalArgumentException("The tag for web_navigation is invalid. Received: " + tag);
            }
            // Number 307, the last one the table assigns.
            case 307: {
              if ("layout/cell_cart_frequently_bought_item_0".equals(tag)) {
                return new ProductItemBinding5(view, component);
              }
              throw new IllegalArgumentException("The tag for cell_cart_frequently_bought_item is invalid. Received: " + tag);
            }
          }
          // Reached for numbers 308 to 350, none of which the table assigns at present.
          return null;
        // Internal numbers above 350 cannot come from the table, which stops at 307.
        default:
          // Any block from 7 upward breaks out to the final return null. The table never produces
          // such a number, since it stops at 307.
          break;
      }
    }
    // Null means this mapper has no binding for the layout id. It is also the result for any
    // layout the table does not hold.
    return null;
  }

  /**
   * Builds the binding for internal numbers 101 to 150. layoutId here is the internal number, not
   * an R.layout id, so passing a resource id matches no case and returns null. The tag is not
   * checked for null here: a null tag fails every equals call and throws IllegalArgumentException
   * with "Received: null".
   */
  public static ViewDataBinding createCellBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // The first number handed to this helper: (101 - 1) / 50 = 2.
      case 101: {
        if ("layout/cell_price_add_to_cart_0".equals(tag)) {
          return new PriceSummaryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_price_add_to_cart is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/cell_product_0".equals(tag)) {
          return new ProductItemBinding9(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/cell_product_category_search_0".equals(tag)) {
          return new ItemDividerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_category_search is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/cell_product_category_search_failure_0".equals(tag)) {
          return new ErrorBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_category_search_failure is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/cell_product_category_search_new_0".equals(tag)) {
          return new LabelBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_category_search_new is invalid. Received: " + tag);
      }
      // Number 106. The placeholder and the failure variant at 104 belong to the same
      // category-search cell family, but each is bound through its own case.
      case 106: {
        if ("layout/cell_product_category_search_placeholder_0".equals(tag)) {
          return new ImageItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_category_search_placeholder is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/cell_product_empty_0".equals(tag)) {
          return new ProductListSearchBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_empty is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/cell_product_failure_0".equals(tag)) {
          return new ErrorButtonBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_failure is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/cell_product_item_margin_0".equals(tag)) {
          return new SingleViewBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_item_margin is invalid. Received: " + tag);
      }
      // Number 110. The long layout name is used in full, both in the tag and in the message.
      case 110: {
        if ("layout/cell_product_item_similar_product_the_product_you_are_viewing_0".equals(tag)) {
          return new ProductComparisonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_item_similar_product_the_product_you_are_viewing is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/cell_product_item_store_inventory_status_0".equals(tag)) {
          return new ProductItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_item_store_inventory_status is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/cell_product_item_store_inventory_status_placeholder_0".equals(tag)) {
          return new IconCellBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_item_store_inventory_status_placeholder is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/cell_product_placeholder_0".equals(tag)) {
          return new IconsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_placeholder is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/cell_product_recommendation_0".equals(tag)) {
          return new ProductDetailBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_recommendation is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/cell_product_search_0".equals(tag)) {
          return new ProductDetailContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_search is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/cell_product_search_failure_0".equals(tag)) {
          return new ErrorButtonBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_search_failure is invalid. Received: " + tag);
      }
      // Number 117. Each placeholder layout has its own binding class, so the placeholders at 113,
      // 117 and 120 are never interchanged.
      case 117: {
        if ("layout/cell_product_search_placeholder_0".equals(tag)) {
          return new ImageGridBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_search_placeholder is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/cell_product_similar_0".equals(tag)) {
          return new SimilarItemsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_similar is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/cell_product_sub_category_search_0".equals(tag)) {
          return new ProductTextItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_sub_category_search is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/cell_product_sub_category_search_placeholder_0".equals(tag)) {
          return new IconItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_sub_category_search_placeholder is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/cell_product_suggestion_0".equals(tag)) {
          return new TitleSubtitleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_suggestion is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/cell_product_title_item_0".equals(tag)) {
          return new DimensionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_product_title_item is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/cell_provisional_order_0".equals(tag)) {
          return new NoImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_provisional_order is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/cell_quantity_item_0".equals(tag)) {
          return new RadioItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_quantity_item is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/cell_query_relaxation_content_0".equals(tag)) {
          return new SearchResultBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_query_relaxation_content is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/cell_query_relaxation_search_by_other_0".equals(tag)) {
          return new ProductListSearchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_query_relaxation_search_by_other is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/cell_ranking_product_0".equals(tag)) {
          return new ProductItemBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_ranking_product is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/cell_ranking_product_footer_0".equals(tag)) {
          return new ConstraintBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_ranking_product_footer is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/cell_recommend_store_description_0".equals(tag)) {
          return new DescriptionBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_recommend_store_description is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/cell_recommend_store_header_0".equals(tag)) {
          return new StoreInventorySectionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_recommend_store_header is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/cell_recommend_store_item_margin_0".equals(tag)) {
          return new ButtonBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_recommend_store_item_margin is invalid. Received: " + tag);
      }
      // Numbers 132 and 133 are the review cell and its failure state. Each one is accepted only
      // with its own tag.
      case 132: {
        if ("layout/cell_review_0".equals(tag)) {
          return new ReviewItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_review is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/cell_review_failure_0".equals(tag)) {
          return new ErrorButtonBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_review_failure is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/cell_search_history_0".equals(tag)) {
          return new HistoryItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_search_history is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/cell_selectable_bottom_sheet_0".equals(tag)) {
          return new RadioItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_selectable_bottom_sheet is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/cell_shopping_preference_item_0".equals(tag)) {
          return new ScrollableListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_shopping_preference_item is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/cell_status_bar_notch_0".equals(tag)) {
          return new PriceTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_status_bar_notch is invalid. Received: " + tag);
      }
      // Number 138. Its binding class comes from the binding package, while the empty-store
      // binding at 143 comes from app.binding.
      case 138: {
        if ("layout/cell_store_0".equals(tag)) {
          return new CellStoreBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/cell_store_change_sku_color_0".equals(tag)) {
          return new ColorSwatchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_change_sku_color is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/cell_store_change_sku_group_0".equals(tag)) {
          return new ItemGroupBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_change_sku_group is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/cell_store_change_sku_length_0".equals(tag)) {
          return new FavoriteLabelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_change_sku_length is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/cell_store_change_sku_size_0".equals(tag)) {
          return new CheckBoxBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_change_sku_size is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/cell_store_empty_0".equals(tag)) {
          return new CellStoreEmptyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_empty is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/cell_store_failure_0".equals(tag)) {
          return new ErrorTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_failure is invalid. Received: " + tag);
      }
      // Numbers 145 to 149 are the store list filter cells, each with its own checkbox or radio
      // binding.
      case 145: {
        if ("layout/cell_store_list_filter_department_checkbox_0".equals(tag)) {
          return new CheckableItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_list_filter_department_checkbox is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/cell_store_list_filter_group_0".equals(tag)) {
          return new ExpandableCardBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_list_filter_group is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/cell_store_list_filter_parking_checkbox_0".equals(tag)) {
          return new CheckBoxBinding9(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_list_filter_parking_checkbox is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/cell_store_list_filter_store_prefecture_radio_0".equals(tag)) {
          return new RadioItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_list_filter_store_prefecture_radio is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/cell_store_list_filter_store_type_radio_0".equals(tag)) {
          return new RadioFilterBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_list_filter_store_type_radio is invalid. Received: " + tag);
      }
      // Number 150, this helper's last case. Number 151 belongs to createDialogBinding.
      case 150: {
        if ("layout/cell_store_list_placeholder_0".equals(tag)) {
          return new ShimmerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_list_placeholder is invalid. Received: " + tag);
      }
    }
    // Reached for any number without a case, including R.layout ids passed in place of internal
    // numbers.
    return null;
  }

  /**
   * Handles internal numbers 151 to 200, which run from cell_store_placeholder through the dialog_
   * layouts to fragment_force_update. The argument rules are the same as for createCellBinding:
   * layoutId is the internal number, and a null tag leads to the throw.
   */
  public static ViewDataBinding createDialogBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // The first number here: (151 - 1) / 50 = 3.
      case 151: {
        if ("layout/cell_store_placeholder_0".equals(tag)) {
          return new ImageGalleryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_placeholder is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/cell_store_selection_0".equals(tag)) {
          return new StoreSelectionItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_selection is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/cell_store_selection_description_0".equals(tag)) {
          return new DescriptionBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_selection_description is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/cell_store_selection_filter_0".equals(tag)) {
          return new StockCheckboxBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_selection_filter is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/cell_store_selection_location_0".equals(tag)) {
          return new StoreLocationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_selection_location is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/cell_store_selection_product_0".equals(tag)) {
          return new StoreProductItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_selection_product is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/cell_store_selection_search_0".equals(tag)) {
          return new StoreSelectionBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_selection_search is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/cell_store_selection_selected_store_0".equals(tag)) {
          return new StoreSelectionBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_selection_selected_store is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/cell_store_selection_store_list_0".equals(tag)) {
          return new StoresListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_store_selection_store_list is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/cell_style_hint_result_empty_description_0".equals(tag)) {
          return new EmptyStateBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_style_hint_result_empty_description is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/cell_suggestion_header_0".equals(tag)) {
          return new SuggestionHeaderBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_suggestion_header is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/cell_top_celler_search_by_others_0".equals(tag)) {
          return new SearchByOtherBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_top_celler_search_by_others is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/cell_trending_words_0".equals(tag)) {
          return new TrendingWordBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_trending_words is invalid. Received: " + tag);
      }
      // Number 164. This constructor takes the component first and the view second, unlike most
      // cases in this class.
      case 164: {
        if ("layout/cell_user_styling_list_item_0".equals(tag)) {
          return new ProductItemBinding14(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_user_styling_list_item is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/cell_video_setting_menu_item_0".equals(tag)) {
          return new MenuItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for cell_video_setting_menu_item is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/content_search_0".equals(tag)) {
          return new PagerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for content_search is invalid. Received: " + tag);
      }
      // Number 167, the first dialog_ layout. The dialogs take 167 to 190.
      case 167: {
        if ("layout/dialog_access_restriction_0".equals(tag)) {
          return new AlertDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_access_restriction is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/dialog_back_in_stock_register_completed_0".equals(tag)) {
          return new SheetMessageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_back_in_stock_register_completed is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/dialog_cart_added_0".equals(tag)) {
          return new ProductDetailBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_cart_added is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/dialog_enable_push_notification_0".equals(tag)) {
          return new BenefitDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_enable_push_notification is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/dialog_favorite_action_menu_0".equals(tag)) {
          return new FavoritesBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_action_menu is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/dialog_favorite_sku_action_menu_0".equals(tag)) {
          return new FavoriteColorBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_favorite_sku_action_menu is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/dialog_feedback_0".equals(tag)) {
          return new RatingDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/dialog_filter_0".equals(tag)) {
          return new SearchResultsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_filter is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/dialog_gender_switch_0".equals(tag)) {
          return new HomeGendersBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_gender_switch is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/dialog_image_only_0".equals(tag)) {
          return new CloseBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_image_only is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/dialog_offline_error_bottom_sheet_0".equals(tag)) {
          return new OfflineDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_offline_error_bottom_sheet is invalid. Received: " + tag);
      }
      // Number 178. Here too the constructor takes the component first and the view second.
      case 178: {
        if ("layout/dialog_order_and_pick_bottom_sheet_0".equals(tag)) {
          return new AccountHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_order_and_pick_bottom_sheet is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/dialog_pay_setting_bottom_sheet_0".equals(tag)) {
          return new DialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_pay_setting_bottom_sheet is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/dialog_pickup_store_change_bottom_sheet_0".equals(tag)) {
          return new StorePickupBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_pickup_store_change_bottom_sheet is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/dialog_promotional_info_banner_0".equals(tag)) {
          return new CloseButtonBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_promotional_info_banner is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/dialog_quantity_0".equals(tag)) {
          return new QuantityListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_quantity is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/dialog_selectable_bottom_sheet_0".equals(tag)) {
          return new ItemsListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_selectable_bottom_sheet is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/dialog_simple_message_bottom_sheet_0".equals(tag)) {
          return new MessageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_simple_message_bottom_sheet is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/dialog_store_change_sku_0".equals(tag)) {
          return new FilterSectionsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_store_change_sku is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/dialog_store_checkin_complete_0".equals(tag)) {
          return new CloseOkBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_store_checkin_complete is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/dialog_store_inventory_purchase_0".equals(tag)) {
          return new PurchaseBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_store_inventory_purchase is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/dialog_store_list_filter_0".equals(tag)) {
          return new StoreSearchBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_store_list_filter is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/dialog_welcome_coupon_appeal_0".equals(tag)) {
          return new WelcomeCouponBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_welcome_coupon_appeal is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/dialog_withdraw_payment_0".equals(tag)) {
          return new LogoutDialogBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for dialog_withdraw_payment is invalid. Received: " + tag);
      }
      // Number 191, the first fragment_ layout. It is still bound in this helper because its
      // number is below 201.
      case 191: {
        if ("layout/fragment_account_logout_0".equals(tag)) {
          return new MembershipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_account_logout is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_account_setting_0".equals(tag)) {
          return new AccountMenuBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
      }
      // Number 193. Its constructor also takes the component before the view.
      case 193: {
        if ("layout/fragment_app_setting_0".equals(tag)) {
          return new AppBarRecyclerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_setting is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new AppBarBinding8(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_child_category_0".equals(tag)) {
          return new GenderTabsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_child_category is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_child_category_content_0".equals(tag)) {
          return new ListBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_child_category_content is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_favorite_0".equals(tag)) {
          return new AppBarTabsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_favorite_product_list_0".equals(tag)) {
          return new StoreSearchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_product_list is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_flutter_navigation_0".equals(tag)) {
          return new FlutterContainerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_flutter_navigation is invalid. Received: " + tag);
      }
      // Number 200, this helper's last case. Number 201 moves to createFragmentBinding.
      case 200: {
        if ("layout/fragment_force_update_0".equals(tag)) {
          return new ProductBrightenBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_force_update is invalid. Received: " + tag);
      }
    }
    // Null for any number with no case here.
    return null;
  }

  /**
   * Handles internal numbers 201 to 250, from fragment_home through home_placeholder and the
   * layout_ entries to view_account_menu. The argument rules are the same as in the other helpers.
   */
  public static ViewDataBinding createFragmentBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch(layoutId) {
      // The first number here: (201 - 1) / 50 = 4.
      case 201: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new HomeBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/fragment_iq_chat_setting_0".equals(tag)) {
          return new ProductListBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_iq_chat_setting is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/fragment_maintenance_mode_0".equals(tag)) {
          return new AppInfoCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_mode is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/fragment_member_0".equals(tag)) {
          return new MemberHomeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_member is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/fragment_message_history_0".equals(tag)) {
          return new RecyclerListBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_message_history is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new MainScreenBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/fragment_new_category_content_0".equals(tag)) {
          return new CategoryListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_new_category_content is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/fragment_notification_setting_recheck_0".equals(tag)) {
          return new OnboardingPushBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_setting_recheck is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/fragment_order_status_list_0".equals(tag)) {
          return new OrderStatusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_order_status_list is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/fragment_pdp_layout_0".equals(tag)) {
          return new AppBarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_pdp_layout is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/fragment_permission_0".equals(tag)) {
          return new ToolbarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_permission is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/fragment_personalized_store_0".equals(tag)) {
          return new AppBarBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_personalized_store is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/fragment_product_list_frequently_bought_0".equals(tag)) {
          return new ProductToolbarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list_frequently_bought is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/fragment_product_list_recentlyviewed_0".equals(tag)) {
          return new AppBarBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list_recentlyviewed is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/fragment_product_list_recommendation_0".equals(tag)) {
          return new ProductListBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list_recommendation is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/fragment_product_list_tab_0".equals(tag)) {
          return new MainScreenBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list_tab is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/fragment_product_search_0".equals(tag)) {
          return new SearchScreenBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/fragment_ranking_list_tab_0".equals(tag)) {
          return new CatalogueToolbarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_ranking_list_tab is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/fragment_review_0".equals(tag)) {
          return new DetailLayoutBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchToolbarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/fragment_search_contents_0".equals(tag)) {
          return new ProductListBinding6(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_search_contents is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/fragment_search_suggestion_0".equals(tag)) {
          return new SuggestionsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_search_suggestion is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/fragment_shopping_preference_setting_0".equals(tag)) {
          return new ProductListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_preference_setting is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/fragment_single_filter_0".equals(tag)) {
          return new SearchResultBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_single_filter is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/fragment_store_selection_0".equals(tag)) {
          return new CollapsingToolbarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_store_selection is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/fragment_style_hint_all_filter_0".equals(tag)) {
          return new FilterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_style_hint_all_filter is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/fragment_style_hint_list_0".equals(tag)) {
          return new AppBarBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_style_hint_list is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/fragment_style_hint_single_filter_0".equals(tag)) {
          return new FilterBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_style_hint_single_filter is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/fragment_video_setting_0".equals(tag)) {
          return new AppBarRecyclerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_video_setting is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new WebContentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/fragment_withdrawal_from_app_membership_0".equals(tag)) {
          return new WithdrawalBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_withdrawal_from_app_membership is invalid. Received: " + tag);
      }
      // Number 232. It is neither a fragment_ nor a layout_ layout, and it is placed by its number
      // alone.
      case 232: {
        if ("layout/home_placeholder_0".equals(tag)) {
          return new LogoAnimationBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for home_placeholder is invalid. Received: " + tag);
      }
      // Number 233, the first layout_ entry.
      case 233: {
        if ("layout/layout_bottom_navigation_0".equals(tag)) {
          return new MembershipTabsBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_navigation is invalid. Received: " + tag);
      }
      // Number 234. This constructor takes the component first and the view second.
      case 234: {
        if ("layout/layout_bottom_navigation_with_search_bar_0".equals(tag)) {
          return new BottomNavigationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_navigation_with_search_bar is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/layout_bottom_search_bar_0".equals(tag)) {
          return new SearchBarBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_search_bar is invalid. Received: " + tag);
      }
      case 236: {
        if ("layout/layout_cart_with_badge_0".equals(tag)) {
          return new CartBadgeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_cart_with_badge is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/layout_home_spinner_gender_tutorial_0".equals(tag)) {
          return new CardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_home_spinner_gender_tutorial is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/layout_iq_icon_with_badge_0".equals(tag)) {
          return new IconImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_iq_icon_with_badge is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/layout_media_banner_normal_0".equals(tag)) {
          return new HomeItemBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_media_banner_normal is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/layout_media_banner_normal_with_price_0".equals(tag)) {
          return new HomeItemBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_media_banner_normal_with_price is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/layout_media_banner_separate_normal_0".equals(tag)) {
          return new ProductItemBinding8(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_media_banner_separate_normal is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/layout_media_banner_separate_normal_with_price_0".equals(tag)) {
          return new HomeProductBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_media_banner_separate_normal_with_price is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/layout_member_promotion_banner_0".equals(tag)) {
          return new ItemImageBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_member_promotion_banner is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/layout_notification_with_badge_0".equals(tag)) {
          return new NotificationCheckBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_notification_with_badge is invalid. Received: " + tag);
      }
      case 245: {
        if ("layout/layout_page_tab_0".equals(tag)) {
          return new PageSummaryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_page_tab is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/layout_product_list_footer_0".equals(tag)) {
          return new SimpleListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_product_list_footer is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/layout_product_list_search_by_other_0".equals(tag)) {
          return new SearchNotFoundBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_product_list_search_by_other is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/layout_wishlist_menu_0".equals(tag)) {
          return new WishlistCheckBoxBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_wishlist_menu is invalid. Received: " + tag);
      }
      // Number 249, the first view_ layout. It is bound here because it is below 251.
      case 249: {
        if ("layout/view_account_logged_out_0".equals(tag)) {
          return new LoginPromoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_account_logged_out is invalid. Received: " + tag);
      }
      // Number 250, the last case for this helper.
      case 250: {
        if ("layout/view_account_menu_0".equals(tag)) {
          return new RecyclerOnlyBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_account_menu is invalid. Received: " + tag);
      }
    }
    // Null for any number with no case here.
    return null;
  }

  /**
   * Handles internal numbers 251 to 300, from view_app_icon to view_style_hint_filter_gender_list.
   * The argument rules are the same as in the other helpers.
   */
  public static ViewDataBinding createViewBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    switch(layoutId) {
      // The first number here: (251 - 1) / 50 = 5.
      case 251: {
        if ("layout/view_app_icon_0".equals(tag)) {
          return new LanguageIconBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_app_icon is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/view_app_toolbar_0".equals(tag)) {
          return new HomeSearchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_app_toolbar is invalid. Received: " + tag);
      }
      // Number 253, which is also accepted by the View[] overload of getDataBinder.
      case 253: {
        if ("layout/view_barcode_0".equals(tag)) {
          // This binding takes an array of root views, so the single root is wrapped in an array
          // of one. The View[] overload passes all the roots instead.
          return new MultiViewBinding(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for view_barcode is invalid. Received: " + tag);
      }
      // Number 254. Its binding class is imported from the binding package.
      case 254: {
        if ("layout/view_cart_new_recommendation_item_0".equals(tag)) {
          return new ViewCartNewRecommendationItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_cart_new_recommendation_item is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/view_category_banner_0".equals(tag)) {
          return new ImageItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_category_banner is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/view_ec_migration_tooltip_0".equals(tag)) {
          return new EcMigrationTooltipBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_ec_migration_tooltip is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/view_flag_0".equals(tag)) {
          return new ItemTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_flag is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/view_home_gender_spinner_tutorial_text_0".equals(tag)) {
          return new TextValueBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_gender_spinner_tutorial_text is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/view_home_media_banner_item_0".equals(tag)) {
          return new VideoBannerBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_media_banner_item is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/view_home_product_recently_viewed_item_0".equals(tag)) {
          return new ProductItemBinding12(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_product_recently_viewed_item is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/view_home_ranking_item_0".equals(tag)) {
          return new FavoriteProductItemBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_ranking_item is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/view_home_top_banner_0".equals(tag)) {
          return new HomeBannerBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for view_home_top_banner is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/view_iq_chat_button_0".equals(tag)) {
          return new FabBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_iq_chat_button is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/view_iq_description_tooltip_floating_0".equals(tag)) {
          return new SearchFieldBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_iq_description_tooltip_floating is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/view_iq_description_tooltip_navigation_0".equals(tag)) {
          return new SpacerTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_iq_description_tooltip_navigation is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/view_live_station_banner_0".equals(tag)) {
          return new QuaroVexBannerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_live_station_banner is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/view_member_barcode_card_0".equals(tag)) {
          return new IconCardBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_member_barcode_card is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/view_member_ticker_information_bar_0".equals(tag)) {
          return new TickerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_member_ticker_information_bar is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/view_membership_personalized_store_banner_0".equals(tag)) {
          return new PersonalizedStoreBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_membership_personalized_store_banner is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/view_message_banner_0".equals(tag)) {
          return new ProductImageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_message_banner is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/view_order_status_require_login_0".equals(tag)) {
          return new OrderStatusBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_order_status_require_login is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/view_price_0".equals(tag)) {
          return new ItemProductInfoBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_price is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/view_product_category_search_0".equals(tag)) {
          return new RecyclerListBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_category_search is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/view_product_list_container_0".equals(tag)) {
          return new StickyHeaderListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_container is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/view_product_list_filter_0".equals(tag)) {
          return new ListPageBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_filter is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/view_product_list_sort_0".equals(tag)) {
          return new SearchResultBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_sort is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/view_product_list_store_inventory_0".equals(tag)) {
          return new StoreInventoryItemBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_store_inventory is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/view_product_list_top_seller_item_0".equals(tag)) {
          return new ProductItemBinding16(view, component);
        }
        throw new IllegalArgumentException("The tag for view_product_list_top_seller_item is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/view_progressbar_0".equals(tag)) {
          return new LoadingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_progressbar is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/view_query_relaxation_item_0".equals(tag)) {
          return new ProductItemBinding3(view, component);
        }
        throw new IllegalArgumentException("The tag for view_query_relaxation_item is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/view_ranking_list_container_0".equals(tag)) {
          return new ProgressRefreshBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_ranking_list_container is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/view_recommend_store_list_group_0".equals(tag)) {
          return new RecyclerViewBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_recommend_store_list_group is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/view_review_rating_0".equals(tag)) {
          return new RatingBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_review_rating is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/view_search_filter_color_0".equals(tag)) {
          return new RecyclerBinding7(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_color is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/view_search_filter_flag_0".equals(tag)) {
          return new RecyclerBinding9(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_flag is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/view_search_filter_price_0".equals(tag)) {
          return new PriceRangeBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_price is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/view_search_filter_size_0".equals(tag)) {
          return new RecyclerListBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_size is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/view_search_filter_store_0".equals(tag)) {
          return new StockSearchFilterBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_store is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/view_search_filter_taxonomy_0".equals(tag)) {
          return new FilterSpinnerBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_filter_taxonomy is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/view_search_history_0".equals(tag)) {
          return new SearchHistoryBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_history is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/view_search_history_header_0".equals(tag)) {
          return new HistoryHeaderBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_history_header is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/view_search_toolbar_0".equals(tag)) {
          return new SearchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_search_toolbar is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/view_spinner_dropdown_text_0".equals(tag)) {
          return new HomeTitleBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_spinner_dropdown_text is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/view_spinner_text_0".equals(tag)) {
          return new SingleTextBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_spinner_text is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/view_store_list_filter_group_0".equals(tag)) {
          return new RecyclerBinding5(view, component);
        }
        throw new IllegalArgumentException("The tag for view_store_list_filter_group is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/view_store_list_filter_search_0".equals(tag)) {
          return new SearchBarBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_store_list_filter_search is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/view_store_list_product_0".equals(tag)) {
          return new StoreListProductBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_store_list_product is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/view_store_selection_search_0".equals(tag)) {
          return new SearchBarBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for view_store_selection_search is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/view_style_hint_filter_color_list_0".equals(tag)) {
          return new ListBinding4(view, component);
        }
        throw new IllegalArgumentException("The tag for view_style_hint_filter_color_list is invalid. Received: " + tag);
      }
      // Number 300, the last case for this helper. Number 301 is handled inline in getDataBinder.
      case 300: {
        if ("layout/view_style_hint_filter_gender_list_0".equals(tag)) {
          return new GridBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for view_style_hint_filter_gender_list is invalid. Received: " + tag);
      }
    }
    // Null for any number with no case here.
    return null;
  }

  /**
   * The overload for layouts whose root is several views. It only builds a binding for
   * view_barcode and returns null for every other layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array has no root to read a tag from, so it returns null before any lookup.
    if (views.length == 0) {
      return null;
    }
    // The same translation as in the single-view overload; for example, R.layout.view_barcode
    // gives 253.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is read, and the other roots are not checked.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first root has no tag fails with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only view_barcode is bound from several root views
      if (localizedLayoutId == 253) {
        // The whole array is passed on, so the binding sees every root. The single-view path
        // passes an array of one instead.
        if ("layout/view_barcode_0".equals(tag)) {
          return new MultiViewBinding(component, views);
        }
        // Same message form as the single-view overload, so a bad tag reads the same whichever
        // overload is used.
        throw new IllegalArgumentException("The tag for view_barcode is invalid. Received: " + tag);
      }
    }
    // Every other known layout, and every unknown one, ends here. So the layouts other than
    // view_barcode bind only through the single-view overload.
    return null;
  }

  /**
   * Works in reverse of the tag rule: it gives the R.layout id whose default tag equals the
   * argument, or 0. That id can then be looked up in INTERNAL_LAYOUT_ID_LOOKUP to get the internal
   * number.
   */
  @Override
  public final int getLayoutId(String tag) {
    // A HashMap would also accept a null key here and return null, which gives 0 either way; this
    // check just returns early.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/cell_cart_0" gives R.layout.cell_cart, which INTERNAL_LAYOUT_ID_LOOKUP
    // turns into 16. That number routes to the case that builds CartItemBinding.
    Integer tmpVal = LayoutTagLookup.layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so a tag that is absent is
    // turned into 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeps the tag-to-id map apart from the outer class. As a static nested class, it is
   * initialised on first use, which is the first getLayoutId call, not when the outer class builds
   * its table.
   */
  public static final class LayoutTagLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, and the values are
     * the R.layout ids that INTERNAL_LAYOUT_ID_LOOKUP is keyed on. A layout added to one table
     * needs its partner entry in the other and a case in the right block.
     */
    public static final HashMap<String, Integer> layoutIdsByTag;
    static {
      // With HashMap's default load factor of 0.75, a capacity of 306 is rounded up to a 512-slot
      // table with a resize threshold of 384. The 307 entries therefore fit without rehashing.
      layoutIdsByTag = new HashMap<String, Integer>(306);
      // Each key is "layout/" plus the layout name plus "_0", the same form as the literal in that
      // layout's case. Any other suffix returns 0.
      layoutIdsByTag.put("layout/activity_bopus_0", R.layout.activity_bopus);
      layoutIdsByTag.put("layout/activity_deep_link_0", R.layout.activity_deep_link);
      layoutIdsByTag.put("layout/activity_fragment_container_0", R.layout.activity_fragment_container);
      layoutIdsByTag.put("layout/activity_home_0", R.layout.activity_home);
      layoutIdsByTag.put("layout/activity_personalized_store_0", R.layout.activity_personalized_store);
      layoutIdsByTag.put("layout/activity_product_search_0", R.layout.activity_product_search);
      layoutIdsByTag.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIdsByTag.put("layout/activity_startup_0", R.layout.activity_startup);
      layoutIdsByTag.put("layout/activity_store_mode_flutter_0", R.layout.activity_store_mode_flutter);
      layoutIdsByTag.put("layout/activity_webview_0", R.layout.activity_webview);
      layoutIdsByTag.put("layout/cell_account_menu_item_0", R.layout.cell_account_menu_item);
      layoutIdsByTag.put("layout/cell_account_menu_item_with_sub_title_0", R.layout.cell_account_menu_item_with_sub_title);
      layoutIdsByTag.put("layout/cell_account_menu_section_header_0", R.layout.cell_account_menu_section_header);
      layoutIdsByTag.put("layout/cell_app_setting_menu_item_0", R.layout.cell_app_setting_menu_item);
      layoutIdsByTag.put("layout/cell_banner_image_0", R.layout.cell_banner_image);
      layoutIdsByTag.put("layout/cell_cart_0", R.layout.cell_cart);
      layoutIdsByTag.put("layout/cell_cart_frequently_bought_0", R.layout.cell_cart_frequently_bought);
      layoutIdsByTag.put("layout/cell_category_banner_0", R.layout.cell_category_banner);
      layoutIdsByTag.put("layout/cell_category_suggestion_0", R.layout.cell_category_suggestion);
      layoutIdsByTag.put("layout/cell_favorite_action_menu_0", R.layout.cell_favorite_action_menu);
      layoutIdsByTag.put("layout/cell_favorite_action_menu_loading_0", R.layout.cell_favorite_action_menu_loading);
      layoutIdsByTag.put("layout/cell_favorite_failure_0", R.layout.cell_favorite_failure);
      layoutIdsByTag.put("layout/cell_favorite_product_0", R.layout.cell_favorite_product);
      layoutIdsByTag.put("layout/cell_favorite_product_empty_0", R.layout.cell_favorite_product_empty);
      layoutIdsByTag.put("layout/cell_favorite_product_placeholder_0", R.layout.cell_favorite_product_placeholder);
      layoutIdsByTag.put("layout/cell_favorite_size_sku_0", R.layout.cell_favorite_size_sku);
      layoutIdsByTag.put("layout/cell_favorite_sku_0", R.layout.cell_favorite_sku);
      layoutIdsByTag.put("layout/cell_feature_suggestion_0", R.layout.cell_feature_suggestion);
      layoutIdsByTag.put("layout/cell_filter_color_checkbox_0", R.layout.cell_filter_color_checkbox);
      layoutIdsByTag.put("layout/cell_filter_expandable_0", R.layout.cell_filter_expandable);
      layoutIdsByTag.put("layout/cell_filter_flag_checkbox_0", R.layout.cell_filter_flag_checkbox);
      layoutIdsByTag.put("layout/cell_filter_group_0", R.layout.cell_filter_group);
      layoutIdsByTag.put("layout/cell_filter_item_0", R.layout.cell_filter_item);
      layoutIdsByTag.put("layout/cell_filter_size_checkbox_0", R.layout.cell_filter_size_checkbox);
      layoutIdsByTag.put("layout/cell_flower_add_to_cart_description_item_0", R.layout.cell_flower_add_to_cart_description_item);
      layoutIdsByTag.put("layout/cell_flower_add_to_cart_section_0", R.layout.cell_flower_add_to_cart_section);
      layoutIdsByTag.put("layout/cell_home_banner_0", R.layout.cell_home_banner);
      layoutIdsByTag.put("layout/cell_home_banner_collection_0", R.layout.cell_home_banner_collection);
      layoutIdsByTag.put("layout/cell_home_category_0", R.layout.cell_home_category);
      layoutIdsByTag.put("layout/cell_home_category_group_0", R.layout.cell_home_category_group);
      layoutIdsByTag.put("layout/cell_home_category_item_0", R.layout.cell_home_category_item);
      layoutIdsByTag.put("layout/cell_home_category_module_item_view_0", R.layout.cell_home_category_module_item_view);
      layoutIdsByTag.put("layout/cell_home_category_module_view_0", R.layout.cell_home_category_module_view);
      layoutIdsByTag.put("layout/cell_home_emergency_0", R.layout.cell_home_emergency);
      layoutIdsByTag.put("layout/cell_home_footer_0", R.layout.cell_home_footer);
      layoutIdsByTag.put("layout/cell_home_gap_0", R.layout.cell_home_gap);
      layoutIdsByTag.put("layout/cell_home_header_0", R.layout.cell_home_header);
      layoutIdsByTag.put("layout/cell_home_image_plus_text_0", R.layout.cell_home_image_plus_text);
      layoutIdsByTag.put("layout/cell_home_link_list_0", R.layout.cell_home_link_list);
      layoutIdsByTag.put("layout/cell_home_link_text_0", R.layout.cell_home_link_text);
      layoutIdsByTag.put("layout/cell_home_media_banner_0", R.layout.cell_home_media_banner);
      layoutIdsByTag.put("layout/cell_home_media_banner_horizontal_pager_item_0", R.layout.cell_home_media_banner_horizontal_pager_item);
      layoutIdsByTag.put("layout/cell_home_media_banner_vertical_link_text_0", R.layout.cell_home_media_banner_vertical_link_text);
      layoutIdsByTag.put("layout/cell_home_media_banner_vertical_pager_item_0", R.layout.cell_home_media_banner_vertical_pager_item);
      layoutIdsByTag.put("layout/cell_home_media_carousel_0", R.layout.cell_home_media_carousel);
      layoutIdsByTag.put("layout/cell_home_new_recommendation_0", R.layout.cell_home_new_recommendation);
      layoutIdsByTag.put("layout/cell_home_no_item_0", R.layout.cell_home_no_item);
      layoutIdsByTag.put("layout/cell_home_personalized_store_0", R.layout.cell_home_personalized_store);
      layoutIdsByTag.put("layout/cell_home_product_collection_0", R.layout.cell_home_product_collection);
      layoutIdsByTag.put("layout/cell_home_product_simple_0", R.layout.cell_home_product_simple);
      layoutIdsByTag.put("layout/cell_home_ranking_0", R.layout.cell_home_ranking);
      layoutIdsByTag.put("layout/cell_home_recently_viewed_0", R.layout.cell_home_recently_viewed);
      layoutIdsByTag.put("layout/cell_home_recommendation_0", R.layout.cell_home_recommendation);
      layoutIdsByTag.put("layout/cell_home_single_media_0", R.layout.cell_home_single_media);
      layoutIdsByTag.put("layout/cell_iq_chat_setting_menu_item_0", R.layout.cell_iq_chat_setting_menu_item);
      layoutIdsByTag.put("layout/cell_keyword_suggestion_0", R.layout.cell_keyword_suggestion);
      layoutIdsByTag.put("layout/cell_list_empty_0", R.layout.cell_list_empty);
      layoutIdsByTag.put("layout/cell_loading_now_0", R.layout.cell_loading_now);
      layoutIdsByTag.put("layout/cell_member_icon_item_0", R.layout.cell_member_icon_item);
      layoutIdsByTag.put("layout/cell_member_item_0", R.layout.cell_member_item);
      layoutIdsByTag.put("layout/cell_member_payment_button_0", R.layout.cell_member_payment_button);
      layoutIdsByTag.put("layout/cell_member_product_collection_0", R.layout.cell_member_product_collection);
      layoutIdsByTag.put("layout/cell_message_empty_0", R.layout.cell_message_empty);
      layoutIdsByTag.put("layout/cell_message_failure_0", R.layout.cell_message_failure);
      layoutIdsByTag.put("layout/cell_message_history_0", R.layout.cell_message_history);
      layoutIdsByTag.put("layout/cell_message_placeholder_0", R.layout.cell_message_placeholder);
      layoutIdsByTag.put("layout/cell_new_category_empty_0", R.layout.cell_new_category_empty);
      layoutIdsByTag.put("layout/cell_new_home_banner_0", R.layout.cell_new_home_banner);
      layoutIdsByTag.put("layout/cell_new_home_button_0", R.layout.cell_new_home_button);
      layoutIdsByTag.put("layout/cell_new_home_category_0", R.layout.cell_new_home_category);
      layoutIdsByTag.put("layout/cell_new_home_category_item_0", R.layout.cell_new_home_category_item);
      layoutIdsByTag.put("layout/cell_new_home_image_plus_text_3_column_item_0", R.layout.cell_new_home_image_plus_text_3_column_item);
      layoutIdsByTag.put("layout/cell_new_home_image_plus_text_3_column_small_item_0", R.layout.cell_new_home_image_plus_text_3_column_small_item);
      layoutIdsByTag.put("layout/cell_new_home_image_plus_text_collection_header_0", R.layout.cell_new_home_image_plus_text_collection_header);
      layoutIdsByTag.put("layout/cell_new_home_image_plus_text_container_0", R.layout.cell_new_home_image_plus_text_container);
      layoutIdsByTag.put("layout/cell_new_home_link_list_0", R.layout.cell_new_home_link_list);
      layoutIdsByTag.put("layout/cell_new_home_link_list_item_0", R.layout.cell_new_home_link_list_item);
      layoutIdsByTag.put("layout/cell_new_home_single_media_0", R.layout.cell_new_home_single_media);
      layoutIdsByTag.put("layout/cell_new_home_single_media_item_0", R.layout.cell_new_home_single_media_item);
      layoutIdsByTag.put("layout/cell_new_home_subtitle_module_0", R.layout.cell_new_home_subtitle_module);
      layoutIdsByTag.put("layout/cell_new_home_title_module_0", R.layout.cell_new_home_title_module);
      layoutIdsByTag.put("layout/cell_new_home_video_plus_text_container_0", R.layout.cell_new_home_video_plus_text_container);
      layoutIdsByTag.put("layout/cell_new_onboarding_category_item_0", R.layout.cell_new_onboarding_category_item);
      layoutIdsByTag.put("layout/cell_new_onboarding_fashion_taste_header_item_0", R.layout.cell_new_onboarding_fashion_taste_header_item);
      layoutIdsByTag.put("layout/cell_new_onboarding_fashion_taste_item_0", R.layout.cell_new_onboarding_fashion_taste_item);
      layoutIdsByTag.put("layout/cell_new_onboarding_gender_item_0", R.layout.cell_new_onboarding_gender_item);
      layoutIdsByTag.put("layout/cell_no_search_suggstion_0", R.layout.cell_no_search_suggstion);
      layoutIdsByTag.put("layout/cell_normal_order_0", R.layout.cell_normal_order);
      layoutIdsByTag.put("layout/cell_offline_0", R.layout.cell_offline);
      layoutIdsByTag.put("layout/cell_order_status_empty_0", R.layout.cell_order_status_empty);
      layoutIdsByTag.put("layout/cell_price_add_to_cart_0", R.layout.cell_price_add_to_cart);
      layoutIdsByTag.put("layout/cell_product_0", R.layout.cell_product);
      layoutIdsByTag.put("layout/cell_product_category_search_0", R.layout.cell_product_category_search);
      layoutIdsByTag.put("layout/cell_product_category_search_failure_0", R.layout.cell_product_category_search_failure);
      layoutIdsByTag.put("layout/cell_product_category_search_new_0", R.layout.cell_product_category_search_new);
      layoutIdsByTag.put("layout/cell_product_category_search_placeholder_0", R.layout.cell_product_category_search_placeholder);
      layoutIdsByTag.put("layout/cell_product_empty_0", R.layout.cell_product_empty);
      layoutIdsByTag.put("layout/cell_product_failure_0", R.layout.cell_product_failure);
      layoutIdsByTag.put("layout/cell_product_item_margin_0", R.layout.cell_product_item_margin);
      layoutIdsByTag.put("layout/cell_product_item_similar_product_the_product_you_are_viewing_0", R.layout.cell_product_item_similar_product_the_product_you_are_viewing);
      layoutIdsByTag.put("layout/cell_product_item_store_inventory_status_0", R.layout.cell_product_item_store_inventory_status);
      layoutIdsByTag.put("layout/cell_product_item_store_inventory_status_placeholder_0", R.layout.cell_product_item_store_inventory_status_placeholder);
      layoutIdsByTag.put("layout/cell_product_placeholder_0", R.layout.cell_product_placeholder);
      layoutIdsByTag.put("layout/cell_product_recommendation_0", R.layout.cell_product_recommendation);
      layoutIdsByTag.put("layout/cell_product_search_0", R.layout.cell_product_search);
      layoutIdsByTag.put("layout/cell_product_search_failure_0", R.layout.cell_product_search_failure);
      layoutIdsByTag.put("layout/cell_product_search_placeholder_0", R.layout.cell_product_search_placeholder);
      layoutIdsByTag.put("layout/cell_product_similar_0", R.layout.cell_product_similar);
      layoutIdsByTag.put("layout/cell_product_sub_category_search_0", R.layout.cell_product_sub_category_search);
      layoutIdsByTag.put("layout/cell_product_sub_category_search_placeholder_0", R.layout.cell_product_sub_category_search_placeholder);
      layoutIdsByTag.put("layout/cell_product_suggestion_0", R.layout.cell_product_suggestion);
      layoutIdsByTag.put("layout/cell_product_title_item_0", R.layout.cell_product_title_item);
      layoutIdsByTag.put("layout/cell_provisional_order_0", R.layout.cell_provisional_order);
      layoutIdsByTag.put("layout/cell_quantity_item_0", R.layout.cell_quantity_item);
      layoutIdsByTag.put("layout/cell_query_relaxation_content_0", R.layout.cell_query_relaxation_content);
      layoutIdsByTag.put("layout/cell_query_relaxation_search_by_other_0", R.layout.cell_query_relaxation_search_by_other);
      layoutIdsByTag.put("layout/cell_ranking_product_0", R.layout.cell_ranking_product);
      layoutIdsByTag.put("layout/cell_ranking_product_footer_0", R.layout.cell_ranking_product_footer);
      layoutIdsByTag.put("layout/cell_recommend_store_description_0", R.layout.cell_recommend_store_description);
      layoutIdsByTag.put("layout/cell_recommend_store_header_0", R.layout.cell_recommend_store_header);
      layoutIdsByTag.put("layout/cell_recommend_store_item_margin_0", R.layout.cell_recommend_store_item_margin);
      layoutIdsByTag.put("layout/cell_review_0", R.layout.cell_review);
      layoutIdsByTag.put("layout/cell_review_failure_0", R.layout.cell_review_failure);
      layoutIdsByTag.put("layout/cell_search_history_0", R.layout.cell_search_history);
      layoutIdsByTag.put("layout/cell_selectable_bottom_sheet_0", R.layout.cell_selectable_bottom_sheet);
      layoutIdsByTag.put("layout/cell_shopping_preference_item_0", R.layout.cell_shopping_preference_item);
      layoutIdsByTag.put("layout/cell_status_bar_notch_0", R.layout.cell_status_bar_notch);
      layoutIdsByTag.put("layout/cell_store_0", R.layout.cell_store);
      layoutIdsByTag.put("layout/cell_store_change_sku_color_0", R.layout.cell_store_change_sku_color);
      layoutIdsByTag.put("layout/cell_store_change_sku_group_0", R.layout.cell_store_change_sku_group);
      layoutIdsByTag.put("layout/cell_store_change_sku_length_0", R.layout.cell_store_change_sku_length);
      layoutIdsByTag.put("layout/cell_store_change_sku_size_0", R.layout.cell_store_change_sku_size);
      layoutIdsByTag.put("layout/cell_store_empty_0", R.layout.cell_store_empty);
      layoutIdsByTag.put("layout/cell_store_failure_0", R.layout.cell_store_failure);
      layoutIdsByTag.put("layout/cell_store_list_filter_department_checkbox_0", R.layout.cell_store_list_filter_department_checkbox);
      layoutIdsByTag.put("layout/cell_store_list_filter_group_0", R.layout.cell_store_list_filter_group);
      layoutIdsByTag.put("layout/cell_store_list_filter_parking_checkbox_0", R.layout.cell_store_list_filter_parking_checkbox);
      layoutIdsByTag.put("layout/cell_store_list_filter_store_prefecture_radio_0", R.layout.cell_store_list_filter_store_prefecture_radio);
      layoutIdsByTag.put("layout/cell_store_list_filter_store_type_radio_0", R.layout.cell_store_list_filter_store_type_radio);
      layoutIdsByTag.put("layout/cell_store_list_placeholder_0", R.layout.cell_store_list_placeholder);
      layoutIdsByTag.put("layout/cell_store_placeholder_0", R.layout.cell_store_placeholder);
      layoutIdsByTag.put("layout/cell_store_selection_0", R.layout.cell_store_selection);
      layoutIdsByTag.put("layout/cell_store_selection_description_0", R.layout.cell_store_selection_description);
      layoutIdsByTag.put("layout/cell_store_selection_filter_0", R.layout.cell_store_selection_filter);
      layoutIdsByTag.put("layout/cell_store_selection_location_0", R.layout.cell_store_selection_location);
      layoutIdsByTag.put("layout/cell_store_selection_product_0", R.layout.cell_store_selection_product);
      layoutIdsByTag.put("layout/cell_store_selection_search_0", R.layout.cell_store_selection_search);
      layoutIdsByTag.put("layout/cell_store_selection_selected_store_0", R.layout.cell_store_selection_selected_store);
      layoutIdsByTag.put("layout/cell_store_selection_store_list_0", R.layout.cell_store_selection_store_list);
      layoutIdsByTag.put("layout/cell_style_hint_result_empty_description_0", R.layout.cell_style_hint_result_empty_description);
      layoutIdsByTag.put("layout/cell_suggestion_header_0", R.layout.cell_suggestion_header);
      layoutIdsByTag.put("layout/cell_top_celler_search_by_others_0", R.layout.cell_top_celler_search_by_others);
      layoutIdsByTag.put("layout/cell_trending_words_0", R.layout.cell_trending_words);
      layoutIdsByTag.put("layout/cell_user_styling_list_item_0", R.layout.cell_user_styling_list_item);
      layoutIdsByTag.put("layout/cell_video_setting_menu_item_0", R.layout.cell_video_setting_menu_item);
      layoutIdsByTag.put("layout/content_search_0", R.layout.content_search);
      layoutIdsByTag.put("layout/dialog_access_restriction_0", R.layout.dialog_access_restriction);
      layoutIdsByTag.put("layout/dialog_back_in_stock_register_completed_0", R.layout.dialog_back_in_stock_register_completed);
      layoutIdsByTag.put("layout/dialog_cart_added_0", R.layout.dialog_cart_added);
      layoutIdsByTag.put("layout/dialog_enable_push_notification_0", R.layout.dialog_enable_push_notification);
      layoutIdsByTag.put("layout/dialog_favorite_action_menu_0", R.layout.dialog_favorite_action_menu);
      layoutIdsByTag.put("layout/dialog_favorite_sku_action_menu_0", R.layout.dialog_favorite_sku_action_menu);
      layoutIdsByTag.put("layout/dialog_feedback_0", R.layout.dialog_feedback);
      layoutIdsByTag.put("layout/dialog_filter_0", R.layout.dialog_filter);
      layoutIdsByTag.put("layout/dialog_gender_switch_0", R.layout.dialog_gender_switch);
      layoutIdsByTag.put("layout/dialog_image_only_0", R.layout.dialog_image_only);
      layoutIdsByTag.put("layout/dialog_offline_error_bottom_sheet_0", R.layout.dialog_offline_error_bottom_sheet);
      layoutIdsByTag.put("layout/dialog_order_and_pick_bottom_sheet_0", R.layout.dialog_order_and_pick_bottom_sheet);
      layoutIdsByTag.put("layout/dialog_pay_setting_bottom_sheet_0", R.layout.dialog_pay_setting_bottom_sheet);
      layoutIdsByTag.put("layout/dialog_pickup_store_change_bottom_sheet_0", R.layout.dialog_pickup_store_change_bottom_sheet);
      layoutIdsByTag.put("layout/dialog_promotional_info_banner_0", R.layout.dialog_promotional_info_banner);
      layoutIdsByTag.put("layout/dialog_quantity_0", R.layout.dialog_quantity);
      layoutIdsByTag.put("layout/dialog_selectable_bottom_sheet_0", R.layout.dialog_selectable_bottom_sheet);
      layoutIdsByTag.put("layout/dialog_simple_message_bottom_sheet_0", R.layout.dialog_simple_message_bottom_sheet);
      layoutIdsByTag.put("layout/dialog_store_change_sku_0", R.layout.dialog_store_change_sku);
      layoutIdsByTag.put("layout/dialog_store_checkin_complete_0", R.layout.dialog_store_checkin_complete);
      layoutIdsByTag.put("layout/dialog_store_inventory_purchase_0", R.layout.dialog_store_inventory_purchase);
      layoutIdsByTag.put("layout/dialog_store_list_filter_0", R.layout.dialog_store_list_filter);
      layoutIdsByTag.put("layout/dialog_welcome_coupon_appeal_0", R.layout.dialog_welcome_coupon_appeal);
      layoutIdsByTag.put("layout/dialog_withdraw_payment_0", R.layout.dialog_withdraw_payment);
      layoutIdsByTag.put("layout/fragment_account_logout_0", R.layout.fragment_account_logout);
      layoutIdsByTag.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
      layoutIdsByTag.put("layout/fragment_app_setting_0", R.layout.fragment_app_setting);
      layoutIdsByTag.put("layout/fragment_category_0", R.layout.fragment_category);
      layoutIdsByTag.put("layout/fragment_child_category_0", R.layout.fragment_child_category);
      layoutIdsByTag.put("layout/fragment_child_category_content_0", R.layout.fragment_child_category_content);
      layoutIdsByTag.put("layout/fragment_favorite_0", R.layout.fragment_favorite);
      layoutIdsByTag.put("layout/fragment_favorite_product_list_0", R.layout.fragment_favorite_product_list);
      layoutIdsByTag.put("layout/fragment_flutter_navigation_0", R.layout.fragment_flutter_navigation);
      layoutIdsByTag.put("layout/fragment_force_update_0", R.layout.fragment_force_update);
      layoutIdsByTag.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIdsByTag.put("layout/fragment_iq_chat_setting_0", R.layout.fragment_iq_chat_setting);
      layoutIdsByTag.put("layout/fragment_maintenance_mode_0", R.layout.fragment_maintenance_mode);
      layoutIdsByTag.put("layout/fragment_member_0", R.layout.fragment_member);
      layoutIdsByTag.put("layout/fragment_message_history_0", R.layout.fragment_message_history);
      layoutIdsByTag.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      layoutIdsByTag.put("layout/fragment_new_category_content_0", R.layout.fragment_new_category_content);
      layoutIdsByTag.put("layout/fragment_notification_setting_recheck_0", R.layout.fragment_notification_setting_recheck);
      layoutIdsByTag.put("layout/fragment_order_status_list_0", R.layout.fragment_order_status_list);
      layoutIdsByTag.put("layout/fragment_pdp_layout_0", R.layout.fragment_pdp_layout);
      layoutIdsByTag.put("layout/fragment_permission_0", R.layout.fragment_permission);
      layoutIdsByTag.put("layout/fragment_personalized_store_0", R.layout.fragment_personalized_store);
      layoutIdsByTag.put("layout/fragment_product_list_frequently_bought_0", R.layout.fragment_product_list_frequently_bought);
      layoutIdsByTag.put("layout/fragment_product_list_recentlyviewed_0", R.layout.fragment_product_list_recentlyviewed);
      layoutIdsByTag.put("layout/fragment_product_list_recommendation_0", R.layout.fragment_product_list_recommendation);
      layoutIdsByTag.put("layout/fragment_product_list_tab_0", R.layout.fragment_product_list_tab);
      layoutIdsByTag.put("layout/fragment_product_search_0", R.layout.fragment_product_search);
      layoutIdsByTag.put("layout/fragment_ranking_list_tab_0", R.layout.fragment_ranking_list_tab);
      layoutIdsByTag.put("layout/fragment_review_0", R.layout.fragment_review);
      layoutIdsByTag.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutIdsByTag.put("layout/fragment_search_contents_0", R.layout.fragment_search_contents);
      layoutIdsByTag.put("layout/fragment_search_suggestion_0", R.layout.fragment_search_suggestion);
      layoutIdsByTag.put("layout/fragment_shopping_preference_setting_0", R.layout.fragment_shopping_preference_setting);
      layoutIdsByTag.put("layout/fragment_single_filter_0", R.layout.fragment_single_filter);
      layoutIdsByTag.put("layout/fragment_store_selection_0", R.layout.fragment_store_selection);
      layoutIdsByTag.put("layout/fragment_style_hint_all_filter_0", R.layout.fragment_style_hint_all_filter);
      layoutIdsByTag.put("layout/fragment_style_hint_list_0", R.layout.fragment_style_hint_list);
      layoutIdsByTag.put("layout/fragment_style_hint_single_filter_0", R.layout.fragment_style_hint_single_filter);
      layoutIdsByTag.put("layout/fragment_video_setting_0", R.layout.fragment_video_setting);
      layoutIdsByTag.put("layout/fragment_web_0", R.layout.fragment_web);
      layoutIdsByTag.put("layout/fragment_withdrawal_from_app_membership_0", R.layout.fragment_withdrawal_from_app_membership);
      layoutIdsByTag.put("layout/home_placeholder_0", R.layout.home_placeholder);
      layoutIdsByTag.put("layout/layout_bottom_navigation_0", R.layout.layout_bottom_navigation);
      layoutIdsByTag.put("layout/layout_bottom_navigation_with_search_bar_0", R.layout.layout_bottom_navigation_with_search_bar);
      layoutIdsByTag.put("layout/layout_bottom_search_bar_0", R.layout.layout_bottom_search_bar);
      layoutIdsByTag.put("layout/layout_cart_with_badge_0", R.layout.layout_cart_with_badge);
      layoutIdsByTag.put("layout/layout_home_spinner_gender_tutorial_0", R.layout.layout_home_spinner_gender_tutorial);
      layoutIdsByTag.put("layout/layout_iq_icon_with_badge_0", R.layout.layout_iq_icon_with_badge);
      layoutIdsByTag.put("layout/layout_media_banner_normal_0", R.layout.layout_media_banner_normal);
      layoutIdsByTag.put("layout/layout_media_banner_normal_with_price_0", R.layout.layout_media_banner_normal_with_price);
      layoutIdsByTag.put("layout/layout_media_banner_separate_normal_0", R.layout.layout_media_banner_separate_normal);
      layoutIdsByTag.put("layout/layout_media_banner_separate_normal_with_price_0", R.layout.layout_media_banner_separate_normal_with_price);
      layoutIdsByTag.put("layout/layout_member_promotion_banner_0", R.layout.layout_member_promotion_banner);
      layoutIdsByTag.put("layout/layout_notification_with_badge_0", R.layout.layout_notification_with_badge);
      layoutIdsByTag.put("layout/layout_page_tab_0", R.layout.layout_page_tab);
      layoutIdsByTag.put("layout/layout_product_list_footer_0", R.layout.layout_product_list_footer);
      layoutIdsByTag.put("layout/layout_product_list_search_by_other_0", R.layout.layout_product_list_search_by_other);
      layoutIdsByTag.put("layout/layout_wishlist_menu_0", R.layout.layout_wishlist_menu);
      layoutIdsByTag.put("layout/view_account_logged_out_0", R.layout.view_account_logged_out);
      layoutIdsByTag.put("layout/view_account_menu_0", R.layout.view_account_menu);
      layoutIdsByTag.put("layout/view_app_icon_0", R.layout.view_app_icon);
      layoutIdsByTag.put("layout/view_app_toolbar_0", R.layout.view_app_toolbar);
      // The key for number 253, the one layout that both getDataBinder overloads accept.
      layoutIdsByTag.put("layout/view_barcode_0", R.layout.view_barcode);
      layoutIdsByTag.put("layout/view_cart_new_recommendation_item_0", R.layout.view_cart_new_recommendation_item);
      layoutIdsByTag.put("layout/view_category_banner_0", R.layout.view_category_banner);
      layoutIdsByTag.put("layout/view_ec_migration_tooltip_0", R.layout.view_ec_migration_tooltip);
      layoutIdsByTag.put("layout/view_flag_0", R.layout.view_flag);
      layoutIdsByTag.put("layout/view_home_gender_spinner_tutorial_text_0", R.layout.view_home_gender_spinner_tutorial_text);
      layoutIdsByTag.put("layout/view_home_media_banner_item_0", R.layout.view_home_media_banner_item);
      layoutIdsByTag.put("layout/view_home_product_recently_viewed_item_0", R.layout.view_home_product_recently_viewed_item);
      layoutIdsByTag.put("layout/view_home_ranking_item_0", R.layout.view_home_ranking_item);
      layoutIdsByTag.put("layout/view_home_top_banner_0", R.layout.view_home_top_banner);
      layoutIdsByTag.put("layout/view_iq_chat_button_0", R.layout.view_iq_chat_button);
      layoutIdsByTag.put("layout/view_iq_description_tooltip_floating_0", R.layout.view_iq_description_tooltip_floating);
      layoutIdsByTag.put("layout/view_iq_description_tooltip_navigation_0", R.layout.view_iq_description_tooltip_navigation);
      layoutIdsByTag.put("layout/view_live_station_banner_0", R.layout.view_live_station_banner);
      layoutIdsByTag.put("layout/view_member_barcode_card_0", R.layout.view_member_barcode_card);
      layoutIdsByTag.put("layout/view_member_ticker_information_bar_0", R.layout.view_member_ticker_information_bar);
      layoutIdsByTag.put("layout/view_membership_personalized_store_banner_0", R.layout.view_membership_personalized_store_banner);
      layoutIdsByTag.put("layout/view_message_banner_0", R.layout.view_message_banner);
      layoutIdsByTag.put("layout/view_order_status_require_login_0", R.layout.view_order_status_require_login);
      layoutIdsByTag.put("layout/view_price_0", R.layout.view_price);
      layoutIdsByTag.put("layout/view_product_category_search_0", R.layout.view_product_category_search);
      layoutIdsByTag.put("layout/view_product_list_container_0", R.layout.view_product_list_container);
      layoutIdsByTag.put("layout/view_product_list_filter_0", R.layout.view_product_list_filter);
      layoutIdsByTag.put("layout/view_product_list_sort_0", R.layout.view_product_list_sort);
      layoutIdsByTag.put("layout/view_product_list_store_inventory_0", R.layout.view_product_list_store_inventory);
      layoutIdsByTag.put("layout/view_product_list_top_seller_item_0", R.layout.view_product_list_top_seller_item);
      layoutIdsByTag.put("layout/view_progressbar_0", R.layout.view_progressbar);
      layoutIdsByTag.put("layout/view_query_relaxation_item_0", R.layout.view_query_relaxation_item);
      layoutIdsByTag.put("layout/view_ranking_list_container_0", R.layout.view_ranking_list_container);
      layoutIdsByTag.put("layout/view_recommend_store_list_group_0", R.layout.view_recommend_store_list_group);
      layoutIdsByTag.put("layout/view_review_rating_0", R.layout.view_review_rating);
      layoutIdsByTag.put("layout/view_search_filter_color_0", R.layout.view_search_filter_color);
      layoutIdsByTag.put("layout/view_search_filter_flag_0", R.layout.view_search_filter_flag);
      layoutIdsByTag.put("layout/view_search_filter_price_0", R.layout.view_search_filter_price);
      layoutIdsByTag.put("layout/view_search_filter_size_0", R.layout.view_search_filter_size);
      layoutIdsByTag.put("layout/view_search_filter_store_0", R.layout.view_search_filter_store);
      layoutIdsByTag.put("layout/view_search_filter_taxonomy_0", R.layout.view_search_filter_taxonomy);
      layoutIdsByTag.put("layout/view_search_history_0", R.layout.view_search_history);
      layoutIdsByTag.put("layout/view_search_history_header_0", R.layout.view_search_history_header);
      layoutIdsByTag.put("layout/view_search_toolbar_0", R.layout.view_search_toolbar);
      layoutIdsByTag.put("layout/view_spinner_dropdown_text_0", R.layout.view_spinner_dropdown_text);
      layoutIdsByTag.put("layout/view_spinner_text_0", R.layout.view_spinner_text);
      layoutIdsByTag.put("layout/view_store_list_filter_group_0", R.layout.view_store_list_filter_group);
      layoutIdsByTag.put("layout/view_store_list_filter_search_0", R.layout.view_store_list_filter_search);
      layoutIdsByTag.put("layout/view_store_list_product_0", R.layout.view_store_list_product);
      layoutIdsByTag.put("layout/view_store_selection_search_0", R.layout.view_store_selection_search);
      layoutIdsByTag.put("layout/view_style_hint_filter_color_list_0", R.layout.view_style_hint_filter_color_list);
      layoutIdsByTag.put("layout/view_style_hint_filter_gender_list_0", R.layout.view_style_hint_filter_gender_list);
      layoutIdsByTag.put("layout/view_style_hint_list_item_count_0", R.layout.view_style_hint_list_item_count);
      layoutIdsByTag.put("layout/view_tooltip_0", R.layout.view_tooltip);
      layoutIdsByTag.put("layout/view_vertical_pager_indicator_black_0", R.layout.view_vertical_pager_indicator_black);
      layoutIdsByTag.put("layout/view_vertical_pager_indicator_item_0", R.layout.view_vertical_pager_indicator_item);
      layoutIdsByTag.put("layout/view_withdrawal_from_app_membership_0", R.layout.view_withdrawal_from_app_membership);
      layoutIdsByTag.put("layout/web_navigation_0", R.layout.web_navigation);
      // Listed last, in step with its place at the end of INTERNAL_LAYOUT_ID_LOOKUP. A HashMap
      // does not depend on insertion order, so this position has no effect on lookups.
      layoutIdsByTag.put("layout/cell_cart_frequently_bought_item_0", R.layout.cell_cart_frequently_bought_item);
    }
  }
}
