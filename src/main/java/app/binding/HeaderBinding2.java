/*
 * Abstract base binding for a header with a divider view, a title and a subtitle. It reserves four
 * observable slots, and setVariable always returns false.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderBinding2 extends ViewDataBinding {
    public final View divider;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * The RecyclerView argument is accepted but not stored in any field; content2 becomes the
     * divider.
     */
    public HeaderBinding2(Object _bindingComponent, View _root, RecyclerView gradientView3, View content2, TextView getTitle, TextView getText1) {
        super(_bindingComponent, _root, 4);
        this.divider = content2;
        this.titleView = getTitle;
        this.subtitleView = getText1;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
