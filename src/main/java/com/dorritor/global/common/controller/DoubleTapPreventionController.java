/*
 * Lets one click through, then refuses others until a task posted on the given Handler clears
 * busy_ 1000 ms later. onStop drops that pending task, and onStart clears the flag.
 */
package com.dorritor.global.common.controller;

import android.os.Handler;
import android.view.View;

/**
 * クリックの二重押し防止のためのController<br>
 * Function<br>
 * ・clickされたときの1回のみを許す処理<br>
 * ・一定時間経過後に、再度clickを受け付ける処理<br>
 */
public class DoubleTapPreventionController {

	private static final long CLICKABLE_RECOVERY_MS = 1000L;
	private final Handler handler_;

	/** falseのときはクリック可能、trueの時は復帰待ち */
	private boolean busy_ = false;

	private final Runnable clickableRecoveryTask_ = new Runnable() {
		@Override
		public void run() {
			busy_ = false;
		}
	};

	public DoubleTapPreventionController(final Handler handler_) {
		super();
		this.handler_ = handler_;
	}

	/** ライフサイクルイベント。開始時 */
	public void onStart() {
		busy_ = false;
	}
	/** ライフサイクルイベント。停止時 */
	public void onStop() {
		handler_.removeCallbacks(clickableRecoveryTask_);
	}

	/**
	 * クリックを受け付けてよいかの判定。２度押しをガードするため、受け付けた後は
	 * CLICKABLE_RECOVERY_MSの間falseを返す。
	 */
	public boolean isClickable(final View view) {
		boolean clickable = false;
		// A null view is refused and starts no timer, and a refused click does not extend the
		// wait.
		if (view != null && !busy_) {
			busy_ = true;
			clickable = true;
			handler_.postDelayed(clickableRecoveryTask_, CLICKABLE_RECOVERY_MS);
		}
		return clickable;
	}

}
