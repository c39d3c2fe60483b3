/*
 * Lays out an alert dialog body from a message, an optional image and cancel/OK buttons. Every
 * size is scaled from a 560-unit design width. onFinishInflate looks up the children by id and
 * creates an image view if the layout has none. onMeasure sets ratio_, sizes the children and
 * fills mainImageRect_. onLayout reads those values and the children's measured sizes, so it
 * relies on a measure pass having run first.
 */
package com.dorritor.global.common.dialog.alert_dialog;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorritor.global.R;

/**
 * レイアウトを決めるためだけのView
 * プログラムからはこのクラスについては意識不要
 * 
 */
public class AlertDialogView extends ViewGroup {

	/**
	 * Design width that the other constants are expressed against; each is multiplied by ratio_ to
	 * get pixels, e.g. at w=1120 ratio_ is 2.0 and the 44-unit top margin becomes 88 px.
	 */
	private static final float BASE_WIDTH = 560.0F;
	private static final float MESSAGE_FONT_HEIGHT = 25.0F;
	private static final float BUTTON_FONT_HEIGHT = 25.0F;
	private static final float MESSAGE_MARGIN_TOP = 44.0F;
	private static final float MESSAGE_MARGIN_RIGHT = 47.0F;
	private static final float MESSAGE_MARGIN_BOTTOM = 47.0F;
	private static final float MESSAGE_MARGIN_LEFT = 47.0F;
	private static final float MAIN_IMAGE_SIZE = 200.0F;
	private static final float BUTTON_HEIGHT = 72.0F;
	private static final float BUTTON_MARGIN_LEFT = 24.0F;
	private static final float BUTTON_MARGIN_CENTER = 12.0F;
	private static final float BUTTON_MARGIN_RIGHT = 24.0F;
	private static final float BUTTON_MARGIN_BOTTOM = 24.0F;

	/**
	 * Pixels per design unit, recomputed on every onMeasure; stays 1.0 until the first measure.
	 */
	private float ratio_ = 1.0f;
	private final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
	/**
	 * Filled in onMeasure only when the image has a drawable; onLayout uses only its width and
	 * height.
	 */
	private Rect mainImageRect_ = new Rect();

	private TextView messageView_;
	private ImageView mainImage_;
	private TextView cancelButton_;
	private TextView okButton_;
	private Paint paint_;

