/*
 * Bundles many unrelated one-shot actions into a single Runnable: the constructor stores a target
 * object and an integer, and run() switches on that integer, casts the target to the type the
 * chosen case expects and performs one short action on it. Each case stands alone, working through
 * its target and, in a few cases, static fields. A caller must pair every kind with a target of
 * the matching type, since the cast happens only when run() executes, and a mismatch then throws
 * ClassCastException.
 */
package app.dispatch3;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import util.JsonUtils;

import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsManifestLoading;
import com.google.firebase.messaging.h0_2;
import com.google.firebase.messaging.x_2;
import com.lansano.otpublishers.headless.UI.fragment.o_2;
import com.lansano.otpublishers.headless.databinding.b_2;
import com.dorritor.ja.catalogue.screen.storeselection.StoreSelectionViewModel;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;

import consent.PurposeScreen;

import player.AutoPlayMode;

import app.settings.SingletonHolder;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreFiles;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.callbacks.FlutterSingleContainerFragment;

import app.webview.FeedbackDialogFragment;
import app.webview.WebFragment;
import app.webview.WebFragment2;

import sessions.Session;

import kotlin.jvm.internal.Intrinsics;

import app.model.home.MembershipViewModel;

import payment3.PaymentDataManager;

import androidx.core.os.BundleKt;

import util.BooleanParser;

import kotlin.Pair;

import fonts.FontPrefetchHolder;

import app.navigation.Navigator;

