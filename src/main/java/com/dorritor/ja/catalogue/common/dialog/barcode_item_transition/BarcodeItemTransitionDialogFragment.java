/*
 * Popup-menu dialog whose buttons open a linked story window and report the outcome to the caller
 * through a ResultReceiver carried in the fragment arguments. A button click sets a flag, opens
 * the link and dismisses, and onDismiss then sends result code 0 with that flag. onCancel sends
 * code 0 with false. The listener reaches the base class through getPopUpMenuListener.
 */
package com.dorritor.ja.catalogue.common.dialog.barcode_item_transition;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.dorritor.global.common.dialog.PopupMenuFragment;
import com.dorritor.global.models.gen.LinkData;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.PopupMenuView;

public class BarcodeItemTransitionDialogFragment extends PopupMenuFragment {

  /**
   * Key of the boolean in the result bundle; callers read it from the bundle passed to their
   * ResultReceiver.
   */
  public static final String BUNDLE_KEY_BUTTON_CLICKED = "BUNDLE_KEY_BUTTON_CLICKED";

  private static final String RESULT_RECEIVER = "RESULT_RECEIVER";

  private boolean buttonClicked_ = false;

  protected final PopupMenuView.PopupMenuListener itemTransitionDialogListener_ = new PopupMenuFragment.PopUpMenuListener() {
    @Override
    public void onButtonClick(PopupMenuView view, LinkData linkData) {
      // Set before dismiss() so that onDismiss, triggered by that call, reports true.
      buttonClicked_ = true;
      
      StoryManager.getInstance().openPushWindow(linkData);

      BarcodeItemTransitionDialogFragment.this.dismiss();
    }
  };

  public static BarcodeItemTransitionDialogFragment newInstance(final String popUpTitle, final int bannerId, final LinkData[] linkData) {
    // Binding the receiver to the main looper means results sent to it are handled on the main
    // thread.
    ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper()));

    return newInstance(popUpTitle, bannerId, linkData, resultReceiver);
  }

  public static BarcodeItemTransitionDialogFragment newInstance(
      final String popUpTitle, final int bannerId, final LinkData[] linkData, final ResultReceiver resultReceiver) {
    Bundle args = new Bundle();

    args.putInt("banner_id", bannerId);
    args.putParcelableArray("link-data", linkData);
    args.putString("pop_up_title", popUpTitle);
    // Arguments are the only place onDismiss and onCancel look for the receiver, so instances need
    // to be built through newInstance.
    args.putParcelable(RESULT_RECEIVER, resultReceiver);

    BarcodeItemTransitionDialogFragment f = new BarcodeItemTransitionDialogFragment();
    f.setArguments(args);

    return f;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);

    ResultReceiver resultReceiver = getArguments().getParcelable(RESULT_RECEIVER);
    Bundle bundle = new Bundle();
    bundle.putBoolean(BUNDLE_KEY_BUTTON_CLICKED, buttonClicked_);
    resultReceiver.send(0, bundle);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    ResultReceiver resultReceiver = getArguments().getParcelable(RESULT_RECEIVER);
    Bundle bundle = new Bundle();
    // Always false here, even if buttonClicked_ was set, since a cancel is not a button choice.
    bundle.putBoolean(BUNDLE_KEY_BUTTON_CLICKED, false);
    resultReceiver.send(0, bundle);
  }

  @Override
  protected PopUpMenuListener getPopUpMenuListener() {
    // The cast holds because the field is created as a PopupMenuFragment.PopUpMenuListener,
    // although it is declared as the wider PopupMenuView type.
    return (PopUpMenuListener) itemTransitionDialogListener_;
  }
}
