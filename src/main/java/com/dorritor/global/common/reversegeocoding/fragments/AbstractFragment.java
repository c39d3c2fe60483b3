/*
 * Base fragment giving subclasses a progress dialog helper and an Ime helper that hides the soft
 * keyboard. The Ime is built from the hosting activity in onCreate, so subclasses can rely on mIme
 * only from then on. Both of its listeners hide the keyboard for the view that fired them and
 * consume the event.
 */
package com.dorritor.global.common.reversegeocoding.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.dorritor.global.common.reversegeocoding.fragments.common.YumeProgressDialog;

import java.lang.ref.WeakReference;

/**
 * フラグメントの抽象クラスです。
 * 
 */
public abstract class AbstractFragment extends Fragment {

	/**
	 * Null until onCreate has run.
	 */
	protected Ime mIme;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mIme = new Ime(getActivity());
	}

	/**
	 * プログレスダイアログを表示します。
	 * 
	 * @return プログレスダイアログ。
	 */
	public DialogFragment showProgressDialog() {
		YumeProgressDialog dialog = YumeProgressDialog.newInstance();
		// Shown with a null tag, so it can't be looked up later by tag; callers keep the returned
		// dialog in order to dismiss it.
		dialog.show(getFragmentManager(), null);
		return dialog;
	}

	/**
	 * ソフトキーボード制御のクラスです。
	 * 
	 */
	protected static class Ime {

		/**
		 * Held weakly; close does nothing once the manager has been collected.
		 */
		private WeakReference<InputMethodManager> mImeManager;

		private View.OnTouchListener mTouchListener;

		private TextView.OnEditorActionListener mEditorActionListener;

		private Ime(Context context) {
			mImeManager = new WeakReference<InputMethodManager>(
					(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
			mTouchListener = new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					close(v);
					// Returning true consumes the touch, so the view's own onTouchEvent does not
					// run.
					return true;
				}
			};
			mEditorActionListener = new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					close(v);
					// Returning true marks the action handled, so the editor's default action for
					// it is skipped.
					return true;
				}
			};

		}

		/**
		 * ソフトキーボ−ドを閉じる際に使用されるリスナーを取得します。<br>
		 * EditText以外の画面クリックで呼び出されます。
		 * 
		 * @return リスナー。
		 */
		public View.OnTouchListener getTouchListener() {
			return mTouchListener;
		}

		/**
		 * ソフトキーボードの完了アクションで実行されるリスナーを表します。
		 * 
		 * @return リスナー。
		 */
		public TextView.OnEditorActionListener getEditorActionListener() {
			return mEditorActionListener;
		}

		/**
		 * ソフトキーボードを閉じます。
		 * 
		 * @param view
		 *            ソフトキーボードを閉じるViewオブジェクト。
		 */
		public void close(View view) {
			InputMethodManager im = mImeManager.get();
			if (im != null) {
				// The view's window token selects the window whose keyboard is hidden; flags are
				// 0.
				im.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

}
