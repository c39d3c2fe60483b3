/*
 * Abstract data-binding base exposing one title text view, with no observable field slots and no
 * variables settable by id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding2 extends ViewDataBinding {
    public final TextView titleText;

    public TitleTextBinding2(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.titleText = textView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