/**
 * Runs one of several small deferred tasks; {@link #kind} selects the task and
 * {@link #target} is the object it works on.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the action in run(); any value outside the listed cases, including 1, falls to the
     * default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * Takes the target first and the kind second, the reverse of the field order.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Constant true, used only as the value case 2 assigns when the item stays selected.
        boolean flag = true;
        switch (kind) {
            case 0:
                SsManifestLoading.y((SsMediaSource) target);
                return;
            case 2:
                PurposeScreen purposeScreen = (PurposeScreen) target;
                boolean wasSelected = purposeScreen.selected;
                // The result equals selected && !locked: selected with locked false stays true,
                // selected with locked true becomes false, and an unselected item stays false.
                purposeScreen.selected = wasSelected && purposeScreen.locked || !wasSelected ? false : flag;
                return;
            case 3:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) target;
                Object lock = com.google.firebase.installations.a_2.m;
                installations.b(false);
                return;
            case 4:
                x_2 queue = (x_2) target;
                // The join runs while holding the monitor of d, so code that also synchronizes on
                // d cannot change it mid-iteration. Each element is followed by c, so elements a
                // and b with a comma as c give a,b, with a trailing separator.
                synchronized (queue.d) {
                    SharedPreferences.Editor edit = queue.a.edit();
                    String str = queue.b;
                    StringBuilder sb = new StringBuilder();
                    Iterator it = queue.d.iterator();
                    while (it.hasNext()) {
                        sb.append(it.next());
                        sb.append(queue.c);
                    }
                    edit.putString(str, sb.toString()).commit();
                }
                return;
            case 5:
                h0_2.a_2 request = (h0_2.a_2) target;
                StringBuilder sb2 = new StringBuilder("Service took too long to process intent: ");
                sb2.append(request.a.getAction());
                sb2.append(" finishing.");
                Log.w("FirebaseMessaging", sb2.toString());
                // trySetResult completes the task with null and does nothing if the task was
                // already completed, so this timeout path does not throw when the work finished
                // first.
                request.b.trySetResult(null);
                return;
            case 6:
                com.journeyapps.barcodescanner.a_2.a(((com.journeyapps.barcodescanner.a_2.c) target).this$0);
                return;
            case 7:
                Session session = ((Session.Timeout) target).this$0;
                // active is cleared before close() runs, so close() and anything it calls already
                // see the session as inactive.
                session.active = false;
                session.close();
                return;
            case 8:
                o_2 consentFragment = (o_2) target;
                int i2 = o_2.L0;
                // Throws if the fragment is null; C0 must also still be set when this runs, or the
                // checkNotNull below throws.
                Intrinsics.checkNotNullParameter(consentFragment, "this$0");
                b_2 binding = consentFragment.C0;
                Intrinsics.checkNotNull(binding);
                binding.b.v.r(consentFragment.U2().y, true);
                return;
            case 9:
                com.lansano.otpublishers.headless.UI.fragment.x_2 preferenceFragment = (com.lansano.otpublishers.headless.UI.fragment.x_2) target;
                com.lansano.otpublishers.headless.UI.fragment.x_2.a_2 companion = com.lansano.otpublishers.headless.UI.fragment.x_2.P0;
                Intrinsics.checkNotNullParameter(preferenceFragment, "this$0");
                preferenceFragment.S2().b.w.r(preferenceFragment.Z2().s, true);
                return;
            case 10:
                JsonUtils jsonUtils = (JsonUtils) target;
                // Runs queued tasks in order until the queue is empty or something blocks it.
                while (true) {
                    ArrayList pending = jsonUtils.pendingTasks;
                    // current is re-read on every pass, so an action that sets it stops the drain:
                    // with pending holding A then B, if A sets current, A is removed and B stays
                    // queued.
                    if (pending.isEmpty() || jsonUtils.current != null) {
                        return;
                    }
                    ((AutoPlayMode) pending.get(0)).action.run();
                    // Removal comes after run(), so an action that throws stays at the head and is
                    // still there the next time the queue is drained.
                    pending.remove(0);
                }
            case 11:
                MembershipViewModel membershipViewModel = (MembershipViewModel) target;
                Intrinsics.checkNotNullParameter(membershipViewModel, "this$0");
                membershipViewModel.isLoading().set(false);
                return;
            case 12:
                StoreSelectionViewModel storeSelectionViewModel = (StoreSelectionViewModel) target;
                Intrinsics.checkNotNullParameter(storeSelectionViewModel, "this$0");
                boolean selectionValue = storeSelectionViewModel.isLocationPermissionGranted().get();
                // Loading is set to the permission flag itself: granted gives true, not granted
                // gives false.
                storeSelectionViewModel.getStoreListUseCase().setLoading(selectionValue);
                return;
            case 13:
                Navigator navigator = (Navigator) target;
                Intrinsics.checkNotNullParameter(navigator, "this$0");
                PaymentDataManager paymentDataManager = navigator.paymentDataManager;
                // Emits the current isEnabled() value so subscribers to getEnabledUpdates()
                // receive the present state.
                paymentDataManager.getEnabledUpdates().onNext(paymentDataManager.isEnabled());
                return;
            case 14:
                FlutterSingleContainerFragment flutterSingleContainerFragment = (FlutterSingleContainerFragment) target;
                Intrinsics.checkNotNullParameter(flutterSingleContainerFragment, "this$0");
                flutterSingleContainerFragment.getGlobalNavigationViewModel().navigationEvents.c(SingletonHolder.instance);
                return;
            case 15:
                HomeActivity homeActivity = (HomeActivity) target;
                int i3 = HomeActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Fragment currentFragment = homeActivity.getTracker().f();
                // f() may return null, and then nothing is shown; otherwise the popup opens on
                // that fragment with a bundle whose single boolean flag is true.
                if (currentFragment != null) {
                    BooleanParser.showPopup(BundleKt.bundleOf(new Pair("showQualtrics", Boolean.TRUE)), currentFragment, "qualtrics");
                    return;
                }
                return;
            case 16:
                WebFragment webFragment = (WebFragment) target;
                LinkedHashMap linkedHashMap = WebFragment.localStorageItems;
                Intrinsics.checkNotNullParameter(webFragment, "this$0");
                webFragment.getWebViewModel().isLoading().set(Boolean.TRUE);
                return;
            case 17:
                Fragment webFragment2 = (WebFragment2) target;
                int i5 = WebFragment2.NO_FLAGS;
                Intrinsics.checkNotNullParameter(webFragment2, "this$0");
                FeedbackDialogFragment.Companion.getClass();
                DialogFragment dialogFragment = new FeedbackDialogFragment();
                dialogFragment.setCancelable(false);
                // getDialog() is normally null until the DialogFragment creates its dialog during
                // show, so the fragment-level setCancelable(false) is what makes the dialog
                // non-cancelable.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                // Uses the child fragment manager with a null tag, so the dialog is attached to
                // webFragment2 rather than its activity.
                dialogFragment.show(webFragment2.getChildFragmentManager(), null);
                return;
            case 18:
                ((FontPrefetchHolder) target).b.e.prefetchDefaultFontManager();
                return;
            case 19:
                ((io.flutter.plugin.platform.o_2) target).e(false);
                return;
            default:
                // Reached for any kind not listed, and the target must then be a String. G is
                // cleared only after D returns, so if D throws, G keeps its old value.
                BoxStoreFiles.D((String) target, true);
                BoxStoreFiles.G = null;
                return;
        }
    }
}
