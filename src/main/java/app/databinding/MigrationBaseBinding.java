/*
 * Base for a migration layout with no observable slots; setVariable returns false, so a view model
 * can be passed only through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import payment.CardListViewModel;

public abstract class MigrationBaseBinding extends ViewDataBinding {
    public MigrationBaseBinding(View view, Object obj) {
        super(obj, view, 0);
    }

    public abstract void setViewModel(CardListViewModel cardListViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
