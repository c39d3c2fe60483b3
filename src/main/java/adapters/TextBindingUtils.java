/*
 * Forwards to TextViewBindingAdapter, so a two-way text binding pairs setText and getText with
 * setTextWatcher for the change notice.
 */
package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/** The app's text adapters for input fields: set text without moving an unchanged cursor, read it back, watch it. */
public final class TextBindingUtils {
    private TextBindingUtils() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /** Watches the field's text: on each change the callback, then the two-way listener. */
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.OnTextChanged on,
                                      InverseBindingListener textAttrChanged) {
        // The two nulls skip the before-change and after-change stages, so only the on-change
        // stage is watched.
        TextViewBindingAdapter.setTextWatcher(view, null, on, null, textAttrChanged);
    }
}
