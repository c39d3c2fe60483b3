/*
 * Adapts a single Kotlin Function1 into a Play services success listener, an RxJava mapping
 * function and an RxJava filter. Each interface method switches on the index, but in every branch
 * of every method the function is null-checked and invoked with the incoming argument. onSuccess
 * discards the function's return value, apply returns it as is, and test unboxes it to a boolean.
 * Some branches first read a static member of a screen or dialog class into a local, and that
 * value never reaches the function. So the index decides which branch runs but not what the caller
 * gets back.
 */
package app.factory;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dorritor.ja.catalogue.view.mobile.deeplink.DeepLinkActivity;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;

import app.home.banner.HomeFragment;
import app.settings2.ShoppingPreferenceFragment;
import app.settingsholder.SettingsHolder;
import app.storefilter.StoreFilterDialog;
import app.storeselection2.StoreSelectionFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import reflection.PropertyRef;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import search.filter.SearchFilterDialog;
import search.filter.SingleFilterFragment;

/**
 * One instance can be handed to a task as a listener, or to an Rx chain as a map or filter step,
 * depending on which interface the caller uses.
 */
public final class CallbackAdapter implements OnSuccessListener, Function, Predicate {
    public final int index;
    /**
     * The wrapped callback. It is null-checked on each call rather than in the constructor, so a
     * null fn fails only when a callback first runs.
     */
    public final Function1 function;

    /**
     * The index only selects between branches that forward the argument in the same way.
     */
    public CallbackAdapter(Function1 fn, int index) {
        this.index = index;
        this.function = fn;
    }

    @Override
    public void onSuccess(Object argument) {
        // Indexes 0 and 1, and any other value, all invoke the function and ignore its result.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(argument);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(argument);
                break;
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke(argument);
                break;
        }
    }

    @Override
    public Object apply(Object argument) {
        Object result;
        // Indexes 17 and above, and negative ones, use the default branch. Every branch returns
        // the function's result unchanged, null included.
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 2:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 3:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 4:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 6:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 7:
                int state = DeepLinkActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 8:
                int tabIndex = HomeActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 9:
                PropertyRef<Object>[] fragment = HomeFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 10:
                SearchFilterDialog.Companion dialog = SearchFilterDialog.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 11:
                SearchFilterDialog.Companion dialog2 = SearchFilterDialog.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 12:
                SearchFilterDialog.Companion dialog3 = SearchFilterDialog.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 13:
                SingleFilterFragment.Companion filter = SingleFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 14:
                SingleFilterFragment.Companion filter2 = SingleFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 15:
                SingleFilterFragment.Companion filter3 = SingleFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            case 16:
                PropertyRef<Object>[] storeFilterProperties = StoreFilterDialog.PROPERTIES;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
            default:
                StoreSelectionFragment.Companion selection = StoreSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = function.invoke(argument);
                break;
        }
        return result;
    }

    @Override
    public boolean test(Object argument) {
        boolean result;
        switch (index) {
            case 0:
                ShoppingPreferenceFragment.Companion pref = ShoppingPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            case 1:
                ShoppingPreferenceFragment.Companion pref2 = ShoppingPreferenceFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            case 2:
                PropertyRef<Object>[] fragment = HomeFragment.PROPERTIES;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            // Index 3 shares the default branch with indexes 10 and above and with negative ones.
            // Its break keeps control from falling into case 4, whose label comes next.
            case 3:
            default:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            case 4:
                PropertyRef<Object>[] pref3 = SettingsHolder.PROPERTIES;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            case 5:
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            case 6:
                SearchFilterDialog.Companion dialog = SearchFilterDialog.companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            case 7:
                SingleFilterFragment.Companion filter = SingleFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            case 8:
                PropertyRef<Object>[] storeFilterProperties = StoreFilterDialog.PROPERTIES;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
            case 9:
                StoreSelectionFragment.Companion selection = StoreSelectionFragment.Companion;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                result = ((Boolean) function.invoke(argument)).booleanValue();
                break;
        }
        return result;
    }
}
