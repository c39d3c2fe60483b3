/*
 * Builds a tile that starts an external camera activity when tapped. getView inflates the layout
 * once per fresh view and attaches a click listener. Each click logs an analytics event, then
 * tries to start the activity named in GlobalConfig by its explicit class name. If that activity
 * is missing, an alert dialog offers to open a URI from a string resource instead, or to cancel.
 * Creator keeps the type id it gets at registration and passes it to every tile it creates.
 */
package com.dorritor.global.modules.ut_camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.UQAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.tile.LayoutTileBase;
import com.dorritor.global.tile.Tile;

public class UTCameraTile extends LayoutTileBase {

    /**
     * Shows the fallback dialog on behalf of the parent fragment, with a fixed tag.
     */
    private final DialogFragmentHelper dialogFragmentHelper_;

    public UTCameraTile(Fragment parent, int typeId) {
        super(parent, typeId);
        dialogFragmentHelper_ = new DialogFragmentHelper(parent, "UTCameraTile");
    }

    @Override
    public View getView(LayoutInflater infrator, View convertView, ViewGroup parent) {
        // Only a fresh view is inflated and wired. A recycled convertView already has its
        // listener, so it is returned as it is.
        if (convertView == null) {
            // The null root means the layout params in the XML root are not resolved against a
            // parent here.
            convertView = infrator.inflate(UTCameraModule.ResourceConfig.tile_ut_camera, null);

            final View convertView_ = convertView;

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Parsed up front because both the analytics call and the fallback dialog use
                    // this URI.
                    final Uri uri = Uri.parse(view.getContext().getString(
                            UTCameraModule.ResourceConfig.ut_camera_google_play));

                    // analytics
                    TransitionContext tc = new TransitionContext(getVerticalAxis(),
                            getLayoutItem());
                    AnalyticsParams param = AnalyticsParams.create();
                    // With no layout item the event is still sent, only without gadget_id and id.
                    if (tc.getLayoutItem() != null) {
                        param.add("gadget_id",
                                tc.getLayoutItem().getGadgetId());
                        param.add("id", tc.getLayoutItem().getContentsType());
                    }
                    AnalyticsManager.ALOGS(null, param, GlobalConfig.APP_SCHEMA_WebSchema("utcamera",
                            uri.toString()), tc);
                    
                    try {
                        // If no exception,
                        // go to UT Camera activity direct
                        Intent intent = new Intent();
                        // An explicit component name means startActivity throws
                        // ActivityNotFoundException when that package or class is absent, which
                        // leads to the catch branch.
                        intent.setClassName(GlobalConfig.getUtCameraPakage(), GlobalConfig.getUtCameraClassName());
                        // NEW_TASK is needed because the launch goes through the application
                        // context, which is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        infrator.getContext().getApplicationContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // If an exception occured, show the dialog to go to Google Play
                        e.printStackTrace();
                        // The view's tag is the format argument for the shared dialog text.
                        String dialogText = String.format(GlobalConfig.getExternalAppNavDialogText(),
                                convertView_.getTag());
                        final UQAlertDialogFragment dialogFragment = UQAlertDialogFragment.newInstance(
                                FragmentFactory.getInstance(), null, dialogText
                        );
                        dialogFragment.setPositiveButtonClickListener(
                                GlobalConfig.getStringYes(view.getContext()),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogFragment.dismiss();
                                        // Go to Google Play
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        // Opens the URI with ACTION_VIEW, so the system chooses
                                        // the handler. This launch uses the inflater's context and
                                        // adds no NEW_TASK flag.
                                        infrator.getContext().startActivity(intent);
                                    }
                                });
                        dialogFragment.setNegativeButtonClickListener(
                                GlobalConfig.getStringCancel(view.getContext()),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialogFragment.dismiss();
                                    }
                                });
                        dialogFragmentHelper_.show(dialogFragment);
                    }
                }
            });
        }
        return convertView;
    }

    public static class Creator implements Tile.Creator {

        /**
         * Set by onRegister. A create call made before registration would give tiles type id 0.
         */
        private int typeId_;

        // Unused
        private String tileId_;

        @Override
        public void onRegister(int typeId, String tileId) {
            typeId_ = typeId;
            tileId_ = tileId;
        }

        @Override
        public Tile create(Fragment parent) {
            return new UTCameraTile(parent, typeId_);
        }
    }
}
