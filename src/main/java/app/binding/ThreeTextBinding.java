/*
 * Declares the label, value and caption text views of the feedback dialog layout. Static helpers
 * inflate that layout and return its binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding
extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final TextView caption;
    public final TextView label;
    public final TextView value;

    /**
     * Parameters map in order to label, value and caption.
     */
    public ThreeTextBinding(Object object, View view, TextView textView, TextView textView2, TextView textView3) {
        super(object, view, 0);
        this.label = textView;
        this.value = textView2;
        this.caption = textView3;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates the feedback dialog layout through DataBindingUtil and returns its binding.
        // attachToRoot decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_feedback, root, attachToRoot);
    }

    public static ThreeTextBinding inflate(LayoutInflater inflater) {
        // With no parent, the view is not attached, and layout parameters from a parent are not
        // applied.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_feedback, null, false);
    }
}
