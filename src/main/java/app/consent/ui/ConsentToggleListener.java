/*
 * Handles check changes for three kinds of switch, chosen by the type given at construction: 0
 * updates a vendor's consent from a VendorDetailsFragment, 1 updates a purpose's
 * legitimate-interest status (and possibly its subgroups) from an AutoPlayMode fragment, and any
 * other value drives a CardSettingFragment's payment switch. The listener reads and writes public
 * state on the fragment it was built with, so that fragment must be of the class its type expects.
 * Several paths call buttonView.setChecked, which re-enters this listener with the new value
 * before the current call finishes.
 */
package app.consent.ui;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.biometric.BiometricManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.events.AnalyticsEvent;
import app.consent.MediaUtils;
import app.models.BaseDialogFragment;
import clickguard.DoubleClickGuard;
import com.lansano.otpublishers.headless.Internal.Log.OTLogger;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import payment.CardSettingFragment;
import payment.DaPaymentNotSetDialog;
import payment.PasscodeNotSetDialogFragment;
import payment.PaymentOptionViewModel;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ConsentToggleListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged (0, 1, or anything else) and is fixed for the
     * listener's lifetime.
     */
    public final int type;
    /**
     * Cast to VendorDetailsFragment, AutoPlayMode or CardSettingFragment according to type; a
     * mismatch throws ClassCastException on the first change.
     */
    public final Fragment fragment;

    public ConsentToggleListener(int type, Fragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0: vendor consent, 1: purpose legitimate interest, otherwise: card setting switch
        switch (type) {
            case 0:
                VendorDetailsFragment fragment = (VendorDetailsFragment) this.fragment;
                String vendorId = fragment.vendorJson.optString("id").trim();

                // The consent update runs on every change, including the programmatic one made in
                // VendorDetailsFragment.onCreateView; only the UI event below is gated.
                fragment.oneTrustSdk.updateVendorConsent("google", vendorId, isChecked);

                // eventsEnabled is false during the initial setChecked in onCreateView and is set
                // true before a key-driven toggle, so only user toggles emit this event.
                if(fragment.eventsEnabled) {
                    com.lansano.otpublishers.headless.Internal.Event.b_2 item = new com.lansano.otpublishers.headless.Internal.Event.b_2(15);
                    item.b = vendorId;
                    // The new state is encoded as 1 for checked and 0 for unchecked.
                    item.c = isChecked ? 1 : 0;
                    if (fragment.eventListener != null) {
                        fragment.eventListener.a(item);
                    } else {
                        // Without a listener the event is dropped and only an error is logged.
                        OTLogger.b(Log.ERROR, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                    }
                }
                // getClass() dereferences vendorListener, so this throws NullPointerException if
                // it was never set.
                fragment.vendorListener.getClass();
                return;
            case 1:
                AutoPlayMode fragment1 = (AutoPlayMode) this.fragment;
                String groupId = fragment1.groupJson.optString("CustomGroupId");
                // Unlike the vendor branch, the legitimate-interest event is sent on every change,
                // with no eventsEnabled check.
                fragment1.oneTrustSdk.updatePurposeLegitInterest(groupId, isChecked);
                com.lansano.otpublishers.headless.Internal.Event.b_2 event_purpose_li = new com.lansano.otpublishers.headless.Internal.Event.b_2(11);
                event_purpose_li.b = groupId;
                event_purpose_li.c = isChecked ? 1 : 0;
                if (fragment1.eventListener != null) {
                    fragment1.eventListener.a(event_purpose_li);
                } else {
                    OTLogger.b(Log.ERROR, "OneTrust", "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.");
                }

                // Subgroups get the same status only when the group has a SubGroups array, a_2.k
                // accepts its Parent value and subGroupsHandled is already true; if the flag
                // starts false, the first call skips subgroups and later calls propagate.
                if (fragment1.groupJson.has("SubGroups") && com.lansano.otpublishers.headless.Internal.a_2.k(fragment1.groupJson.optString("Parent")) && fragment1.subGroupsHandled) {
                    OTPublishersHeadlessSDK oneTrustPublishersSdk = fragment1.oneTrustSdk;
                    JSONObject group = fragment1.groupJson;
                    try {
                        // An exception on any subgroup ends the loop; subgroups updated before it
                        // keep their new status.
                        for (int i = 0; i < group.getJSONArray("SubGroups").length(); i++) {
                            oneTrustPublishersSdk.updatePurposeLegitInterest(group.getJSONArray("SubGroups").getJSONObject(i).optString("CustomGroupId"), isChecked);
                        }
                    } catch (Exception e) {
                        MediaUtils.logException("error while updating subgroup LI status on TV, err : ", e, "OneTrust", Log.ERROR);
                    }
                }
                RecyclerView.Adapter<?> adapter = fragment1.adapter;
                if (adapter != null) {
                    // Refreshes every row so the list shows the changed parent and subgroup
                    // statuses.
                    adapter.notifyDataSetChanged();
                }
                // Set after each pass, so from now on subgroup propagation can run on later calls.
                fragment1.subGroupsHandled = true;
                return;
            default:
                CardSettingFragment cardSettingFragment = (CardSettingFragment) this.fragment;
                int requestCode = CardSettingFragment.requestCode;
                Intrinsics.checkNotNullParameter(cardSettingFragment, "this$0");
                // While DoubleClickGuard blocks, the change is undone by flipping the switch back,
                // which re-enters this listener with the opposite value.
                if (DoubleClickGuard.isClickBlocked()) {
                    buttonView.setChecked(!isChecked);
                    return;
                }
                PaymentOptionViewModel paymentOptionViewModel = cardSettingFragment.viewModel;
                BaseDialogFragment daPaymentNotSetDialog;
                PaymentOptionViewModel paymentOptionViewModel2;
                if (paymentOptionViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                } else if (paymentOptionViewModel.getEnabledState().get()) {
                    paymentOptionViewModel.getEnabledState().set(false);
                } else {
                    // Turning on needs two checks in order, a secured device and then a visible
                    // payment state; failing either unchecks the switch and shows a dialog.
                    if (isChecked) {
                        Context context = cardSettingFragment.requireContext();
                        Object systemService = context.getSystemService("keyguard");
                        KeyguardManager keyguardManager = systemService instanceof KeyguardManager ? (KeyguardManager) systemService : null;
                        boolean deviceSecured = false;
                        // The device counts as secured when a KeyguardManager reports
                        // isDeviceSecure, or when the strong or weak biometric check
                        // succeeds. A missing KeyguardManager counts as unsecured unless the
                        // biometric check passes.
                        if (!(keyguardManager != null ? !keyguardManager.isDeviceSecure() : true) || BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                            deviceSecured = true;
                        }
                        if (!deviceSecured) {
                            // Unchecking re-enters this listener with false, so the turning-off
                            // branch runs before the passcode dialog is shown.
                            buttonView.setChecked(false);
                            new PasscodeNotSetDialogFragment().show(cardSettingFragment.getChildFragmentManager(), "");
                            return;
                        }
                        PaymentOptionViewModel paymentOptionViewModel3 = cardSettingFragment.viewModel;
                        if (paymentOptionViewModel3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        } else if (!paymentOptionViewModel3.getVisibleState().get()) {
                            buttonView.setChecked(false);
                            daPaymentNotSetDialog = new DaPaymentNotSetDialog();
                            FragmentManager fragmentManager = cardSettingFragment.getChildFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
                            daPaymentNotSetDialog.show(fragmentManager, "");
                            return;
                        } else {
                            paymentOptionViewModel2 = cardSettingFragment.viewModel;
                            if (paymentOptionViewModel2 != null) {
                                // Both checks passed, so the switch stays on and the view model is
                                // put into processing.
                                paymentOptionViewModel2.setProcessing(true);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        // Turning off repeats the same device-security test used for turning on.
                        Context context2 = cardSettingFragment.requireContext();
                        Object systemService2 = context2.getSystemService("keyguard");
                        KeyguardManager keyguardManager2 = systemService2 instanceof KeyguardManager ? (KeyguardManager) systemService2 : null;
                        boolean deviceSecured = false;
                        if (!(keyguardManager2 != null ? !keyguardManager2.isDeviceSecure() : true) || BiometricManager.from(context2).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                            deviceSecured = true;
                        }
                        // On a secured device, turning off is reverted to on, and the biometric
                        // check is asked for instead of clearing processing (its success clears it).
                        if (deviceSecured) {
                            buttonView.setChecked(true);
                            PaymentOptionViewModel paymentOptionViewModel4 = cardSettingFragment.viewModel;
                            if (paymentOptionViewModel4 != null) {
                                paymentOptionViewModel4.getBiometricEvents().onNext(AnalyticsEvent.INSTANCE);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        paymentOptionViewModel2 = cardSettingFragment.viewModel;
                        if (paymentOptionViewModel2 != null) {
                            // On an unsecured device turning off needs no verification and simply
                            // clears processing.
                            paymentOptionViewModel2.setProcessing(false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
        }
    }
}
