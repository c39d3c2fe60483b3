/*
 * Handles clicks for many unrelated views through one listener type, choosing one of 28 behaviours
 * by an int fixed at construction: cases 0 to 26, with every other value going to the default
 * branch. Each branch casts the two stored Objects to the types it expects, so a wrong pairing
 * fails with ClassCastException on the first click rather than when the listener is built. The
 * branches dismiss snackbars and balloons, open a consent detail fragment, apply bulk consent
 * changes, drive home banners and video, and toggle search and store filters. Most follow the same
 * order: read or flip view state, update a view model or SDK, then trigger a refresh.
 */
package com.lansano.otpublishers.headless.Internal.syncnotif;

import android.animation.Animator;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import com.lansano.otpublishers.headless.UI.DataModels.i_2;
import com.lansano.otpublishers.headless.UI.adapter.a0_2;
import com.lansano.otpublishers.headless.UI.adapter.t_2;
import com.lansano.otpublishers.headless.UI.adapter.v_2;
import com.lansano.otpublishers.headless.UI.adapter.z_2;
import com.lansano.otpublishers.headless.UI.fragment.x_2;
import com.skydoves.balloon.Balloon;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;

import analytics.AnalyticsTracker2;
import app.binding.CardActionBinding;
import app.binding.CheckBoxBinding;
import app.binding.CheckBoxBinding2;
import app.binding.CheckBoxBinding6;
import app.binding.CheckBoxBinding7;
import app.binding.CheckBoxBinding8;
import app.binding.ExpandableBinding2;
import app.binding.ExpandableBinding3;
import app.binding.HomeBinding8;
import app.binding.RatingRadioBinding;
import app.binding.SelectableImageBinding;
import app.binding.VideoPlayerBinding2;
import app.catalogue.CarryingType;
import app.catalogue.ParkingLotAvailability;
import app.catalogue.StoreArea2;
import app.catalogue.StoreSize;
import app.cms.model.AccordionData;
import app.cms.model.NavigationData;
import app.consent.MediaUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import search.filter.ExpandRunnable;
import search.filter.FilterColorCheckboxItem;
import search.filter.FlagCheckboxItem;
import search.filter.HideOnAnimationEndListener;
import search.filter.SizeCheckboxCell;
import kotlin.Unit;
import home.BannerCloseHolder;
import app.home.banner.HomeCellFactory;
import app.home.banner.HomeTopBannerAdapter;
import app.home.banner.MediaBannerPagerItem;
import logging.Logger2;
import app.catalogue.model.ProductAggregations2;
import regulation.RegulationChecker;
import app.favorite.bridge.FilterViewModel2;
import app.search2.SearchFilterGroup;
import app.storefilter.DepartmentCheckboxItem;
import app.storefilter.ParkingCheckboxItem;
import app.storefilter.PrefectureRadioItem;
import app.storefilter.StoreTypeRadioItem;
import app.storelist.ui.StoreListFilterType;
import app.storelist.ui.StoreListFilterViewModel;
import app.storelist.ui.StoreSortComparator;
import storeselection.StoreSection;
import storeselection.StoreSelectionFilterCell;
import tooltip.BalloonHolder;
import tooltip.NoOpSupplier;
import app.util.DebugLogger;
import video.player.PlayerManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONArray;
import org.json.JSONObject;

