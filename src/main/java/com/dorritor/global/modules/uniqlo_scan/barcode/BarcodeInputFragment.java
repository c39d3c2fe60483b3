/*
 * Hosts the barcode input box and an on-screen number pad, forwards the pad's key events into the
 * box, and submits the entered digits through the shared scan model. The submit button starts
 * disabled and follows the box's ready state through the listener installed at view creation. The
 * model observer is added on resume and removed on pause. API-result and error messages show an
 * alert, and an item message opens the item page and remembers the barcode, which is put back into
 * the box when the view is rebuilt. The progress bar follows the model's busy flag on resume and
 * after every message.
 */
package com.dorritor.global.modules.uniqlo_scan.barcode;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.analytics.AnalyticsManager;
import com.dorritor.global.analytics.AnalyticsParams;
import com.dorritor.global.common.dialog.DialogFragmentHelper;
import com.dorritor.global.common.dialog.alert_dialog.SimpleAlertDialogFragment;
import com.dorritor.global.fragments.FragmentFactory;
import com.dorritor.global.fragments.UQFragment;
import com.dorritor.global.models.ModelKey;
import com.dorritor.global.models.ModelManager;
import com.dorritor.global.models.gen.GetItemInfo;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModel;
import com.dorritor.global.modules.uniqlo_scan.UniqloScanModule;
import com.dorritor.global.story.StoryManager;
import com.dorritor.global.views.NumberPadKeyboard;

import java.util.Observable;
import java.util.Observer;

public class BarcodeInputFragment extends UQFragment implements View.OnClickListener, View.OnFocusChangeListener, TextView.OnEditorActionListener, View.OnKeyListener{
    private String barcode_required_text_;
    private String barcodeString_ = "";
    /**
     * Taken from the ModelManager singleton at construction; it serves both lookups and
     * observation.
     */
    private UniqloScanModel model_ = (UniqloScanModel) ModelManager.getInstance().get(ModelKey.UNIQLO_SCAN);

    private View barcodeSubmitButton_;
    private BarcodeInputBox barcodeInputBox_;
    private NumberPadKeyboard numberPadKeyboard_;
    private View progressBar_;

