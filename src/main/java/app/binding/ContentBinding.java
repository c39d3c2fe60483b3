/*
 * Abstract binding that stores five views handed in by a subclass: header, body, footer, an action
 * view and a close view. It has no layout variables and declares no observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    public final View header;
    public final View body;
    public final View footer;
    public final View actionView;
    public final View closeView;

    public ContentBinding(Object obj, View view, View vheader, View vbody, View vfooter, View vaction, View vclose) {super(obj, view, 0);
        header = vheader;
        body = vbody;
        footer = vfooter;
        actionView = vaction;
        closeView = vclose;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
