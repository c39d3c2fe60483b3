/*
 * Base for a layout with a title TextView and a CardListViewModel variable, reserving two
 * observable slots; setVariable always returns false, so the view model reaches subclasses only
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import payment.CardListViewModel;

public abstract class ContentBaseBinding extends ViewDataBinding {
    public CardListViewModel viewModel;
    public final TextView titleView;

    public ContentBaseBinding(Object obj, View view, TextView textView) {
        super(obj, view, 2);
        this.titleView = textView;
    }

    public abstract void setViewModel(CardListViewModel cardListViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
