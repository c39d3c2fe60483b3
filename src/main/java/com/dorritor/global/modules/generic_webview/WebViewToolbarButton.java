package com.dorritor.global.modules.generic_webview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;
import com.dorritor.global.R;
import com.dorritor.global.drawable.ToolbarCloseButtonDrawable;

/**
 * Toolbar button used by the WebView based screens (ex. Html5WebViewWithUI).
 */
public class WebViewToolbarButton extends ImageView {

	/** Flag whether touch event is enabled or not */
	private boolean touchEnabled_;
	/** Flag whether view is touched or not */
	private boolean touched_;

	public WebViewToolbarButton(Context context) {
		super(context);
	}

	public WebViewToolbarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public WebViewToolbarButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The close button gets its drawable in code, so any image given for this id in the layout
		// is replaced.
		if (getId() == R.id.btn_webview_close) {
			setImageDrawable(new ToolbarCloseButtonDrawable());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// if not controlled by us...
		if (!touchEnabled_) {
			return super.onTouchEvent(ev);
		}

		// Pointer-down/up of a second finger are masked to other actions and leave the touched
		// flag as it is.
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				setTouched(true);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setTouched(false);
				break;
		}

		// Both paths still hand the event to ImageView, so click handling works whether or not the
		// pressed look is tracked.
		return super.onTouchEvent(ev);
	}

	/**
	 * Sets touched status.<br>
	 * If touched flag is changed, view is invalidated.<br>
	 * If view is disabled, touched flag will not change.
	 *
	 * @param touched touched status to set
	 */
	public void setTouched(boolean touched) {
		// if touched flag is unchanged or view is disabled,
		if (touched == touched_ || !isEnabled()) {
			// A disabled view keeps whatever touched flag it had, so disabling during a press can
			// leave the grey tint in place until re-enabled.
			return;
		}

		// if changed from current state, invalidate

		touched_ = touched;
		invalidate();
	}

	/**
	 * Returns touched status.
	 *
	 * @return if view is touched, return true. else return false.
	 */
	public boolean isTouched() {
		return touched_;
	}

	/**
	 * (non-Javadoc)
	 * @see android.view.View#setEnabled
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		// The base call may not redraw, and onDraw derives the alpha from isEnabled, so force a
		// redraw.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// if touched...
		if (touched_) {
			// Tint and alpha are applied inside onDraw from the current flags, so any state change
			// must be followed by invalidate to show.
			setColorFilter(0xFF888888, PorterDuff.Mode.SRC_ATOP);
		} else {
			clearColorFilter();
		}

		// if enabled...
		if (isEnabled()) {
			ViewHelper.setAlpha(this, 1.0f);
		} else {
			// Disabled buttons are drawn at half opacity; enabled at full.
			ViewHelper.setAlpha(this, 0.5f);
		}

		super.onDraw(canvas);
	}
}