public final class a_2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is set once in the constructor, and any value outside 0 to
     * 26 falls through to the default branch.
     */
    public final int a_5;
    /**
     * First object cast in a branch. Depending on the type it is the owning adapter, holder,
     * fragment or cell, a data object, a binding, or a close callback, so its meaning is defined
     * only per case.
     */
    public final Object c;
    /**
     * Second object cast in a branch, paired with c. In some branches the two swap roles: for
     * example, the binding is in c and the owning item is in b.
     */
    public final Object b;

    /**
     * Stores its arguments without any checks or casts. Validation happens only when a branch
     * casts them during a click.
     */
    public a_2(int type, Object receiver, Object argument) {
        this.a_5 = type;
        this.c = receiver;
        this.b = argument;
    }

    public final void onClick(View view) {
        int type = this.a_5;
        Object argument = this.b;
        Object receiver = this.c;
        switch (type) {
            // Dismisses the snackbar first, then makes sure the helper's flag a is true. Whatever
            // its previous value, the flag ends up true after any click. c_2.run reads this flag
            // on a d_2 to decide whether to show a snackbar.
            case 0:
                d_2 syncNotifHelper = (d_2) receiver;
                ((Snackbar) argument).dismiss();
                if (!syncNotifHelper.a) {
                    syncNotifHelper.a = true;
                    return;
                }
                return;
            // Same steps as type 0, applied to an f_2 helper instead of a d_2.
            case 1:
                f_2 syncNotifHelper2 = (f_2) receiver;
                ((Snackbar) argument).dismiss();
                if (!syncNotifHelper2.a) {
                    syncNotifHelper2.a = true;
                    return;
                }
                return;
            case 2:
                com.lansano.otpublishers.headless.UI.adapter.f_2 illustrationAdapter = (com.lansano.otpublishers.headless.UI.adapter.f_2) receiver;
                JSONObject jSONObject = (JSONObject) argument;
                illustrationAdapter.getClass();
                // Builds a new detail fragment on each click. It passes a Bundle keyed "string"
                // holding the tag, then copies the adapter's d and w fields and the clicked JSON
                // object into it. The adapter's x must be a FragmentActivity, or the cast below
                // throws.
                com.lansano.otpublishers.headless.UI.fragment.f_2 illustrationDetailsFragment = new com.lansano.otpublishers.headless.UI.fragment.f_2();
                Bundle bundle = new Bundle();
                bundle.putString("string", "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                illustrationDetailsFragment.D2(bundle);
                illustrationDetailsFragment.N0 = illustrationAdapter.d;
                illustrationDetailsFragment.R0 = jSONObject;
                illustrationDetailsFragment.I0 = illustrationAdapter.w;
                // R2 shows the fragment under the same tag as the bundle, but only when U1()
                // returns false. Otherwise the fragment built above is left unused.
                if (!illustrationDetailsFragment.U1()) {
                    illustrationDetailsFragment.R2(((FragmentActivity) illustrationAdapter.x).getSupportFragmentManager(), "OT_IAB_ILLUSTRATION_DETAILS_TAG");
                    return;
                }
                return;
            case 3:
                // Keeps a single radio button checked across rows. s holds the last checked button
                // and is null before the first click, so nothing is unchecked then. Example: click
                // A, so A is checked and s is A. Click B, so A is unchecked, B is checked and s is
                // B. Clicking B again unchecks B and immediately rechecks it, so it stays checked.
                t_2 radioAdapter = (t_2) receiver;
                t_2.a_2 viewHolder = (t_2.a_2) argument;
                CompoundButton compoundButton = radioAdapter.s;
                if (compoundButton != null) {
                    compoundButton.setChecked(false);
                }
                viewHolder.v.setChecked(true);
                radioAdapter.s = viewHolder.v;
                return;
            case 4:
                // Types 4, 5 and 6 follow the same pattern. Each forwards the clicked item's a
                // field to a callback stored on its holder: y for the v_2 and a0_2 holders, and z
                // for the z_2 holder. The static view-type value read beforehand does not affect
                // the branch.
                v_2.a_2 categoryHolder = (v_2.a_2) receiver;
                i_2 itemModel = (i_2) argument;
                int categoryViewType = v_2.a_2.z;
                Intrinsics.checkNotNullParameter(categoryHolder, "this$0");
                categoryHolder.y.invoke(itemModel.a);
                return;
            case 5:
                z_2.a_2 toggleHolder = (z_2.a_2) receiver;
                i_2 toggleItem = (i_2) argument;
                int toggleViewType = z_2.a_2.A;
                Intrinsics.checkNotNullParameter(toggleHolder, "this$0");
                toggleHolder.z.invoke(toggleItem.a);
                return;
            case 6:
                a0_2.a_2 bannerHolder = (a0_2.a_2) receiver;
                i_2 bannerItem = (i_2) argument;
                int bannerViewType = a0_2.a_2.z;
                Intrinsics.checkNotNullParameter(bannerHolder, "this$0");
                bannerHolder.y.invoke(bannerItem.a);
                return;
            case 7:
                com.lansano.otpublishers.headless.UI.fragment.d_2 bannerFragment = (com.lansano.otpublishers.headless.UI.fragment.d_2) receiver;
                com.lansano.otpublishers.headless.UI.UIProperty.f_2 bannerUIProperty = (com.lansano.otpublishers.headless.UI.UIProperty.f_2) argument;
                com.lansano.otpublishers.headless.UI.fragment.d_2.a_2 companion = com.lansano.otpublishers.headless.UI.fragment.d_2.M0;
                Intrinsics.checkNotNullParameter(bannerFragment, "this$0");
                Intrinsics.checkNotNullParameter(bannerUIProperty, "$otBannerUIProperty");
                // Passes the fragment's y2() result and the l.c value of the banner property to
                // Internal.a_2.c. l.c is cast to String, so it must hold a String or null.
                com.lansano.otpublishers.headless.Internal.a_2.c(bannerFragment.y2(), (String) bannerUIProperty.l.c);
                return;
            case 8:
                com.lansano.otpublishers.headless.UI.fragment.o_2 purposeListFragment = (com.lansano.otpublishers.headless.UI.fragment.o_2) receiver;
                com.lansano.otpublishers.headless.databinding.f_2 otPurposeListBinding = (com.lansano.otpublishers.headless.databinding.f_2) argument;
                int purposeListCode = com.lansano.otpublishers.headless.UI.fragment.o_2.L0;
                Intrinsics.checkNotNullParameter(purposeListFragment, "this$0");
                Intrinsics.checkNotNullParameter(otPurposeListBinding, "$this_with");
                // Reads the master switch after the click, so the consent value sent below matches
                // what the switch now shows.
                boolean isChecked = otPurposeListBinding.r.isChecked();
                com.lansano.otpublishers.headless.UI.viewmodel.b_2 purposeListViewModel = purposeListFragment.U2();
                // B and C are cleared and rebuilt from F on every click, and F must be non-null
                // for requireValue. Every purpose id goes into B. Each id that z.c maps to a
                // non-null key also adds a C entry whose value is that same list B. Example: ids
                // p1 and p2, with only p1 mapped to k1, give B = [p1, p2] and C = {k1: B}.
                ArrayList arrayList = purposeListViewModel.B;
                arrayList.clear();
                LinkedHashMap linkedHashMap = purposeListViewModel.C;
                linkedHashMap.clear();
                for (com.lansano.otpublishers.headless.UI.DataModels.f_2 purposeItem : (Iterable<com.lansano.otpublishers.headless.UI.DataModels.f_2>) DebugLogger.requireValue(purposeListViewModel.F)) {
                    arrayList.add(purposeItem.a);
                    String str = purposeItem.a;
                    String mappedKey = purposeListViewModel.z.c(str);
                    if (mappedKey != null) {
                        linkedHashMap.put(mappedKey, arrayList);
                    }
                }
                // When the SDK reference is null, the consent update is skipped, but q() below
                // still runs.
                OTPublishersHeadlessSDK oTPublishersHeadlessSDK = purposeListViewModel.r;
                if (oTPublishersHeadlessSDK != null) {
                    Intrinsics.checkNotNullParameter(arrayList, "<this>");
                    // Copies B into a JSONArray in list order, so the SDK receives the ids in the
                    // order F listed them.
                    JSONArray jSONArray = new JSONArray();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        jSONArray.put((String) it.next());
                    }
                    oTPublishersHeadlessSDK.updateAllSDKConsentStatus(jSONArray, isChecked);
                }
                purposeListViewModel.q();
                return;
            case 9:
                x_2 vendorListFragment = (x_2) receiver;
                com.lansano.otpublishers.headless.databinding.g_2 otSearchableListBinding = (com.lansano.otpublishers.headless.databinding.g_2) argument;
                x_2.a_2 companion2 = x_2.P0;
                Intrinsics.checkNotNullParameter(vendorListFragment, "this$0");
                Intrinsics.checkNotNullParameter(otSearchableListBinding, "$this_with");
                // Vendor counterpart of type 8. It reads the switch state after the click and
                // applies it to all vendors in the list identified by w.
                boolean vendorsChecked = otSearchableListBinding.c.isChecked();
                com.lansano.otpublishers.headless.UI.viewmodel.d_2 vendorListViewModel = vendorListFragment.Z2();
                OTPublishersHeadlessSDK vendorSdk = vendorListViewModel.t;
                if (vendorSdk != null) {
                    // w must be non-null for requireValue. If the SDK is null, no vendor consent
                    // changes, but s() still runs.
                    vendorSdk.updateAllVendorsConsentLocal((String) DebugLogger.requireValue(vendorListViewModel.w), vendorsChecked);
                }
                vendorListViewModel.s();
                return;
            case 10:
                // Types 10 and 11 pass the receiver to MediaUtils.assertIsNull and take the
                // Balloon from the argument.
                MediaUtils.assertIsNull(receiver);
                xj.BalloonMembersKt.getB((Balloon) argument).getClass();
                return;
            case 11:
                MediaUtils.assertIsNull(receiver);
                Balloon balloon = (Balloon) argument;
                // The balloon is dismissed only when its builder's dismissWhenClicked flag is set;
                // otherwise the click has no effect.
                if (xj.BalloonMembersKt.getB(balloon).getDismissWhenClicked()) {
                    balloon.dismiss();
                    return;
                }
                return;
            case 12:
                HomeCellFactory.CategoryGroupCell categoryGroupCell = (HomeCellFactory.CategoryGroupCell) receiver;
                NavigationData navigationData = (NavigationData) argument;
                int defaultIndex = HomeCellFactory.CategoryGroupCell.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(categoryGroupCell, "this$0");
                Intrinsics.checkNotNullParameter(navigationData, "$destination");
                HomeViewModel homeViewModel = categoryGroupCell.viewModel;
                homeViewModel.getClass();
                // Emits the destination to the home view model's click-event stream through
                // onNext. Navigation is not performed here.
                homeViewModel.getClickEvents().onNext(navigationData);
                return;
            case 13:
                AccordionData accordionData = (AccordionData) receiver;
                ExpandableBinding3 expandableBinding3 = (ExpandableBinding3) argument;
                int accordionIndex = HomeCellFactory.CategoryGroupCell.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(accordionData, "$data");
                Intrinsics.checkNotNullParameter(expandableBinding3, "$this_apply");
                // Flips the model flag first. The layout, however, is toggled from its own a()
                // state rather than from the model flag, so model and layout agree afterwards only
                // if they agreed before. The binding receives the new model value.
                boolean expanded = !accordionData.isExpanded;
                accordionData.isExpanded = expanded;
                ExpandableLayout expandableLayout = expandableBinding3.expandableLayout;
                if (expandableLayout.a()) {
                    expandableLayout.b(false);
                } else {
                    expandableLayout.b(true);
                }
                expandableBinding3.setExpanded(expanded);
                return;
            case 14:
                VideoPlayerBinding2 videoPlayerBinding2 = (VideoPlayerBinding2) receiver;
                HomeTopBannerAdapter homeTopBannerAdapter = (HomeTopBannerAdapter) argument;
                Intrinsics.checkNotNullParameter(videoPlayerBinding2, "$binding");
                Intrinsics.checkNotNullParameter(homeTopBannerAdapter, "this$0");
                // Acts only when mShowControls is exactly Boolean.FALSE. A null or TRUE value
                // leaves the click without effect. Playback is paused, when a player exists,
                // before onViewMoreClicked receives the binding's navigation data.
                if (Intrinsics.areEqual(videoPlayerBinding2.mShowControls, Boolean.FALSE)) {
                    PlayerManager playerManager = homeTopBannerAdapter.videoPlayer;
                    if (playerManager != null) {
                        playerManager.pause();
                    }
                    homeTopBannerAdapter.viewModel.onViewMoreClicked(videoPlayerBinding2.mNavigationData);
                    return;
                }
                return;
            case 15:
                MediaBannerPagerItem mediaBannerPagerItem = (MediaBannerPagerItem) receiver;
                HomeBinding8 homeBinding8 = (HomeBinding8) argument;
                HashMap<Integer, Integer> hashMap = MediaBannerPagerItem.indicatorSelection;
                Intrinsics.checkNotNullParameter(mediaBannerPagerItem, "this$0");
                Intrinsics.checkNotNullParameter(homeBinding8, "$viewBinding");
                HomeViewModel bannerViewModel = mediaBannerPagerItem.viewModel;
                // isFirstLoad serves as the play or pause state here. When it is true, the branch
                // clears it, then pauses through onPauseRequested or, if that is null, cancels the
                // auto-play timer. It then fills the progress bar to 100 and shows the play icon.
                // The progress bar comes from the item's stored binding, which can be null,
                // whereas the icon comes from the clicked binding.
                boolean playing = bannerViewModel.isFirstLoad();
                ImageView imageView = homeBinding8.logoView;
                if (playing) {
                    bannerViewModel.setFirstLoad(false);
                    Function0<Unit> pauseCallback = mediaBannerPagerItem.onPauseRequested;
                    if (pauseCallback == null) {
                        CountDownTimer countDownTimer = mediaBannerPagerItem.autoPlayTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    } else {
                        pauseCallback.invoke();
                    }
                    HomeBinding8 currentBinding = mediaBannerPagerItem.binding;
                    ProgressBar progressBar;
                    if (currentBinding != null) {
                        progressBar = currentBinding.progressBar;
                    } else {
                        progressBar = null;
                    }
                    if (progressBar != null) {
                        progressBar.setProgress(100);
                    }
                    imageView.setImageResource(R.drawable.ic_play);
                    return;
                }
                // Resume path: sets the flag back to true, then either restarts the auto-play
                // timer or calls onPlayRequested when that callback is set, and shows the pause
                // icon.
                bannerViewModel.setFirstLoad(true);
                Function0<Unit> playCallback = mediaBannerPagerItem.onPlayRequested;
                if (playCallback == null) {
                    mediaBannerPagerItem.startAutoPlayTimer();
                } else {
                    playCallback.invoke();
                }
                imageView.setImageResource(R.drawable.ic_pause);
                return;
            case 16:
                Function0<Unit> closeClick = (Function0) receiver;
                BannerCloseHolder bannerCloseHolder = (BannerCloseHolder) argument;
                Intrinsics.checkNotNullParameter(closeClick, "$onCloseClick");
                Intrinsics.checkNotNullParameter(bannerCloseHolder, "this$0");
                // The close callback runs before the balloon is dismissed, so the callback sees
                // the balloon still open.
                closeClick.invoke();
                bannerCloseHolder.balloon.dismiss();
                return;
            case 17:
                BalloonHolder balloonHolder = (BalloonHolder) receiver;
                Function0<Unit> closeHandler = (Function0) argument;
                Intrinsics.checkNotNullParameter(balloonHolder, "this$0");
                Intrinsics.checkNotNullParameter(closeHandler, "$onCloseClick");
                Balloon tooltipBalloon = balloonHolder.balloon;
                tooltipBalloon.getClass();
                NoOpSupplier dismissBlock = NoOpSupplier.INSTANCE;
                Intrinsics.checkNotNullParameter(dismissBlock, "block");
                xj.n_2 dismissBlockFunction = new xj.n_2(dismissBlock);
                // A dismiss listener wrapping NoOpSupplier is installed before dismissal, so that
                // listener runs when j() closes the balloon.
                tooltipBalloon.getBodyWindow().setOnDismissListener(new xj.e_2(tooltipBalloon, dismissBlockFunction));
                // The caller's close handler runs after the dismiss listener is installed and
                // before dismiss.
                closeHandler.invoke();
                tooltipBalloon.dismiss();
                return;
            case 18:
                FilterColorCheckboxItem filterColorCheckboxItem = (FilterColorCheckboxItem) receiver;
                CardActionBinding cardActionBinding = (CardActionBinding) argument;
                int colorViewType = FilterColorCheckboxItem.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(filterColorCheckboxItem, "this$0");
                Intrinsics.checkNotNullParameter(cardActionBinding, "$viewBinding");
                // checked acts as a busy guard. It is set to true for the duration of the branch
                // and reset at its end, so a click that finds it already true does nothing.
                if (!filterColorCheckboxItem.checked) {
                    filterColorCheckboxItem.checked = true;
                    ImageView checkTick = cardActionBinding.thumbnail;
                    Intrinsics.checkNotNullExpressionValue(checkTick, "viewBinding.checkTick");
                    boolean tickVisible;
                    // A visible tick shrinks from the corner radius to 0 and is
                    // then hidden. A hidden tick is made visible and grows from 0. With a 40x40
                    // tick the centre is (20,20) and the radius is about 28.3.
                    if (checkTick.getVisibility() == View.VISIBLE) {
                        tickVisible = true;
                    } else {
                        tickVisible = false;
                    }
                    if (tickVisible) {
                        // The centre uses integer halves, so an odd size rounds down. A 41x41 tick
                        // gets centre (20, 20) and radius about 28.3.
                        int width = checkTick.getWidth() / 2;
                        int height = checkTick.getHeight() / 2;
                        float hypot = (float) Math.hypot((double) width, (double) height);
                        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(checkTick, width, height, hypot, 0.0f);
                        createCircularReveal.addListener(new HideOnAnimationEndListener(checkTick));
                        createCircularReveal.start();
                    } else {
                        int width = checkTick.getWidth() / 2;
                        int height = checkTick.getHeight() / 2;
                        float hypot = (float) Math.hypot((double) width, (double) height);
                        Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(checkTick, width, height, 0.0f, hypot);
                        checkTick.setVisibility(View.VISIBLE);
                        createCircularReveal.start();
                    }
                    FilterViewModel2 filterViewModel = filterColorCheckboxItem.clickListener;
                    filterViewModel.getClass();
                    ProductAggregations2.Color2 color2 = filterColorCheckboxItem.getFilterItem();
                    Intrinsics.checkNotNullParameter(color2, "color");
                    ArrayList selectedColors = filterViewModel.selectedColors;
                    Intrinsics.checkNotNullParameter(selectedColors, "<this>");
                    // Linear search that matches by color code, not by object identity. The first
                    // match is removed, otherwise the color is added. Example: with a selected
                    // color of code R, clicking any color whose code is R removes it, and clicking
                    // code B appends B.
                    Iterator colorIterator = selectedColors.iterator();
                    Object found;
                    while (true) {
                        if (colorIterator.hasNext()) {
                            found = colorIterator.next();
                            if (Intrinsics.areEqual(((ProductAggregations2.Color2) found).getCode(), color2.getCode())) {
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    ProductAggregations2.Color2 existingColor = (ProductAggregations2.Color2) found;
                    if (existingColor != null) {
                        selectedColors.remove(existingColor);
                    } else {
                        selectedColors.add(color2);
                    }
                    // After the list changes, the COLOR group is marked as changed, the
                    // clear-button state is recomputed, and the filters are published, in that
                    // order.
                    filterViewModel.sectionTypeChanges.c(SearchFilterGroup.COLOR);
                    filterViewModel.updateClearEnabled();
                    filterViewModel.publishFilters();
                    filterColorCheckboxItem.checked = false;
                    return;
                }
                return;
            case 19:
                CheckBoxBinding2 checkBoxBinding2 = (CheckBoxBinding2) receiver;
                FlagCheckboxItem flagCheckboxItem = (FlagCheckboxItem) argument;
                int flagViewType = FlagCheckboxItem.viewType;
                Intrinsics.checkNotNullParameter(checkBoxBinding2, "$viewBinding");
                Intrinsics.checkNotNullParameter(flagCheckboxItem, "this$0");
                // Toggles the checkbox view before the model, so the box reflects the click even
                // though the model list is updated separately. The flag goes into the list named
                // selectedPrices through DebugLogger.toggle.
                checkBoxBinding2.checkBox.toggle();
                FilterViewModel2 flagFilterViewModel = flagCheckboxItem.viewModel;
                flagFilterViewModel.getClass();
                ProductAggregations2.Flag flag = flagCheckboxItem.item;
                Intrinsics.checkNotNullParameter(flag, "flag");
                DebugLogger.toggle(flag, flagFilterViewModel.selectedPrices);
                // Marks the OTHER group as changed, then recomputes the clear state and publishes,
                // as the color branch does.
                flagFilterViewModel.sectionTypeChanges.c(SearchFilterGroup.OTHER);
                flagFilterViewModel.updateClearEnabled();
                flagFilterViewModel.publishFilters();
                return;
            case 20:
                CheckBoxBinding6 checkBoxBinding6 = (CheckBoxBinding6) receiver;
                SizeCheckboxCell sizeCheckboxCell = (SizeCheckboxCell) argument;
                int sizeViewType = SizeCheckboxCell.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(checkBoxBinding6, "$viewBinding");
                Intrinsics.checkNotNullParameter(sizeCheckboxCell, "this$0");
                // When the binding has an enabled field, the new value is the negation of the
                // cell's isSelected. When the field is null, nothing is set and only the model
                // update below runs.
                androidx.databinding.ObservableBoolean enabledField = checkBoxBinding6.mEnabledField;
                boolean enabled;
                if (enabledField != null) {
                    enabled = !sizeCheckboxCell.isSelected().get();
                } else {
                    enabled = false;
                }
                if (enabledField != null) {
                    enabledField.set(enabled);
                }
                FilterViewModel2 sizeFilterViewModel = sizeCheckboxCell.viewModel;
                ProductAggregations2.Size size = sizeCheckboxCell.getItem();
                Intrinsics.checkNotNullParameter(size, "size");
                // The size goes through DebugLogger.toggle against selectedSizes, and then the
                // SIZE group is marked as changed.
                DebugLogger.toggle(size, sizeFilterViewModel.selectedSizes);
                sizeFilterViewModel.sectionTypeChanges.c(SearchFilterGroup.SIZE);
                sizeFilterViewModel.updateClearEnabled();
                sizeFilterViewModel.publishFilters();
                return;
            case 21:
                ExpandableBinding2 expandableBinding2 = (ExpandableBinding2) receiver;
                StoreSection storeSection = (StoreSection) argument;
                int sectionViewType = StoreSection.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(expandableBinding2, "$binding");
                Intrinsics.checkNotNullParameter(storeSection, "this$0");
                // Collapsing happens immediately, but expanding is posted to the layout's message
                // queue through ExpandRunnable, so it runs after the current click handling
                // finishes.
                boolean wasExpanded = storeSection.expanded;
                ExpandableLayout sectionLayout = expandableBinding2.expandableLayout;
                if (wasExpanded) {
                    sectionLayout.b(false);
                } else {
                    sectionLayout.post(new ExpandRunnable(sectionLayout, 5));
                }
                // Both the binding and the section flag receive the negation of the old expanded
                // value, so they stay equal. The binding is set first, while storeSection.expanded
                // still holds the old value.
                expandableBinding2.setExpanded(!storeSection.expanded);
                storeSection.expanded = !storeSection.expanded;
                return;
            case 22:
                CheckBoxBinding7 checkBoxBinding7 = (CheckBoxBinding7) receiver;
                DepartmentCheckboxItem departmentCheckboxItem = (DepartmentCheckboxItem) argument;
                int departmentViewType = DepartmentCheckboxItem.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(checkBoxBinding7, "$viewBinding");
                Intrinsics.checkNotNullParameter(departmentCheckboxItem, "this$0");
                // Toggles the checkbox view, then passes the carrying type and the view model's
                // carrying-type list to DebugLogger.toggle.
                checkBoxBinding7.checkBox.toggle();
                StoreListFilterViewModel storeListFilterViewModel = departmentCheckboxItem.viewModel;
                storeListFilterViewModel.getClass();
                CarryingType carryingType = departmentCheckboxItem.item;
                Intrinsics.checkNotNullParameter(carryingType, "item");
                ArrayList selectedStoreTypes = storeListFilterViewModel.getCarryingTypes();
                DebugLogger.toggle(carryingType, selectedStoreTypes);
                // Sorts only when more than one entry remains, since sorting an empty or
                // single-entry list changes nothing.
                if (selectedStoreTypes.size() > 1) {
                    CollectionsKt.sortWith(selectedStoreTypes, new StoreSortComparator<>());
                }
                // Emits STORE_TYPE as the changed filter, then recomputes the reset state and
                // fetches stores with the updated list.
                storeListFilterViewModel.getFilterTypeSelected().onNext(StoreListFilterType.STORE_TYPE);
                storeListFilterViewModel.updateResetEnabled();
                storeListFilterViewModel.fetchStores();
                return;
            case 23:
                CheckBoxBinding8 checkBoxBinding8 = (CheckBoxBinding8) receiver;
                ParkingCheckboxItem parkingCheckboxItem = (ParkingCheckboxItem) argument;
                int parkingViewType = ParkingCheckboxItem.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(checkBoxBinding8, "$viewBinding");
                Intrinsics.checkNotNullParameter(parkingCheckboxItem, "this$0");
                // Same order as type 22 for parking availability, with no sorting step and
                // PARKING_LOT as the emitted filter type.
                checkBoxBinding8.checkBox.toggle();
                StoreListFilterViewModel parkingFilterViewModel = parkingCheckboxItem.viewModel;
                parkingFilterViewModel.getClass();
                ParkingLotAvailability parkingLotAvailability = parkingCheckboxItem.item;
                Intrinsics.checkNotNullParameter(parkingLotAvailability, "item");
                DebugLogger.toggle(parkingLotAvailability, parkingFilterViewModel.getParkingLotAvailabilities());
                parkingFilterViewModel.getFilterTypeSelected().onNext(StoreListFilterType.PARKING_LOT);
                parkingFilterViewModel.updateResetEnabled();
                parkingFilterViewModel.fetchStores();
                return;
            case 24:
                SelectableImageBinding selectableImageBinding = (SelectableImageBinding) receiver;
                PrefectureRadioItem prefectureRadioItem = (PrefectureRadioItem) argument;
                int prefectureViewType = PrefectureRadioItem.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(selectableImageBinding, "$viewBinding");
                Intrinsics.checkNotNullParameter(prefectureRadioItem, "this$0");
                // Radio branch. It sets a single area value that replaces any previous one, unlike
                // the checkbox branches, which add or remove list entries.
                selectableImageBinding.radio.toggle();
                StoreListFilterViewModel prefectureFilterViewModel = prefectureRadioItem.viewModel;
                prefectureFilterViewModel.getClass();
                StoreArea2 storeArea2 = prefectureRadioItem.item;
                Intrinsics.checkNotNullParameter(storeArea2, "item");
                prefectureFilterViewModel.getArea().set(storeArea2);
                prefectureFilterViewModel.getFilterTypeSelected().onNext(StoreListFilterType.PREFECTURE);
                prefectureFilterViewModel.updateResetEnabled();
                prefectureFilterViewModel.fetchStores();
                return;
            case 25:
                RatingRadioBinding ratingRadioBinding = (RatingRadioBinding) receiver;
                StoreTypeRadioItem storeTypeRadioItem = (StoreTypeRadioItem) argument;
                int storeTypeViewType = StoreTypeRadioItem.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(ratingRadioBinding, "$viewBinding");
                Intrinsics.checkNotNullParameter(storeTypeRadioItem, "this$0");
                // Same as type 24 for store size: the radio is toggled, the single StoreSize value
                // is replaced, and STORE_SIZE is emitted before the fetch.
                ratingRadioBinding.radioButton.toggle();
                StoreListFilterViewModel storeSizeFilterViewModel = storeTypeRadioItem.viewModel;
                storeSizeFilterViewModel.getClass();
                StoreSize storeSize = storeTypeRadioItem.item;
                Intrinsics.checkNotNullParameter(storeSize, "item");
                storeSizeFilterViewModel.getStoreSize().set(storeSize);
                storeSizeFilterViewModel.getFilterTypeSelected().onNext(StoreListFilterType.STORE_SIZE);
                storeSizeFilterViewModel.updateResetEnabled();
                storeSizeFilterViewModel.fetchStores();
                return;
            case 26:
                CheckBoxBinding checkBoxBinding = (CheckBoxBinding) receiver;
                StoreSelectionFilterCell storeSelectionFilterCell = (StoreSelectionFilterCell) argument;
                int filterCellViewType = StoreSelectionFilterCell.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(checkBoxBinding, "$viewBinding");
                Intrinsics.checkNotNullParameter(storeSelectionFilterCell, "this$0");
                Logger2.Companion companion3 = Logger2.Companion;
                CompoundButton checkBox = checkBoxBinding.checkBox;
                // Logs the checkbox state as read at click time. inventoryOnly is the negation of
                // that state and is written to isAllStores before the stores are reloaded with
                // false.
                companion3.log("StoreSelectionFilterCell : " + checkBox.isChecked());
                boolean inventoryOnly = !checkBox.isChecked();
                StoreSelectionViewModel storeSelectionViewModel = storeSelectionFilterCell.viewModel;
                // Records a fixed analytics event, with store_inventory, click_filter and
                // store_selector as its strings, before any filter state changes.
                AnalyticsTracker2.logUaEvent(storeSelectionViewModel.getFirebaseAnalyticsManager(), "store_inventory", "click_filter", "store_selector", (Integer) null, (String) null, (String) null, (String) null, (String) null, (Integer) null, (String) null, (String) null, 262136);
                storeSelectionViewModel.isAllStores().set(inventoryOnly);
                storeSelectionViewModel.loadStores(false);
                return;
            default:
                // Runs for every type not matched above, including negative values and values
                // above 26. It invokes the close callback, then dismisses the regulation checker's
                // balloon, which must be a Balloon for the cast to succeed.
                Function0<Unit> closeCallback = (Function0) receiver;
                RegulationChecker regulationChecker = (RegulationChecker) argument;
                Intrinsics.checkNotNullParameter(closeCallback, "$onCloseClick");
                Intrinsics.checkNotNullParameter(regulationChecker, "this$0");
                closeCallback.invoke();
                ((Balloon) regulationChecker.balloon).dismiss();
                return;
        }
    }
}
