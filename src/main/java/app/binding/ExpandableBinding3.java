/*
 * Abstract base for an expandable accordion row. It holds the icon, content layout, label,
 * expandable layout and tag flex layout. It also keeps the expanded flag and the selected
 * AccordionData item, which subclasses store through setExpanded and setItem. setVariable here
 * accepts no variable id and returns false.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import net.cachapa.expandablelayout.ExpandableLayout;

import app.cms.model.AccordionData;

public abstract class ExpandableBinding3 extends ViewDataBinding {

    /**
     * Always 0; it is set once in the static block.
     */
    public static final int layoutId;
    public final ConstraintLayout contentLayout;
    public final ExpandableLayout expandableLayout;
    public final ImageView iconImage;
    public Boolean expanded;
    public final TextView labelText;
    public AccordionData selectedItem;
    public final FlexboxLayout tagLayout;

    static {
        layoutId = 0;
    }

    public ExpandableBinding3(Object bindingComponent, View root, ImageView iconImage, ConstraintLayout contentLayout, TextView labelText, ExpandableLayout expandableLayout, FlexboxLayout tagLayout) {
        super(bindingComponent, root, 0);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.expandableLayout = expandableLayout;
        this.tagLayout = tagLayout;
    }

    public abstract void setExpanded(Boolean expanded);

    public abstract void setItem(AccordionData item);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
