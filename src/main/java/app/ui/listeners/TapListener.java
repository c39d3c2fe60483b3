/*
 * Dispatches a click to one of twenty-six behaviours selected by kind, with target cast to the
 * type that branch expects; kinds 0 to 24 have their own branches and every other value takes the
 * default StoreRow branch. Kinds 0 and 2 change audio or text track selection only when the player
 * accepts the command, and kind 1 routes settings menu positions. The remaining branches close or
 * finish screens, update payment, consent, category, search, filter and store view models, and log
 * analytics events, mostly by pushing values into subjects or event objects that other code
 * observes. Nothing is shared between kinds beyond the two fields set in the constructor.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.p_2;

import com.google.android.material.snackbar.Snackbar;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.UI.fragment.q_2;
import com.lansano.otpublishers.headless.UI.fragment.r_2;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import com.dorritor.ja.catalogue.view.mobile.product.FlexibleUpdateHelper;
import com.quamenix.data.product.entity.local.Items;

import analytics.AnalyticsTracker2;

import app.orders.AppStartViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import search.CategoryViewModel;

import app.menu.CategoryMenu;

import category.CategoryAdapter;
import category.SubCategoryAdapter;

import app.catalogue2.SearchScreenAdapter;

import app.events.AnalyticsEvent;
import app.payment.cvv.ErrorData;

import app.cms.model.CategoryDestination;
import app.cms.model.NavigationData;

import search.filter.ExpandRunnable;
import search.filter.FilterGroupCell;

import catalogue.header.HeaderNavigationFragment;

import app.home.banner.HomeFragment;


import app.navigation.Navigator;

import app.settings2.NotificationRecheckDialogFragment;

import onboarding.ExitFragment;
import app.onboarding.SmsAuthFragment;

import app.order.display.NormalOrderCell;

import payment.CardDeactivateFragment;
import payment.CardMenuBottomSheet;
import payment.MigrationCardItem;

import search.SearchViewModel;

import app.search2.KeywordSuggestionModel;
import app.search2.SearchHistory;
import app.search2.SearchType2;

import app.settings.SingletonHolder;

import app.storefilter.FilterGroupItem;

import app.storelist.ui.StoreListFilterViewModel;

import app.model.store.StoreListItem;

import stores.StoreListAdapter;
import stores.StoreRow;

import app.search3.SearchSuggestionType;

import util.ViewExtensions;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class TapListener implements View.OnClickListener {

    /**
     * Values outside 0 to 24, including negative ones, all reach the default branch, which casts
     * target to StoreRow.
     */
    public final int kind;

    /**
     * Owner the chosen branch acts on; its runtime type must match kind or the cast throws
     * ClassCastException when the view is tapped.
     */
    public final Object target;

    public TapListener(Object target, int kind) {

        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View it) {

        int kind = this.kind;

        Object target = this.target;

        switch (kind) {
            case 0:
                androidx.media3.ui.c_2 controls = ((androidx.media3.ui.c_2.a_2) target).this$0$;

                p_2 player = controls.t0;

                // The command is checked before touching track selection, so when there is no
                // player or it refuses the command the tap does nothing and the menu stays open.
                if (player != null && player.N(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {

                    // Parameters are rebuilt from the player's current ones with only the audio
                    // track settings changed, so other track types keep their selections.
                    player.P(controls.t0.V().a().b(C.TRACK_TYPE_AUDIO).f(C.TRACK_TYPE_AUDIO).a());

                    // The label is read from resources so it follows the device language; it is
                    // stored at position 1 of r.e before the popup closes.
                    String string = controls.getResources().getString(R.string.exo_track_selection_auto);

                    controls.r.e[1] = string;

                    controls.w.dismiss();
                }
                return;
            case 1:
                androidx.media3.ui.c_2.f_2 holder = (androidx.media3.ui.c_2.f_2) target;

                int position = holder.d();

                androidx.media3.ui.c_2 settingsControls = holder.this$0;

                View view = settingsControls.L;

                // Positions 0 and 1 hand f a different member together with the same view; any
                // other position dismisses w instead.
                if (position == 0) {

                    // getClass works as a null check: a null L throws NullPointerException here
                    // before f runs.
                    view.getClass();

                    settingsControls.f(settingsControls.s, view);

                } else if (position == 1) {

                    view.getClass();

                    settingsControls.f(settingsControls.u, view);
                }

                else {

                    settingsControls.w.dismiss();
                }
                return;
            case 2:
                androidx.media3.ui.c_2 textControls = ((androidx.media3.ui.c_2.i_2) target).this$0$;

                p_2 textPlayer = textControls.t0;

                if (textPlayer != null && textPlayer.N(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {

                    // Same guard as kind 0, but the change applies to text tracks only.
                    textControls.t0.P(textControls.t0.V().a().b(C.TRACK_TYPE_TEXT).d().a());

                    // As in kind 0, w is dismissed only after the parameters were set, so a
                    // refused command leaves it open.
                    textControls.w.dismiss();
                }
                return;
            case 3:
                CardDeactivateFragment cardDeactivateFragment = (CardDeactivateFragment) target;

                int defaultIndex = CardDeactivateFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(cardDeactivateFragment, "this$0");

                // Delegates to the host activity's back handling; requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                cardDeactivateFragment.requireActivity().onBackPressed();
                return;
            case 4:
                CardMenuBottomSheet.CardMenuAdapter cardMenuAdapter = (CardMenuBottomSheet.CardMenuAdapter) target;

                Intrinsics.checkNotNullParameter(cardMenuAdapter, "this$0");

                // The shared AnalyticsEvent instance is passed as the event, so the click carries
                // no card data of its own.
                cardMenuAdapter.getViewModel().getMenuEvents().c(AnalyticsEvent.instance);
                return;
            case 5:
                MigrationCardItem migrationCardItem = (MigrationCardItem) target;

                int defaultSpan = MigrationCardItem.DEFAULT_SPAN;

                Intrinsics.checkNotNullParameter(migrationCardItem, "this$0");

                // Writes this item's card id into the view model's cardId holder, so the value
                // follows the last tapped card.
                migrationCardItem.viewModel.getCardId().set(migrationCardItem.card.getCardId());
                return;
            case 6:
                ExitFragment exitFragment = (ExitFragment) target;

                int defaultValue = ExitFragment.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(exitFragment, "this$0");

                // Finishes the whole host activity, not only this fragment.
                exitFragment.requireActivity().finish();
                return;
            case 7:
                SmsAuthFragment smsAuthFragment = (SmsAuthFragment) target;

                int defaultCode = SmsAuthFragment.DEFAULT_CODE;

                Intrinsics.checkNotNullParameter(smsAuthFragment, "this$0");

                // Same back handling as kind 3.
                smsAuthFragment.requireActivity().onBackPressed();
                return;
            case 8:
                ErrorData errorData = (ErrorData) target;

                Intrinsics.checkNotNullParameter(errorData, "$errorData");

                kotlin.jvm.functions.Function0<kotlin.Unit> action = errorData.getResolution();

                // A null resolution makes the tap a no-op.
                if (action != null) {

                    action.invoke();
                }
                return;
            case 9:
                Snackbar snackbar = (Snackbar) target;

                Intrinsics.checkNotNullParameter(snackbar, "$snackbar");

                // Dismisses the snackbar as a manual dismissal (event code 3).
                snackbar.dismiss();
                return;
            case 10:
                com.lansano.otpublishers.headless.UI.fragment.e_2 vendorFragment = (com.lansano.otpublishers.headless.UI.fragment.e_2) target;

                // The custom id is read first so the event built below carries it whichever way
                // the switch is set.
                String string2 = vendorFragment.L0.optString("VendorCustomId");

                // Consent under "general" is stored from the switch's checked state, keyed by Q0.
                vendorFragment.K0.updateVendorConsent("general", vendorFragment.Q0, vendorFragment.M0.isChecked());

                if (vendorFragment.M0.isChecked()) {

                    // Checked switches are styled by S2; the unchecked branch below tints track
                    // and thumb itself.
                    vendorFragment.S2(vendorFragment.M0);
                }

                else {

                    SwitchCompat switchCompat = vendorFragment.M0;

                    String str = vendorFragment.W0;

                    // A configured W0 colour string wins over the light grey resource;
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse.
                    if (str != null) {

                        switchCompat.getTrackDrawable().setTint(Color.parseColor(str));
                    }

                    else {

                        switchCompat.getTrackDrawable().setTint(androidx.core.content.ContextCompat.getColor(vendorFragment.J0, R.color.light_greyOT));
                    }

                    String str2 = vendorFragment.V0;

                    // The thumb follows the same rule with V0 and the content text colour.
                    switchCompat.getThumbDrawable().setTint(str2 != null ? Color.parseColor(vendorFragment.V0) : androidx.core.content.ContextCompat.getColor(vendorFragment.J0, R.color.contentTextColorOT));
                }

                // The event is created with 15 and then filled with the custom id, the checked
                // state as 1 or 0, and "general" in e.
                com.lansano.otpublishers.headless.Internal.Event.b_2 uiEvent = new com.lansano.otpublishers.headless.Internal.Event.b_2(15);

                uiEvent.b = string2;

                uiEvent.c = vendorFragment.M0.isChecked() ? 1 : 0;

                uiEvent.e = "general";

                com.lansano.otpublishers.headless.Internal.Event.a_2 eventListener = vendorFragment.d1;

                // With no listener set, as can happen after the activity is recreated, the event
                // is only logged as an error and dropped.
                if (eventListener != null) {

                    eventListener.a(uiEvent);
                }
                else {

                    OTLogger.b(Log.ERROR, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }
                return;
            case 11:
                q_2 bottomSheet = (q_2) target;

                int sheetValue = q_2.U0;

                // Only closes the sheet; no listener is told.
                bottomSheet.dismiss();
                return;
            case 12:
                r_2 consentFragment = (r_2) target;

                int consentValue = r_2.c1;

                // Dismissal comes first; M0, when set, is then called with 6.
                consentFragment.dismiss();

                com.lansano.otpublishers.headless.UI.a_2 uiListener = consentFragment.M0;

                if (uiListener != null) {

                    uiListener.m0(6);
                }
                return;
            case 13:
                NotificationRecheckDialogFragment recheckDialog = (NotificationRecheckDialogFragment) target;

                int defaultFlag = NotificationRecheckDialogFragment.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(recheckDialog, "this$0");

                Dialog dialog = recheckDialog.getDialog();

                // The dialog is dismissed only when one exists, so a missing dialog does not stop
                // the navigation below.
                if (dialog != null) {

                    dialog.dismiss();
                }

                Navigator navigator = recheckDialog.settingsNavigator;

                // openNotifications runs before the analytics check, so with a missing tracker the
                // screen still opens and UninitializedPropertyAccessException is thrown
                // afterwards.
                if (navigator != null) {

                    navigator.openNotifications(true);

                    AnalyticsTracker2 analyticsTracker2 = recheckDialog.firebaseAnalyticsManager;

                    if (analyticsTracker2 != null) {

                        AnalyticsTracker2.logUaEvent(analyticsTracker2, "notification_reminder", "click_modal", null, null, null, null, null, null, null, null, null, 262140);
                        return;
                    }

                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsManager");
                    throw null;
                }

                // A missing settingsNavigator is reported under the name "navigator", and nothing
                // is opened or logged.
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            case 14:
                CategoryAdapter.CategoryCell categoryCell = (CategoryAdapter.CategoryCell) target;

                int categoryViewType = CategoryAdapter.CategoryCell.viewType;

                Intrinsics.checkNotNullParameter(categoryCell, "this$0");

                // Hands the bound category to the cell's callback; the cell does nothing else with
                // the click.
                categoryCell.onClick.invoke(categoryCell.category);
                return;
            case 15:
                SubCategoryAdapter.SubCategorySearchItem subCategoryItem = (SubCategoryAdapter.SubCategorySearchItem) target;

                int subCategoryViewType = SubCategoryAdapter.SubCategorySearchItem.viewType;

                Intrinsics.checkNotNullParameter(subCategoryItem, "this$0");

                CategoryViewModel categoryViewModel = subCategoryItem.viewModel;

                categoryViewModel.getClass();

                CategoryMenu.ChildItem subcategory = subCategoryItem.item;

                Intrinsics.checkNotNullParameter(subcategory, "subcategory");

                NavigationData navigationData = subcategory.destination;

                // Only a CategoryDestination supplies a URL; any other destination type, or null,
                // leaves the history URL empty.
                CategoryDestination categoryDestination = navigationData instanceof CategoryDestination ? (CategoryDestination) navigationData : null;

                String subtitle = categoryDestination != null ? categoryDestination.getUrl() : null;

                if (subtitle == null) {

                    subtitle = "";
                }

                String gender = categoryViewModel.gender;

                // A missing gender throws before any history is written or click emitted.
                if (gender == null) {

                    Intrinsics.throwUninitializedPropertyAccessException("gender");
                    throw null;
                }

                String parentItemName = subcategory.parentItemName;

                // The entry holds type NEWCATEGORY, an empty title, the URL, and taxonomy entries
                // for gender, subcategory name and parent name, using an empty string when the
                // parent name is absent.
                SearchHistory searchHistory2 = new SearchHistory(0L, SearchType2.NEWCATEGORY, "", subtitle, 0L, new SearchHistory.TaxonomyItem(null, gender, null), new SearchHistory.TaxonomyItem(null, subcategory.name, null), new SearchHistory.TaxonomyItem(null, parentItemName != null ? parentItemName : "", null), 2);

                categoryViewModel.searchHistoryUseCase.addHistory(searchHistory2);

                // The click is emitted after the history is stored and carries the raw
                // destination, not only category ones.
                categoryViewModel.subcategoryClicks.onNext(new kotlin.Pair<>(subcategory.name, navigationData));
                return;
            case 16:
                HomeFragment homeFragment = (HomeFragment) target;

                kotlin.reflect.KProperty<Object>[] homeProperties = HomeFragment.delegatedProperties;

                Intrinsics.checkNotNullParameter(homeFragment, "this$0");

                Dialog dialog2 = homeFragment.genderSwitchDialog;

                // The dialog is shown only when the fragment has already created it; otherwise the
                // tap does nothing.
                if (dialog2 != null) {

                    dialog2.show();
                }
                return;
            case 17:
                HeaderNavigationFragment headerFragment = (HeaderNavigationFragment) target;

                kotlin.reflect.KProperty<Object>[] headerProperties = HeaderNavigationFragment.delegatedProperties;

                Intrinsics.checkNotNullParameter(headerFragment, "this$0");

                // The click callback runs first and prepareNavigation after the navigator is
                // fetched, so openCart sees the prepared state.
                headerFragment.onNavigationClick();

                Navigator headerNavigator = headerFragment.getNavigator();

                headerFragment.prepareNavigation();

                headerNavigator.openCart();
                return;
            case 18:
                AppStartViewModel appStartViewModel = (AppStartViewModel) target;

                int orderViewType = NormalOrderCell.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(appStartViewModel, "$viewModel");

                // The button click is logged before the link is built and sent.
                AnalyticsTracker2.logUaEvent(appStartViewModel.getFirebaseAnalyticsManager(), "message_box", "click_button", "open_membership_button", null, null, null, null, null, null, null, null, 262136);

                // Builds the link from the view model's deeplink schema followed by
                // "://membership".
                String membershipUrl = t0.c_2.i(new StringBuilder(), appStartViewModel.getDeeplinkSchema(), "://membership");

                // The link is handed to the gender search state object rather than opened here.
                appStartViewModel.getGenderSearchState().c(membershipUrl);

                return;
            case 19:
                FlexibleUpdateHelper updateHelper = (FlexibleUpdateHelper) target;

                Intrinsics.checkNotNullParameter(updateHelper, "this$0");

                // Completes the pending update through the view model's app update manager, then
                // logs the restart choice.
                updateHelper.viewModel.getAppUpdateManager().completeUpdate2();

                AnalyticsTracker2.logUaEvent(updateHelper.firebaseAnalyticsManager, "update_dialog", "click_button", "restart", null, null, null, null, null, null, null, null, 262136);
                return;
            case 20:
                kotlin.jvm.functions.Function0 onTextClick = (kotlin.jvm.functions.Function0) target;

                Intrinsics.checkNotNullParameter(onTextClick, "$onTextClick");

                // The callback takes no arguments and its result is ignored.
                onTextClick.invoke();
                return;
            case 21:
                SearchScreenAdapter.TrendingWordsCell trendingWordsCell = (SearchScreenAdapter.TrendingWordsCell) target;

                int cellIndex = SearchScreenAdapter.TrendingWordsCell.cellIndex;

                Intrinsics.checkNotNullParameter(trendingWordsCell, "this$0");

                Items trendingWord = trendingWordsCell.trendingWords;

                // searchType is only used by the history entry built at the end, which only the
                // "feature" and "custom" paths reach.
                SearchType2 searchType = hv.k_2.M1(trendingWord.getType(), "feature", false) ? SearchType2.FEATURE : SearchType2.NEWCATEGORY;

                String type = trendingWord.getType();

                // Exact, case-sensitive match; a null type never counts as feature.
                boolean isFeature = type != null && type.equals("feature");

                SearchViewModel clickHandler = trendingWordsCell.clickHandler;

                // "feature" and "custom" skip past this block to the history path; "keyword" and
                // "l3" are handled inside, and any other or null type returns without effect.
                if (!isFeature) {

                    String type2 = trendingWord.getType();

                    if (!(type2 != null && type2.equals("custom"))) {

                        String type3 = trendingWord.getType();

                        if (type3 != null && type3.equals("keyword")) {


                            io.reactivex.subjects.PublishSubject<String> keywordSubject = clickHandler.keywordClicks;

                            String title = trendingWord.getTitle();

                            if (title == null) {

                                title = "";
                            }

                            // The keyword goes to keywordClicks and is also recorded as a selected
                            // suggestion, each with an empty string in place of a null title.
                            keywordSubject.onNext(title);


                            SearchSuggestionType searchSuggestionType = SearchSuggestionType.Keyword;

                            String title2 = trendingWord.getTitle();

                            if (title2 == null) {

                                title2 = "";
                            }

                            trendingWordsCell.viewModel.selectSuggestion(searchSuggestionType, title2);

                            // The host activity is finished last, after both updates were sent.
                            ViewExtensions.finishActivity(trendingWordsCell.host);
                            return;
                        }

                        String type4 = trendingWord.getType();

                        if (type4 != null && type4.equals("l3")) {

                            String l3CategoryName = trendingWord.getL3CategoryName();

                            Integer l3CategoryId = trendingWord.getL3CategoryId();

                            String l1CategoryName = trendingWord.getL1CategoryName();

                            Integer l1CategoryId = trendingWord.getL1CategoryId();

                            String l2CategoryName = trendingWord.getL2CategoryName();

                            Integer l2CategoryId = trendingWord.getL2CategoryId();


                            // Names and ids for levels 1 to 3 are passed as stored, possibly null,
                            // with an empty list and two nulls for the remaining arguments and
                            // true as the final flag.
                            clickHandler.openCategory(new KeywordSuggestionModel.CategoryEntry(l3CategoryName, l3CategoryId, l1CategoryName, l1CategoryId, l2CategoryName, l2CategoryId, CollectionsKt.emptyList(), null, null), true);
                        }
                        return;
                    }
                }

                String title3 = trendingWord.getTitle();

                if (title3 == null) {

                    title3 = "";
                }

                String url = trendingWord.getUrl();

                if (url == null) {

                    url = "";
                }

                // Null title or URL becomes an empty string, so a "custom" word with no URL still
                // yields an entry with an empty URL.
                clickHandler.openSearchHistory(new SearchHistory(0L, searchType, title3, url, 0L, null, null, null, 0));

                String url2 = trendingWord.getUrl();

                // featureClicks fires only when the URL is present, so a history entry can exist
                // without a matching feature click.
                if (url2 != null) {

                    String title4 = trendingWord.getTitle();
                    clickHandler.featureClicks.onNext(new kotlin.Pair<>(url2, title4 != null ? title4 : ""));
                    return;
                }
                return;
            case 22:
                FilterGroupCell filterGroupCell = (FilterGroupCell) target;

                int filterViewType = FilterGroupCell.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(filterGroupCell, "this$0");

                ExpandableLayout expandableLayout = filterGroupCell.section.getBinding().expandableContent;

                // Calls b with the opposite of a(), so a true result leads to b(false) and a false
                // one to b(true) on each tap.
                if (expandableLayout.a()) {

                    expandableLayout.b(false);
                } else {

                    expandableLayout.b(true);
                }
                return;
            case 23:
                FilterGroupItem filterGroupItem = (FilterGroupItem) target;

                int itemViewType = FilterGroupItem.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(filterGroupItem, "this$0");

                // Non-expandable filters ignore the tap and send no update.
                if (filterGroupItem.filter.options.expandable) {

                    ExpandableLayout expandableLayout2 = filterGroupItem.getBinding().itemLayout;

                    StoreListFilterViewModel storeListFilterViewModel = filterGroupItem.viewModel;

                    // When a() is true the layout gets b(false) before the width shrinks;
                    // otherwise the width grows first.
                    if (expandableLayout2.a()) {

                        expandableLayout2.b(false);

                        filterGroupItem.expandWidth(false);
                    }

                    else {

                        filterGroupItem.expandWidth(true);

                        // Posting puts the runnable on the view's message queue, so it runs after
                        // this click returns and after the width change was requested.
                        expandableLayout2.post(new ExpandRunnable(expandableLayout2, 8));
                    }

                    // Both directions clear isEditing and push the singleton onto filterUpdates,
                    // so observers get one update per toggle.
                    storeListFilterViewModel.isEditing.set(false);

                    storeListFilterViewModel.filterUpdates.onNext(SingletonHolder.instance);
                    return;
                }
                return;
            case 24:
                StoreListAdapter.StoreCell storeCell = (StoreListAdapter.StoreCell) target;

                int storeCellViewType = StoreListAdapter.StoreCell.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(storeCell, "this$0");

                StoreSelectionViewModel storeSelectionViewModel = storeCell.viewModel;

                storeSelectionViewModel.getClass();

                StoreListItem storeListItem = storeCell.storeListItem;

                Intrinsics.checkNotNullParameter(storeListItem, "storeListItem");

                // Selecting first means the store is chosen before the close event goes out.
                storeSelectionViewModel.selectStore(storeListItem);

                storeSelectionViewModel.getCloseEvent().c(SingletonHolder.instance);
                return;
            // Every kind not matched above lands here and handles a StoreRow the same way kind 24
            // handles a StoreCell.
            default:
                StoreRow storeRow = (StoreRow) target;

                int storeRowViewType = StoreRow.VIEW_TYPE;

                Intrinsics.checkNotNullParameter(storeRow, "this$0");

                StoreSelectionViewModel storeSelectionViewModel2 = storeRow.viewModel;

                storeSelectionViewModel2.getClass();

                StoreListItem storeListItem2 = storeRow.storeListItem;

                Intrinsics.checkNotNullParameter(storeListItem2, "storeListItem");

                storeSelectionViewModel2.selectStore(storeListItem2);

                storeSelectionViewModel2.getCloseEvent().c(SingletonHolder.instance);
                return;
        }
    }
}
