/*
 * A full-screen dialog listing LinkData entries under an optional title. Choosing an entry
 * dismisses it, opens the link through StoryManager as a push or modal window, and logs an
 * analytics event. The newInstance overloads put every setting into an arguments Bundle handed to
 * a FragmentFactory, and onCreateDialog and PopUpMenuListener read them back from getArguments()
 * rather than from fields. The close button and the background both dismiss and notify the
 * optional PopupMenuFragmentInterface. PopupMenuView's own close callback and entry clicks dismiss
 * without notifying it.
 */
package com.dorritor.global.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dorritor.global.GlobalConfig;
import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.TransitionContext;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.PopupMenuView;

import java.util.Arrays;
import java.util.EventListener;

public class PopupMenuFragment extends DialogFragment {

    /**
     * Bundle keys for the optional settings; the other argument keys are literal strings repeated
     * wherever they are read.
     */
    private final static String TRANSITION_CONTEXT = "TRANSITION_CONTEXT";
    private final static String NAVIGATION_TYPE = "NAVIGATION_TYPE";
    /**
     * Only stored and exposed by its accessors; nothing in this class reads it.
     */
    private boolean isCalledSavedInstanceState_;
    private PopupMenuFragmentInterface listener_ = null;

    public enum NavigationType {
        MODAL, PUSH
    }


    public static PopupMenuFragment newInstance(final FragmentFactory factory,
                                                final String popUpTitle,
                                                final int bannerId,
                                                final LinkData[] linkData
    ) {
        // Leaves out the transition context and navigation type, so entries open as modal windows
        // with a null context.
        return newInstance(factory, popUpTitle, bannerId, linkData, null);
    }

    public static PopupMenuFragment newInstance(final FragmentFactory factory,
                                                final String popUpTitle,
                                                final int bannerId,
                                                final LinkData[] linkData,
                                                final TransitionContext transitionContext
    ) {
        return newInstance(factory, popUpTitle, bannerId, linkData, transitionContext, null);
    }

    public static PopupMenuFragment newInstance(final FragmentFactory factory,
                                                final String popUpTitle,
                                                final int bannerId,
                                                final LinkData[] linkData,
                                                final TransitionContext transitionContext,
                                                final PopupMenuFragment.NavigationType navigationType
    ) {
        final Bundle args = new Bundle();
        // A positive banner id makes entry clicks log under "/banner/" with that id; 0 or below
        // logs without a path.
        args.putInt("banner_id", bannerId);
        args.putParcelableArray("link-data", linkData);
        args.putString("pop_up_title", popUpTitle);

        // Absent keys read back as null: tc is passed on as null, and a null navigation type takes
        // the modal path.
        if(transitionContext != null)
            args.putParcelable(PopupMenuFragment.TRANSITION_CONTEXT, transitionContext);

        if(navigationType != null)
            args.putSerializable(PopupMenuFragment.NAVIGATION_TYPE, navigationType);

        return factory.createFragment(PopupMenuFragment.class, args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog is built instead of the DialogFragment default. requestFeature must run
        // before setContentView, or the window rejects it.
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        );
        dialog.setContentView(CommonDialogModule.ResourceConfig.popup_menu);
        // The transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Both close paths dismiss first and then notify listener_, which may be null.
        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                if(listener_ != null){
                    listener_.onDialogDismiss();
                }
            }
        });

        dialog.findViewById(R.id.dialog_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //background clicked ==> dismiss
                dialog.dismiss();

                if(listener_ != null){
                    listener_.onDialogDismiss();
                }
            }
        });

        LinkData[] linkData = null;
        if (getArguments().containsKey("link-data")) {
            Parcelable[] temp = getArguments().getParcelableArray("link-data");
            // Copied into a LinkData[] since an array restored from saved state is a plain
            // Parcelable[].
            linkData = Arrays.copyOf(temp, temp.length, LinkData[].class);
        }

        String title = null;
        if (getArguments().containsKey("pop_up_title")) {
            title = getArguments().getString("pop_up_title");
        }

        PopupMenuView v = (PopupMenuView)dialog.findViewById(R.id.uq_dialog_view);
        // Set through the overridable getter, so a subclass can substitute its own
        // PopupMenuView.PopupMenuListener.
        v.setPopupMenuListener(getPopUpMenuListener());
        // A null or empty title leaves PopupMenuView's title as it is.
        if (title != null && title.length() > 0) {
            v.setPopUpTitle(title);
        }
        v.setLinkData(Arrays.asList(linkData));

        return dialog;
    }

    protected final PopupMenuView.PopupMenuListener popupMenuListener_ = new PopUpMenuListener();
    protected PopupMenuView.PopupMenuListener getPopUpMenuListener() {
        return popupMenuListener_;
    }

    protected class PopUpMenuListener implements PopupMenuView.PopupMenuListener {

        public PopUpMenuListener() {

        }

		@Override
		public void onClose(final PopupMenuView popupview) {
			dismiss();
		}

		@Override
		public void onButtonClick(PopupMenuView popupview, LinkData linkdata) {
			// The fragment is dismissed before navigating. Its arguments Bundle is still read
			// afterwards for the context, navigation type and banner id.
			dismiss();

            TransitionContext tc = (TransitionContext) getArguments().getParcelable(PopupMenuFragment.TRANSITION_CONTEXT);

            final PopupMenuFragment.NavigationType navigationType = (PopupMenuFragment.NavigationType) getArguments().getSerializable(PopupMenuFragment.NAVIGATION_TYPE);

            // Any value other than PUSH, including a missing one, opens a modal window. Push
            // passes only the title and link schema, while modal passes the whole LinkData.
            if(navigationType == PopupMenuFragment.NavigationType.PUSH){
                StoryManager.getInstance().openPushWindow(
                        linkdata.getWebViewTitle(),
                        linkdata.getLinkSchema(),
                        tc);

            } else {
                StoryManager.getInstance().openModalWindow(linkdata, tc);
            }

            int bannerId = getArguments().getInt("banner_id");
            // Both branches log the same schema string, built by GlobalConfig from the entry's
            // title and link schema; only the path and the id parameter differ.
            if (bannerId > 0) {
                AnalyticsManager.ALOGS("/banner/", AnalyticsParams.create().add("id", bannerId),
                        GlobalConfig.APP_SCHEMA_WebSchema(linkdata.getWebViewTitle(), linkdata.getLinkSchema()));
            } else {
                AnalyticsManager.ALOGS(null, null,
                        GlobalConfig.APP_SCHEMA_WebSchema(linkdata.getWebViewTitle(), linkdata.getLinkSchema()));
            }
		}
	}

    public boolean isCalledSavedInstanceState_() {
        return isCalledSavedInstanceState_;
    }

    public void setCalledSavedInstanceState_(boolean calledSavedInstanceState_) {
        this.isCalledSavedInstanceState_ = calledSavedInstanceState_;
    }

    public void setOnDismissListener(PopupMenuFragmentInterface listener){
        listener_ = listener;
    }

    public interface PopupMenuFragmentInterface extends EventListener{
        public void onDialogDismiss();
    }
}
