/*
 * Abstract binding that stores a title and a subtitle text view, declares no observable local
 * fields and handles no variable ids.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {
    public final TextView titleText;

    public final TextView subtitleText;

    public TwoLabelBinding(Object obj, View view, TextView titleText2, TextView subtitleText2) {
        super(obj, view, 0);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
