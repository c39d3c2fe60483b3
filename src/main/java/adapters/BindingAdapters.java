/*
 * Static methods for data-binding expressions, each passing its arguments unchanged to one
 * adapter: the library's for text, check state and clicks, and ViewVisibilityUtils for visibility.
 */
package adapters;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import views.ViewVisibilityUtils;

/**
 * The app's data-binding adapters for text, check state, clicks and visibility; the plain ones hand
 * on to the data-binding library's adapters.
 */
public final class BindingAdapters {
    /**
     * Private, so the class only holds static methods.
     */
    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        CompoundButtonBindingAdapter.setChecked(view, checked);
    }

    public static void setCheckedChangeListener(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
                                                InverseBindingListener checkedChanged) {
        // The library adapter installs one listener that calls the plain listener and then
        // notifies checkedChanged, so two-way binding can read the new state back.
        CompoundButtonBindingAdapter.setListeners(view, listener, checkedChanged);
    }

    public static void setOnClick(View view, View.OnClickListener listener, boolean clickable) {
        ViewBindingAdapter.setOnClick(view, listener, clickable);
    }

    public static void setVisible(View view, Boolean visible, Integer fadeInMillis, Integer fadeOutMillis) {
        // The boxed arguments may be null and are passed on as they are, so any default for them
        // is ViewVisibilityUtils' choice.
        ViewVisibilityUtils.setVisible(view, visible, fadeInMillis, fadeOutMillis);
    }
}
