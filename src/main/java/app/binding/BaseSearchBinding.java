/*
 * An abstract data-binding base that holds the views of a search screen (root and content layouts,
 * an included header binding, two check boxes and an action button) and the GlobalNavViewModel
 * that subclasses bind through setDataModel. Its generic setVariable accepts no ids, so a
 * subclass's setDataModel is the only route for the model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import home.GlobalNavViewModel;

public abstract class BaseSearchBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final LinearLayout contentLayout;
    public final ProductListBaseBinding toolbarView;
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox secondCheckBox;
    public final ImageButton actionButton;

    /**
     * Left for subclasses to assign in setDataModel; getDataModel returns null until they do.
     */
    public GlobalNavViewModel mDataModel;

    public BaseSearchBinding(Object dc,
                             View root,
                             RelativeLayout rootLayout,
                             LinearLayout contentLayout,
                             ProductListBaseBinding headerView,
                             AppCompatCheckBox firstCheckBox,
                             AppCompatCheckBox secondCheckBox,
                             ImageButton actionButton) {
        // The value 2 tells ViewDataBinding how many local observable field slots this binding can
        // register listeners in.
        super(dc, root, 2);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.toolbarView = headerView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.actionButton = actionButton;
    }

    public abstract void setDataModel(GlobalNavViewModel state);

    public GlobalNavViewModel getDataModel() {
        return mDataModel;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every id is rejected, so generic variable setting has no effect here and callers must
        // use setDataModel.
        return false;
    }
}
