/*
 * Abstract base holding one RecyclerView for its subclasses, with no tracked observables and no
 * variables. inflate creates the card-register dialog layout through DataBindingUtil and returns
 * the binding generated for it as this type. attachToRoot decides whether the view is added to
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public static final int NO_FLAG = 0;
    public final RecyclerView list;

    public RecyclerBinding(View view, RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.list = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_dialog_card_register, root, attachToRoot);
    }
}
