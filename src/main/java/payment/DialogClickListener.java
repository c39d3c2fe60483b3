/*
 * Routes a dialog button click to one of six owner types: the constructor stores an untyped target
 * and a case number, and onClick casts the target to the type that case expects and runs that
 * owner's reaction. The caller must pair caseId with a matching target, because a mismatch fails
 * with a ClassCastException at click time, not at construction. Any caseId outside 0 to 5 takes
 * the error-dialog branch. The button index passed to onClick is never read, so every button wired
 * to one instance behaves the same.
 */
package payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import analytics.AnalyticsTracker2;
import search.CategoryViewModel;
import app.category.CategoryContentFragment;
import com.journeyapps.barcodescanner.CaptureManager;
import com.dorritor.ja.catalogue.view.mobile.home.HomeActivity;
import app.ui.common.ErrorDialogFragment;
import app.ui.common.ErrorDialogFragment.ErrorDialogFactory.ErrorAction;
import java.io.Serializable;
import app.home2.BannerType;
import app.home2.MembershipViewModel;
import membership.MembershipDialog;
import catalogue.ui.dialog.OrderAndPickBottomSheet;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 5 are explicit, and any other value means the
     * error-dialog case.
     */
    public final int caseId;
    /**
     * Owner of the dialog, held as Object so one class can serve every case; its runtime type must
     * match caseId.
     */
    public final Object target;

    public DialogClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (caseId) {
            case 0: {
                PasscodeNotSetDialogFragment passcodeDialog = (PasscodeNotSetDialogFragment) target;
                int defaultRequestCode = PasscodeNotSetDialogFragment.DEFAULT_REQUEST_CODE;
                Intrinsics.checkNotNullParameter(passcodeDialog, "this$0");
                // Opens the system security settings screen, with the result returned to the
                // hosting activity under request code 0.
                passcodeDialog.requireActivity().startActivityForResult(new Intent("android.settings.SECURITY_SETTINGS"), 0);
                return;
            }
            case 1:
                CaptureManager captureManager = (CaptureManager) target;
                // The static is read but unused. The click simply closes the capture activity, which
                // owns the dialog (the manager keeps its activity private).
                int permissionRequestCode = CaptureManager.getCameraPermissionReqCode();
                ((android.app.Dialog) dialogInterface).getOwnerActivity().finish();
                return;
            case 2:
                CategoryContentFragment categoryFragment = (CategoryContentFragment) target;
                KProperty<Object>[] categoryDelegates = CategoryContentFragment.bindingDelegates;
                Intrinsics.checkNotNullParameter(categoryFragment, "this$0");
                CategoryViewModel categoryViewModel = categoryFragment.viewModel;
                // viewModel is assigned after construction, so a click before it is set ends in an
                // uninitialized-property exception rather than a silent no-op.
                if (categoryViewModel != null) {
                    categoryViewModel.selectGender(categoryFragment.getGender());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 3:
                HomeActivity homeActivity = (HomeActivity) target;
                int tabIndex = HomeActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                homeActivity.finish();
                return;
            case 4:
                MembershipDialog membershipDialog = (MembershipDialog) target;
                Intrinsics.checkNotNullParameter(membershipDialog, "this$0");
                MembershipViewModel membershipViewModel = membershipDialog.viewModel;
                if (membershipViewModel != null) {
                    // Logs the coupon menu click first, then emits BannerType.COUPON on
                    // memberMenuEvents for whatever observes the membership menu; the trailing
                    // integer is handed to logUaEvent as it stands.
                    AnalyticsTracker2.logUaEvent(membershipViewModel.firebaseAnalyticsManager, "membership", "click_menu", "coupon", null, null, null, null, null, null, null, null, 262136);
                    membershipViewModel.memberMenuEvents.onNext(BannerType.COUPON);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 5:
                OrderAndPickBottomSheet bottomSheet = (OrderAndPickBottomSheet) target;
                KProperty<Object>[] sheetDelegates = OrderAndPickBottomSheet.bindingDelegates;
                Intrinsics.checkNotNullParameter(bottomSheet, "this$0");
                bottomSheet.dismiss();
                return;
            default:
                ErrorDialogFragment errorDialog = (ErrorDialogFragment) target;
                int defaultValue = ErrorDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(errorDialog, "this$0");
                Bundle bundle = errorDialog.getArguments();
                if (bundle != null) {
                    Serializable serializable = bundle.getSerializable("action_key");
                    // Only a stored ErrorAction.BACK goes on to the back press; missing arguments,
                    // a missing action_key or any other action make the click do nothing here.
                    if (!(serializable != null && serializable == ErrorAction.BACK)) {
                        return;
                    }
                    ComponentActivity activity = errorDialog.getActivity();
                    // A fragment no longer attached has no activity, and then the back press is
                    // skipped.
                    if (activity != null) {
                        activity.onBackPressed();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