	public AlertDialogView(final Context context) {
		super(context);
		paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public AlertDialogView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	public AlertDialogView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		paint_ = new Paint(Paint.ANTI_ALIAS_FLAG);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		messageView_ = (TextView)findViewById(R.id.message);
		messageView_.setMovementMethod(new ScrollingMovementMethod());
		cancelButton_ = (TextView)findViewById(R.id.btn_cancel);
		okButton_ = (TextView)findViewById(R.id.btn_ok);
		mainImage_ = (ImageView)findViewById(R.id.main_image);
		// If the layout has no main_image child, an empty one is created and added, so the image
		// checks in measure and layout never see null; with no drawable set, both skip the image.
		if (mainImage_ == null) {
			mainImage_ = new ImageView(getContext());
			mainImage_.setLayoutParams(new RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
			mainImage_.setId(R.id.main_image);
			addView(mainImage_);
		}
		mainImage_.setScaleType(ImageView.ScaleType.FIT_CENTER);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int message_x = (int)(MESSAGE_MARGIN_LEFT * ratio_);
		int message_y = (int)(MESSAGE_MARGIN_TOP * ratio_);
		messageView_.layout(message_x, message_y, message_x + messageView_.getMeasuredWidth(), message_y + messageView_.getMeasuredHeight());
		int mainImageHeight_ = 0;
		if (mainImage_.getDrawable() != null) {
			// The image is centred horizontally on the right edge passed in, and its top sits one
			// and a half top margins plus the message height down.
			mainImage_.layout((right - mainImageRect_.width()) / 2, message_y * 3 / 2 + messageView_.getMeasuredHeight(), right / 2
							+ mainImageRect_.width() / 2, message_y * 3 / 2 + messageView_.getMeasuredHeight() + mainImageRect_.height());
			// Space the image pushes the buttons down by: half a bottom margin plus the image
			// height.
			mainImageHeight_ += (int)(MESSAGE_MARGIN_BOTTOM / 2F * ratio_ + mainImageRect_.height());
		}
		int cancel_y = (int)(message_y + messageView_.getMeasuredHeight() + MESSAGE_MARGIN_BOTTOM * ratio_ + mainImageHeight_);
		// With only the cancel button showing, it is centred on the scaled design width; otherwise
		// it takes the left margin.
		if (okButton_.getVisibility() != VISIBLE) {
			int cancel_x = (int)(BASE_WIDTH / 2 * ratio_ - cancelButton_.getMeasuredWidth() / 2);
			cancelButton_.layout(cancel_x, cancel_y, cancel_x + cancelButton_.getMeasuredWidth(), cancel_y + cancelButton_.getMeasuredHeight());
		}
		else {
			int cancel_x = (int)(BUTTON_MARGIN_LEFT * ratio_);
			cancelButton_.layout(cancel_x, cancel_y, cancel_x + cancelButton_.getMeasuredWidth(), cancel_y + cancelButton_.getMeasuredHeight());
		}

		int ok_x;
		// OK is centred when cancel is not visible, else right-aligned inside the right margin of
		// the measured width.
		if (cancelButton_.getVisibility() != VISIBLE) {
			ok_x = (int)(BASE_WIDTH / 2 * ratio_ - okButton_.getMeasuredWidth() / 2);
		}
		else {
			ok_x = (int)(getMeasuredWidth() - BUTTON_MARGIN_RIGHT * ratio_ - okButton_.getMeasuredWidth());
		}
		int ok_y = cancel_y;
		okButton_.layout(ok_x, ok_y, ok_x + okButton_.getMeasuredWidth(), ok_y + okButton_.getMeasuredHeight());
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
		final boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
		// In landscape the height spec's size is used as the width.
		final int w = isLandscape ? MeasureSpec.getSize(heightMeasureSpec) : MeasureSpec.getSize(widthMeasureSpec);
		int h = 0;
		// Example: w=1120 gives ratio_ 2.0, w=560 gives 1.0.
		ratio_ = w / BASE_WIDTH;

		h += MESSAGE_MARGIN_TOP * ratio_;
		// At ratio_ 1.0 the message is 560 − (47 + 47) = 466 px wide.
		final int messageWidth = (int)(w - (MESSAGE_MARGIN_LEFT + MESSAGE_MARGIN_RIGHT) * ratio_);
		messageView_.setTextSize(TypedValue.COMPLEX_UNIT_PX, MESSAGE_FONT_HEIGHT * ratio_);
		// An unspecified height lets the message grow to as many lines as its text needs.
		messageView_.measure(MeasureSpec.makeMeasureSpec(messageWidth, MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		h += messageView_.getMeasuredHeight();

		// Reserves half a bottom margin for the gap above the image plus a full margin before the
		// buttons.
		h += MESSAGE_MARGIN_BOTTOM / 2F * ratio_;
		h += MESSAGE_MARGIN_BOTTOM * ratio_;

		if (mainImage_.getDrawable() != null) {
			mainImageRect_.left = (int)(((BASE_WIDTH - MAIN_IMAGE_SIZE) / 2) * ratio_);
			mainImageRect_.top = (int)(h - (MESSAGE_MARGIN_BOTTOM * ratio_));
			mainImageRect_.right = (int)(mainImageRect_.left + MAIN_IMAGE_SIZE * ratio_);
			mainImageRect_.bottom = (int)(mainImageRect_.top + MAIN_IMAGE_SIZE * ratio_);

			mainImage_.measure(MeasureSpec.makeMeasureSpec(mainImageRect_.width(), MeasureSpec.EXACTLY),
							MeasureSpec.makeMeasureSpec(mainImageRect_.height(), MeasureSpec.EXACTLY));
			h += mainImageRect_.height();
		}

		// Each button gets half the width left after the three margins: at ratio_ 1.0, (560 − 60)
		// / 2 = 250 px.
		final int buttonWidth = (int)(w - (BUTTON_MARGIN_LEFT + BUTTON_MARGIN_CENTER + BUTTON_MARGIN_RIGHT) * ratio_) / 2;
		final int buttonHeight = (int)(BUTTON_HEIGHT * ratio_);
		for (final TextView button : new TextView[] {cancelButton_, okButton_}) {
			// GONE buttons are skipped, but INVISIBLE ones are still measured and keep a size.
			if (button.getVisibility() != GONE) {
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, BUTTON_FONT_HEIGHT * ratio_);
				button.measure(MeasureSpec.makeMeasureSpec(buttonWidth, MeasureSpec.EXACTLY),
								MeasureSpec.makeMeasureSpec(buttonHeight, MeasureSpec.EXACTLY));
			}
		}

		h += BUTTON_HEIGHT * ratio_;
		h += BUTTON_MARGIN_BOTTOM * ratio_;

		// Height is the running sum of margins, message, optional image and button row; width is
		// w.
		setMeasuredDimension(w, h);
	}
}
