/*
 * Shows a custom dialog with a message and up to three stacked buttons. The caller gets an
 * instance from newInstance and sets each button's text and listener before the dialog is built.
 * onCreateDialog copies those fields into the views found by id and null-checks each view before
 * setting it. A button is shown only if it has a listener; otherwise it is GONE, so the remaining
 * buttons close up. Unlike the two-button dialog, this one sets no outside-touch cancel and no
 * cancel callback.
 */
package com.dorritor.global.common.dialog.alert_dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.common.dialog.CommonDialogModule;
import com.dorritor.global.fragments.FragmentFactory;

public class UQAlertThreeButtonDialogFragment extends DialogFragment {

	private TextView messageView_;
	private TextView topButton_;
	private TextView middleButton_;
	private TextView bottomButton_;
	/**
	 * Button texts and listeners are held in fields only and take effect in onCreateDialog, so
	 * they must be set before it runs.
	 */
	private String topBtnText_;
	private String middleBtnText_;
	private String bottomBtnText_;
	private View.OnClickListener topButtonClickListener_;
	private View.OnClickListener middleButtonClickListener_;
	private View.OnClickListener bottomButtonClickListener_;
	/**
	 * Null means the layout's own gravity is kept.
	 */
	private Integer messageGravity_;

	/**
	 * UQAlertThreeButtonDialogFragmentのNewInstanceメソッド 必ずこの方式でこのDialogを使うこと
	 * コンストラクタの代わり ActivityからUQAlertThreeButtonDialogFragmentを呼び出したい場合に使用
	 * 
	 * @param factory
	 *            FragmentFactory使用必須
	 * @param message
	 *            メッセージ文をセット
	 */
	public static UQAlertThreeButtonDialogFragment newInstance(FragmentFactory factory, String message) {
		// The bundle holds only the message, read back in onCreateDialog.
		Bundle args = new Bundle(1);
		args.putString("message", message);
		return factory.createFragment(UQAlertThreeButtonDialogFragment.class, args);
	}

	/**
	 * positive（上）ボタンのクリックアクション。
	 * 
	 * @param buttonTitle
	 *            ボタンテキストをstringでセットできます。（文言固定の場合）
	 * @param listener
	 *            クリック動作なのでレイアウト側の問題で使用しないときは別にこのメソッドを呼び出す必要はない。
	 */
	public void setTopButtonClickListener(String buttonTitle, View.OnClickListener listener) {
		topBtnText_ = buttonTitle;
		topButtonClickListener_ = listener;
	}

	/**
	 * negative（中）ボタンのクリック系設定。
	 * 
	 * @param buttonTitle
	 *            ボタンテキスト
	 * @param listener
	 *            ボタンクリックの動作内容
	 */
	public void setMiddleButtonClickListener(String buttonTitle, View.OnClickListener listener) {
		middleBtnText_ = buttonTitle;
		middleButtonClickListener_ = listener;
	}

	/**
	 * bottom（下）ボタンのクリックアクション。 使うときだけ呼び出すこと。
	 * 
	 * @param buttonTitle
	 *            ボタンテキストをstringでセットできます。（文言固定の場合）
	 * @param listener
	 *            クリック動作なのでレイアウト側の問題で使用しないときは別にこのメソッドを呼び出す必要はない。
	 */
	public void setBottomButtonClickListener(String buttonTitle, View.OnClickListener listener) {
		bottomBtnText_ = buttonTitle;
		bottomButtonClickListener_ = listener;
	}

	/**
	 * messageのテキストアライメントのセンター、レフトをセットする
	 * 
	 * @param isCenter
	 */
	public void setMessageTextCenter(boolean isCenter) {
		if (isCenter) {
			messageGravity_ = Gravity.CENTER;
		}
		else {
			messageGravity_ = Gravity.LEFT;
		}
		// When the dialog already exists the gravity is applied at once; otherwise onCreateDialog
		// applies it.
		if (messageView_ != null) {
			messageView_.setGravity(messageGravity_);
		}
	}

	private void findIDs(Dialog dialog) {
		messageView_ = (TextView) dialog.findViewById(R.id.alert_three_button_dialog_message);
		topButton_ = (TextView) dialog.findViewById(R.id.alert_three_button_dialog_button_top);
		middleButton_ = (TextView) dialog.findViewById(R.id.alert_three_button_dialog_button_middle);
		bottomButton_ = (TextView) dialog.findViewById(R.id.alert_three_button_dialog_button_bottom);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		// タイトルを非表示
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		// コンテンツビューの設定
		dialog.setContentView(CommonDialogModule.ResourceConfig.alert_three_button_dialog);
		// 背景透明に
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		findIDs(dialog);
		// A stored gravity is applied before the text is set.
		if (messageView_ != null && messageGravity_ != null) {
			messageView_.setGravity(messageGravity_);
		}
		final String messaeText = getArguments().getString("message");
		// TextUtils.isEmpty treats null and "" alike, so an empty message leaves the layout's text
		// and typeface untouched.
		if (!TextUtils.isEmpty(messaeText)) {
			if (messageView_ != null) {
				messageView_.setText(messaeText);
				messageView_.setTypeface(Typeface.DEFAULT_BOLD);
			}
		}
		// A null or empty title keeps the layout's default label for that button.
		if (!TextUtils.isEmpty(topBtnText_)) {
			if (topButton_ != null) {
				topButton_.setText(topBtnText_);
			}
		}
		if (!TextUtils.isEmpty(middleBtnText_)) {
			if (middleButton_ != null) {
				middleButton_.setText(middleBtnText_);
			}
		}
		if (!TextUtils.isEmpty(bottomBtnText_)) {
			if (bottomButton_ != null) {
				bottomButton_.setText(bottomBtnText_);
			}
		}

		// A click listener is attached only when both the view and the listener exist.
		if (topButton_ != null && topButtonClickListener_ != null) {
			topButton_.setOnClickListener(topButtonClickListener_);
		}

		if (middleButton_ != null && middleButtonClickListener_ != null) {
			middleButton_.setOnClickListener(middleButtonClickListener_);
		}

		if (bottomButton_ != null && bottomButtonClickListener_ != null) {
			bottomButton_.setOnClickListener(bottomButtonClickListener_);
		}

		// Run after the listeners are wired, so visibility matches which buttons can actually be
		// clicked.
		reloadButtonContent();

		return dialog;
	}

	private void reloadButtonContent() {

		// A button without a listener becomes GONE and takes no space, so the remaining buttons
		// close up.
		if (topButton_ != null && topButtonClickListener_ != null) {
			topButton_.setVisibility(View.VISIBLE);
		}
		else {
			topButton_.setVisibility(View.GONE);
		}

		if (middleButton_ != null && middleButtonClickListener_ != null) {
			middleButton_.setVisibility(View.VISIBLE);
		}
		else {
			middleButton_.setVisibility(View.GONE);
		}

		if (bottomButton_ != null && bottomButtonClickListener_ != null) {
			bottomButton_.setVisibility(View.VISIBLE);
		}
		else {
			bottomButton_.setVisibility(View.GONE);
		}
	}
}
