/*
 * Shows a custom alert dialog: a message, an optional centre image and up to two buttons in a
 * borderless, transparent window. The caller gets an instance from newInstance and then calls the
 * setters. Those setters store values in fields that onCreateDialog copies into the views once the
 * dialog exists. Only the message travels in the arguments bundle; the button texts, listeners,
 * image and gravity are held only in fields. Cancelling, including by a touch outside, calls the
 * optional DialogCancelListener.
 */
package com.dorritor.global.common.dialog.alert_dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorritor.global.R;
import com.dorritor.global.common.dialog.CommonDialogModule;
import com.dorritor.global.fragments.FragmentFactory;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class UQAlertDialogFragment extends DialogFragment {

	/**
	 * View references filled by findIDs from the dialog's content view; null until onCreateDialog
	 * runs.
	 */
	private TextView messageView_;
	private TextView positiveButton_;
	private TextView negativeButton_;
	private ImageView imageView_;
	/**
	 * Button texts and listeners take effect only when onCreateDialog runs, so they must be set
	 * before the dialog is created.
	 */
	private String positiveBtnText_;
	private String negativeBtnText_;
	private View.OnClickListener positiveButtonClickListener_ = null;
	private View.OnClickListener negativeButtonClickListener_ = null;
	private Drawable mainImage_ = null;
	private DialogCancelListener dialogCancelListener_;
	/**
	 * Null means the layout's own gravity is kept.
	 */
	private Integer messageGravity_ = null;

	/**
	 * UQAlertDialogFragmentのNewInstanceメソッド 必ずこの方式でこのDialogを使うこと
	 * コンストラクタの代わり ActivityからUQAlertDialogFragmentを呼び出したい場合に使用
	 * 
	 * @param factory
	 *            FragmentFactory使用必須
	 * @param title
	 *            引数に保存するのみで、ダイアログには表示されない
	 * @param message
	 *            メッセージ文をセット
	 */
	public static UQAlertDialogFragment newInstance(FragmentFactory factory, String title, String message) {
		// The bundle holds the title and message; onCreateDialog reads only "message".
		Bundle args = new Bundle(2);
		args.putString("title", title);
		args.putString("message", message);
		return factory.createFragment(UQAlertDialogFragment.class, args);
	}

	/**
	 * positive（OK）ボタンのクリックアクション。 使うときだけ呼び出すこと。
	 * 
	 * @param buttonTitle
	 *            ボタンテキストをstringでセットできます。（文言固定の場合）
	 * @param listener
	 *            クリック動作なのでレイアウト側の問題で使用しないときは別にこのメソッドを呼び出す必要はない。
	 */
	public void setPositiveButtonClickListener(String buttonTitle, View.OnClickListener listener) {
		positiveBtnText_ = buttonTitle;
		positiveButtonClickListener_ = listener;
	}

	/**
	 * negative（Cancelボタン）のクリック系設定。
	 * 
	 * @param buttonTitle
	 *            ボタンテキスト
	 * @param listener
	 *            ボタンクリックの動作内容
	 */
	public void setNegativeButtonClickListener(String buttonTitle, View.OnClickListener listener) {
		negativeBtnText_ = buttonTitle;
		negativeButtonClickListener_ = listener;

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
		// If the dialog already exists the gravity is applied at once; otherwise onCreateDialog
		// applies the stored value.
		if (messageView_ != null) {
			messageView_.setGravity(messageGravity_);
		}
	}

	/**
	 * ダイアログ中央にドローアブルでアイコンを導入してメッセージボックスを表示させるメゾット 画像は毎回作成すること。
	 * 
	 * @param image
	 */
	public void setMainImage(Drawable image) {
		// Read only in onCreateDialog, so it must be set before the dialog is created.
		mainImage_ = image;
	}

	public Drawable getMainImage() {
		return mainImage_;
	}

	private void findIDs(Dialog dialog) {
		messageView_ = (TextView)dialog.findViewById(R.id.message);
		positiveButton_ = (TextView)dialog.findViewById(R.id.btn_ok);
		negativeButton_ = (TextView)dialog.findViewById(R.id.btn_cancel);
		imageView_ = (ImageView)dialog.findViewById(R.id.main_image);
	}

	private void reloadButtonContent() {

		// A button is shown only if it has a listener. INVISIBLE still keeps it measured and
		// holding space in the layout, unlike GONE.
		if (positiveButtonClickListener_ != null) {
			positiveButton_.setVisibility(View.VISIBLE);
		}
		else {
			positiveButton_.setVisibility(View.INVISIBLE);
		}

		if (negativeButtonClickListener_ != null) {
			negativeButton_.setVisibility(View.VISIBLE);
		}
		else {
			negativeButton_.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity());
		// タイトルを非表示
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
		// コンテンツビューの設定
		dialog.setContentView(CommonDialogModule.ResourceConfig.alert_dialog);
		// 背景透明に
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// 画面外タッチでダイアログ閉じる設定
		dialog.setCanceledOnTouchOutside(true);

		findIDs(dialog);
		// A null message leaves whatever text the layout defines.
		final String messaeText = getArguments().getString("message");
		if (messaeText != null) {
			messageView_.setText(messaeText);
		}
		// A null title leaves the layout's default label.
		if (positiveBtnText_ != null) {
			positiveButton_.setText(positiveBtnText_);
		}
		if (negativeBtnText_ != null) {
			negativeButton_.setText(negativeBtnText_);
		}

		if (positiveButtonClickListener_ != null) {
			positiveButton_.setOnClickListener(positiveButtonClickListener_);
		}

		if (negativeButtonClickListener_ != null) {
			negativeButton_.setOnClickListener(negativeButtonClickListener_);
		}

		messageView_.setTypeface(Typeface.DEFAULT_BOLD);
		if (messageGravity_ != null) {
			messageView_.setGravity(messageGravity_);
		}

		// The image is applied only when one was set and the layout has a main_image view.
		if (getMainImage() != null && imageView_ != null) {
			imageView_.setImageDrawable(getMainImage());
		}

		// Must follow findIDs, because it dereferences both button views without null checks.
		reloadButtonContent();

		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Runs before super.onCancel. Cancels come from the back key or, as set above, from a
		// touch outside the dialog.
		if (dialogCancelListener_ != null) {
			dialogCancelListener_.onCancel();
		}

		super.onCancel(dialog);
	}

	public void setDialogCancelListener(DialogCancelListener dialogCancelListener) {
		dialogCancelListener_ = dialogCancelListener;
	}

	/**
	 * Callback for the dialog being cancelled rather than closed by a button.
	 */
	public interface DialogCancelListener {
		void onCancel();
	}
}