    /**
     * Bound to the main looper, so dialog result callbacks arrive on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    private DialogFragmentHelper dialogFragmentHelper_ = new DialogFragmentHelper(this, BarcodeInputFragment.class);

    public static BarcodeInputFragment newInstance(FragmentFactory factory) {
        Class<BarcodeInputFragment> clazz = BarcodeInputFragment.class;
        Bundle arguments = new Bundle();
        // The fragment is built through the factory with an empty argument Bundle.
        return (BarcodeInputFragment) factory.createFragment(clazz, arguments);
    }

    @Override
    protected void writeActionLog () {
        super.writeActionLog();
        AnalyticsManager.ALOG("/barcode/input/", null, getTransitionContext());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCustomCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(UniqloScanModule.ResourceConfig.barcode_input, container, false);
        progressBar_ = view.findViewById(R.id.progressBar);
        barcodeSubmitButton_ = view.findViewById(R.id.barcode_submit_button);
        // The submit button's tag holds the message shown when the box is empty.
        barcode_required_text_ = (String) barcodeSubmitButton_.getTag();
        barcodeInputBox_ = (BarcodeInputBox) view.findViewById(R.id.editShopLocatorSearch);
        barcodeSubmitButton_.setEnabled(false);
        // Puts the last barcode that produced an item page back into the box; it starts empty.
        barcodeInputBox_.setText(new StringBuffer(barcodeString_));
        numberPadKeyboard_ = (NumberPadKeyboard)view.findViewById(R.id.number_pad_keyboard);
        barcodeSubmitButton_.setOnClickListener(this);
        barcodeInputBox_.setOnFocusChangeListener(this);
        // Pad key events reach onKey, which passes them to the box.
        numberPadKeyboard_.setOnKeyListener(this);
        barcodeInputBox_.setBarcodeInputListener(new BarcodeInputBox.BarcodeInputListener() {
            @Override
            public void onReadyStateChanged(boolean isReady) {
                // Runs only when the ready state flips, so the button tracks the 13-digit state.
                barcodeSubmitButton_.setEnabled(isReady);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A request may still be running from before a pause, so the bar is synced here.
        progressBar_.setVisibility(model_.isBusy() ? View.VISIBLE : View.GONE);
        // getObserver returns the same final instance each time, so the deleteObserver in onPause
        // removes exactly what this adds.
        model_.addObserver(getObserver());
        // The root view's tag holds the navigation title.
        setNavigationTitle((String) getView().getTag());
        barcodeInputBox_.requestFocus();
    }

    @Override
    public void onPause() {
        model_.deleteObserver(getObserver());
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard(barcodeInputBox_);
    }

    void showAlertDialog(String message) {
        ResultReceiver resultReceiver = new ResultReceiver(handler_) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle savedInstanceState) {
                super.onReceiveResult(resultCode, savedInstanceState);
                // 現時点では、ボタン押下時に何かするわけでは無いので、処理不要
            }
        };

        SimpleAlertDialogFragment dialog = SimpleAlertDialogFragment.newInstance(message, resultReceiver);

        dialogFragmentHelper_.show(dialog);
    }

    private void submitBarcode() {
        // An empty box shows the alert taken from the button tag and sends no request.
        if (barcodeInputBox_.getText().toString().length() == 0) {
            showAlertDialog(barcode_required_text_);
        } else {
            String barcode = barcodeInputBox_.getText().toString();
            // The result arrives later through the observer, not as a return value.
            model_.asyncRequest(barcode);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.barcode_submit_button) {
            hideKeyboard(barcodeInputBox_);
            submitBarcode();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Slides the pad in only while it is hidden, so refocusing does not replay the animation.
        if (hasFocus && numberPadKeyboard_.getVisibility() == View.GONE) {
            Animation ani = AnimationUtils.loadAnimation(getActivity().getApplicationContext() , R.anim.pull_to_slide_in_from_bottom);
            numberPadKeyboard_.setVisibility(View.VISIBLE);
            numberPadKeyboard_.startAnimation(ani);
        }
    }

    private void hideKeyboard(View v) {
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            hideKeyboard(barcodeInputBox_);
            submitBarcode();
            return true;
        }
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // dispatchKeyEvent routes key-up events to the box's onKeyUp, the only key path it
        // handles. The box's return value tells the pad whether the key was consumed.
        return barcodeInputBox_.dispatchKeyEvent(event);
    }

    protected Observer getObserver() {
        return observer_;
    }

    protected class GetItemInfoObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            // Expects the model to notify with a Message; any other payload throws
            // ClassCastException. Unmatched what codes only refresh the progress bar.
            Message msg = (Message) data;
            if (msg.what == R.id.msg_api_result) {
                onApiResultReceived(msg);
            } else if (msg.what == R.id.msg_error) {
                String resultMessage = getActivity().getString(UniqloScanModule.ResourceConfig.error_network);
                showAlertDialog(resultMessage);
            } else if (msg.what == R.id.msg_item) {
                onItemRecived(msg);
            }
            // Refreshed after every message, since any of them may end the request.
            progressBar_.setVisibility(model_.isBusy() ? View.VISIBLE : View.GONE);
        }

        protected void onApiResultReceived(Message msg) {
            String resultMessage = (String) msg.obj;
            showAlertDialog(resultMessage);
        }

        protected void onItemRecived(Message msg) {
            // Without item info the message is ignored, and neither the barcode nor the log is
            // recorded.
            if (model_.getNewItemInfo() != null) {
                GetItemInfo item = model_.getNewItemInfo();
                StoryManager.getInstance().openPushWindow(getString(R.string.barcode_input_webview_title), item.getItemInfoUrl());
                // Saved so onCustomCreateView can restore it, and logged as the scanned id.
                barcodeString_ = barcodeInputBox_.getText().toString();
                AnalyticsManager.ALOG("/barcode/scan/", AnalyticsParams.create().add("id", barcodeString_));
            }
        }
    }

    /**
     * Created with the fragment and final, so registration and removal always use this object.
     */
    private final Observer observer_ = new GetItemInfoObserver();
}
