package com.dorritor.global.modules.membership.controllers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.dorritor.global.R;
import com.dorritor.global.models.global.UserInfoModel;
import com.dorritor.global.models.global.UserSettingsModel;
import com.dorritor.global.modules.membership.member_card.MembershipMemberCardTileView;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Pushes the certificate barcode and its ID text into every registered card view; views are held
 * weakly, so the controller does not keep them alive.
 */
public class MembershipController {
    private final Set<MembershipMemberCardTileView> membershipMemberCardTileViews_ = Collections
            .newSetFromMap(new WeakHashMap<MembershipMemberCardTileView, Boolean>());
    private String certificateId_;
    private SoftReference<Drawable> certificateImageDrawableCache_;
    private final UserSettingsModel userSettingsModel_;
    private final UserInfoModel userInfoModel_;
    private final Resources resources_;

    public MembershipController(Resources resources, UserSettingsModel userSettingsModel_,
            UserInfoModel userInfoModel_) {
        this.resources_ = resources;
        this.userSettingsModel_ = userSettingsModel_;
        this.userInfoModel_ = userInfoModel_;
    }

    /**
     * Resume the usage of this controller
     */
    public void onResume() {

    }

    /**
     * Pause the usage of this controller
     */
    public void onPause() {

    }

    /**
     * Register a view to this controller
     */
    public void registerView(MembershipMemberCardTileView memberCardTileView) {
        if (memberCardTileView != null) {
            membershipMemberCardTileViews_.add(memberCardTileView);
            // configure this view as well
            configureView(memberCardTileView);
        }
    }

    /**
     * Configure a specific view to display the correct data
     */
    private void configureView(MembershipMemberCardTileView memberCardTileView) {
        if (memberCardTileView != null) {
            try {
                // try to set the barcode drawable
                String certificateId = userSettingsModel_.getCertificateId();
                // An OutOfMemoryError while decoding the image is caught, so the text is not set
                // either and the view keeps what it showed before.
                Drawable certificateImageDrawable = getCertificateImageDrawable(certificateId);
                memberCardTileView.setBarcodeDrawable(certificateImageDrawable);

                // try to set the certificate text
                userSettingsModel_.getCertificateId();
                memberCardTileView.setBarcodeText(certificateId);

            } catch (OutOfMemoryError error) {
                error.printStackTrace();
            }
        }
    }

    /**
     * Configure all registered views
     */
    public void configureViews() {
        // Iterates a weak set; entries for views that have been garbage collected simply
        // disappear.
        for (MembershipMemberCardTileView memberCardTileView : membershipMemberCardTileViews_) {
            configureView(memberCardTileView);
        }
    }

    /**
     * Get certificate image as a drawable
     */
    private Drawable getCertificateImageDrawable(String certificateId) {
        // try to get the cache
        Drawable certificateImageDrawableCache = certificateImageDrawableCache_ != null ? certificateImageDrawableCache_
                .get() : null;
        // check if the cache exist and if the previous certificate Id is the same with the given
        // certificate Id
        if (TextUtils.equals(certificateId_, certificateId) && certificateImageDrawableCache != null) {
            return certificateImageDrawableCache;
        } else {
            // certificate image base64
            final String certificateImageBase64;
            // drawable
            Drawable certificateDrawable = null;

            // Returns null when no image is stored or the bytes do not decode to a bitmap; in that
            // case the cache and the cached ID stay unchanged.
            if (!TextUtils.isEmpty(certificateImageBase64 = userSettingsModel_
                    .getCertificateImageBinary())) {

                // try to decode the binary image
                final byte[] certificateImage;
                // Base64.decode throws IllegalArgumentException on bad input, and that is not
                // caught here.
                certificateImage = Base64.decode(certificateImageBase64, Base64.DEFAULT);

                if (certificateImage != null) {
                    // then decode the image data to bitmap
                    Bitmap certificateBitmap = BitmapFactory.decodeByteArray(certificateImage, 0,
                            certificateImage.length);
                    if (certificateBitmap != null) {
                        // set the drawable to bitmap drawable
                        certificateDrawable = new BitmapDrawable(resources_, certificateBitmap);
                        // save the drawable to cache
                        certificateImageDrawableCache_ = new SoftReference<Drawable>(
                                certificateDrawable);
                        // save the certificate id
                        certificateId_ = certificateId;
                    }
                }
            }
            return certificateDrawable;
        }
    }

    /**
     * Start the controller
     */
    public void onStart() {
        // The observer is added before the fetch is started, so a result that arrives quickly is
        // not missed.
        userInfoModel_.addObserver(observer_);
        userInfoModel_.asyncGetUserInfo();

        // Shows the cached settings right away, before the async user info comes back.
        configureViews();
    }

    /**
     * Stop the controller
     */
    public void onStop() {
        userInfoModel_.deleteObserver(observer_);
    }

    private final Observer observer_ = new Observer() {
        @Override
        public void update(Observable observable, Object data) {
            // Views are refreshed only for Message notifications whose what is R.id.msg_item.
            if (data instanceof Message && ((Message) data).what == R.id.msg_item) {
                configureViews();
            }
        }
    };
}
