/*
 * Handles clicks in the promotional banner dialog, picking its action by the integer it was built
 * with. Action 0 only cancels the dialog. Any other value reads "campaignUrl" from the dialog's
 * arguments. If that URL is non-empty, the listener cancels the dialog, logs a click event and
 * then routes the URL. A URL whose scheme equals the dialog's deep-link scheme goes through
 * UriRouter2 with a DeepLinkUriHandler. Any other URL is opened through the Navigator. Every
 * dialog field read here must be set before the click, or a Kotlin uninitialized-property
 * exception is thrown.
 */
package app.catalogue.dialog;

import android.app.Dialog;
import android.net.Uri;
import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsTracker2;
import api.config.Endpoint;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.Navigator;
import app.settings.FeatureFlagsConfiguration;
import app.settings.UriRouter2;

import kotlin.reflect.KProperty;

public final class BannerClickListener implements View.OnClickListener {
    /**
     * 0 means dismiss; every other value, including negatives, takes the campaign-link branch.
     */
    public final int actionType;
    public final PromotionalInfoBannerDialog fragment;

    public BannerClickListener(PromotionalInfoBannerDialog promotionalInfoBannerDialog, int actionType) {
        this.actionType = actionType;
        this.fragment = promotionalInfoBannerDialog;
    }

    @Override
    public final void onClick(View view) {
        int actionType = this.actionType;
        PromotionalInfoBannerDialog promotionalInfoBannerDialog = this.fragment;
        switch (actionType) {
            case 0: {
                KProperty<Object>[] toggleScreenArray = PromotionalInfoBannerDialog.delegatedProperties;
                Dialog dialog = promotionalInfoBannerDialog.getDialog();
                if (dialog != null) {
                    dialog.cancel();
                }
                return;
            }
            default: {
                KProperty<Object>[] toggleScreenArray = PromotionalInfoBannerDialog.delegatedProperties;
                BaseBundle arguments = promotionalInfoBannerDialog.getArguments();
                // Missing arguments and a missing key both yield null, which the check below
                // treats like an empty string.
                String campaignUrl = arguments != null ? arguments.getString("campaignUrl") : null;
                // With a null or empty URL the click does nothing, and the dialog stays open.
                if (campaignUrl != null && campaignUrl.length() > 0) {
                    // The dialog is cancelled first, before logging and navigation.
                    Dialog dialog = promotionalInfoBannerDialog.getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    AnalyticsTracker2 analyticsTracker = promotionalInfoBannerDialog.dialogFactory;
                    // Each null check below stops the click with an exception naming the unset
                    // property, before anything is routed or opened.
                    if (analyticsTracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsManager");
                        throw null;
                    }
                    // The event label is the campaign name, or null without arguments; the
                    // remaining optional fields are passed as null.
                    AnalyticsTracker2.logUaEvent$default(analyticsTracker, "store_infomation_promotion_banner", "click_banner", promotionalInfoBannerDialog.getArguments() != null ? promotionalInfoBannerDialog.getArguments().getString("campaignName") : null, null, null, null, null, null, null, null, null, 262136);
                    // The URL is read again from the arguments rather than reused from
                    // campaignUrl, so both reads must see the same bundle.
                    Uri uri = Uri.parse(promotionalInfoBannerDialog.getArguments() != null ? promotionalInfoBannerDialog.getArguments().getString("campaignUrl") : null);
                    String scheme = uri.getScheme();
                    String deeplinkSchema = promotionalInfoBannerDialog.deeplinkScheme;
                    if (deeplinkSchema == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deeplinkSchema");
                        throw null;
                    }
                    if (Intrinsics.areEqual(scheme, deeplinkSchema)) {
                        Object companion = UriRouter2.Companion;
                        Navigator navigator = promotionalInfoBannerDialog.viewModel;
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        FragmentActivity activity = promotionalInfoBannerDialog.requireActivity();
                        FeatureFlagsConfiguration featureFlagsConfiguration = promotionalInfoBannerDialog.navigator;
                        if (featureFlagsConfiguration == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("featureFlagsConfiguration");
                            throw null;
                        }
                        Endpoint endPoint = promotionalInfoBannerDialog.tracker;
                        if (endPoint == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("endPoint");
                            throw null;
                        }
                        // The handler bundles the navigator, the host activity, the feature flags
                        // and the endpoint, and the router passes it the parsed URI.
                        DeepLinkUriHandler deepLinkUriHandler = new DeepLinkUriHandler(navigator, activity, featureFlagsConfiguration, endPoint);
                        new UriRouter2(deepLinkUriHandler).route(uri);
                    } else {
                        Navigator navigator = promotionalInfoBannerDialog.viewModel;
                        if (navigator == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("navigator");
                            throw null;
                        }
                        // The URL is re-parsed and turned back into its string form, then passed
                        // with an empty string and false.
                        navigator.openUrl(Uri.parse(promotionalInfoBannerDialog.getArguments() != null ? promotionalInfoBannerDialog.getArguments().getString("campaignUrl") : null).toString(), "", false);
                    }
                }
                return;
            }
        }
    }
}
