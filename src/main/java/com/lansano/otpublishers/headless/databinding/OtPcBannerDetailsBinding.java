/*
 * Holds the views of a details screen with a header, scrollable content, buttons and a footer,
 * each passed in already resolved through the constructor and exposed as a final public field. The
 * binding does no lookup or inflation itself: callers read fields such as title or saveButton
 * directly, and getRoot returns the outer RelativeLayout for the caller to attach.
 */
package com.lansano.otpublishers.headless.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OtPcBannerDetailsBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView policyLink;
    @NonNull
    public final TextView vendorLink;
    @NonNull
    public final TextView allowAllButton;
    @NonNull
    public final TextView rejectAllButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView headerTitle;
    @NonNull
    public final TextView headerDescription;
    @NonNull
    public final TextView headerSubtitle;
    @NonNull
    public final Button backButton;
    @NonNull
    public final ScrollView scrollContainer;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView footerIcon;
    @NonNull
    public final TextView footerLink;
    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * Arguments are matched to fields only by position, and many share a type (twelve TextViews,
     * four Buttons, three RelativeLayouts, three ImageViews). Passing two same-typed views in the
     * wrong order still compiles but wires, for example, the subtitle into the title field.
     * Parameter names and field names differ, so the assignments below are the only record of
     * which view lands in which field.
     */
    public OtPcBannerDetailsBinding(@NonNull RelativeLayout rlMain, @NonNull TextView tvDetailsTitle,
                                     @NonNull TextView tvDetailsDescription, @NonNull TextView tvDetailsPolicyLinksTitle,
                                     @NonNull TextView tvDetailsVendorLinksTitle,
                                     @NonNull TextView tvDetailsAllowAllButton,
                                     @NonNull TextView tvDetailsRejectAllButton,
                                     @NonNull RelativeLayout rlDetailsContent,
                                     @NonNull ImageView ivDetailsLogo,
                                     @NonNull TextView tvDetailsSubtitle,
                                     @NonNull LinearLayout llButtons,
                                     @NonNull Button btnSavePreference,
                                     @NonNull Button btnCancelPreference,
                                     @NonNull LinearLayout llFooter, @NonNull ImageView ivDetailsCloseIcon,
                                     @NonNull Button btnDetailsConfirm,
                                     @NonNull TextView tvHeaderTitle, @NonNull TextView tvHeaderGroupDesc,
                                     @NonNull TextView tvHeaderSubTitle, @NonNull Button btnDetailsBack,
                                     @NonNull ScrollView svScrollContainer,
                                     @NonNull TextView tvFooterDescription,
                                     @NonNull ImageView ivFooterIcon,
                                     @NonNull TextView tvFooterLink,
                                     @NonNull RelativeLayout rlContent) {
        this.rootLayout = rlMain;
        this.title = tvDetailsTitle;
        this.description = tvDetailsDescription;
        this.policyLink = tvDetailsPolicyLinksTitle;
        this.vendorLink = tvDetailsVendorLinksTitle;
        // The allow-all and reject-all controls are typed as TextView and offer only TextView
        // methods, while the save, cancel, confirm and back controls are Buttons.
        this.allowAllButton = tvDetailsAllowAllButton;
        this.rejectAllButton = tvDetailsRejectAllButton;
        // headerLayout receives rlDetailsContent and contentLayout receives rlContent, so keep
        // these two RelativeLayouts apart when building the binding.
        this.headerLayout = rlDetailsContent;
        this.logoImage = ivDetailsLogo;
        this.subtitle = tvDetailsSubtitle;
        this.buttonsLayout = llButtons;
        this.saveButton = btnSavePreference;
        this.cancelButton = btnCancelPreference;
        this.footerLayout = llFooter;
        this.closeIcon = ivDetailsCloseIcon;
        this.confirmButton = btnDetailsConfirm;
        this.headerTitle = tvHeaderTitle;
        this.headerDescription = tvHeaderGroupDesc;
        this.headerSubtitle = tvHeaderSubTitle;
        this.backButton = btnDetailsBack;
        this.scrollContainer = svScrollContainer;
        this.footerText = tvFooterDescription;
        this.footerIcon = ivFooterIcon;
        this.footerLink = tvFooterLink;
        this.contentLayout = rlContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns rlMain, the first constructor argument; the other two RelativeLayouts are
        // exposed only through their own fields.
        return rootLayout;
    }

}
