/*
 * Abstract binding for a row with a switch, a divider and a label. It holds a title, an icon, a
 * click listener and three boolean flags, which SwitchRowBindingImpl turns into view state. Values
 * reach the views only through the abstract setters, because setVariable accepts no id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

public abstract class SwitchRowBinding extends ViewDataBinding {
    public String title;
    public Drawable icon;
    public boolean hidden;
    public boolean active;
    public boolean enabled;
    /**
     * Set through setClickHandler, so it holds a ClickHandler stored under the
     * View.OnClickListener type.
     */
    public View.OnClickListener clickListener;
    public final SwitchCompat switchView;
    public final View divider;
    public final TextView label;

    public SwitchRowBinding(Object obj, View view, SwitchCompat switchCompat, View view2, TextView textView) {
        // No observable-field slots are reserved; every value arrives through a setter.
        super(obj, view, 0);
        this.switchView = switchCompat;
        this.divider = view2;
        this.label = textView;
    }

    public abstract void setIcon(Drawable icon);

    public abstract void setClickHandler(ClickHandler listener);

    /**
     * setHidden and setActive take no argument, so the subclass decides which value is stored.
     */
    public abstract void setHidden();

    public abstract void setActive();

    public abstract void setEnabled(boolean enabled);

    public abstract void setTitle(String title);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
