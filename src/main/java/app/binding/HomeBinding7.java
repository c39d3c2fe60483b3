/*
 * Abstract binding that keeps a title TextView and a LinearLayout container, plus a HomeViewModel
 * that subclasses store through setViewModel. No observable fields are reserved and setVariable
 * rejects every variable, so the view model can be supplied only by calling setViewModel on a
 * concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

public abstract class HomeBinding7 extends ViewDataBinding {
    public static final int defaultId;
    public final LinearLayout container;
    public HomeViewModel viewModel;
    public final TextView titleText;

    static {
        defaultId = 0;
    }

    public HomeBinding7(Object component, View view, TextView titleText, LinearLayout container) {
        super(component, view, 0);
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setViewModel(HomeViewModel homeViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
