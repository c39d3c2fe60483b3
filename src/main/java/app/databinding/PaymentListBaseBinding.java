/*
 * Base for the card list fragment's layout, holding the list, retry button, content and empty
 * layouts and the swipe refresh layout. It reserves five observable slots and is created through
 * inflate. setVariable returns false, so the view model arrives only through setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import payment.CardListViewModel;

public abstract class PaymentListBaseBinding extends ViewDataBinding {
    public static final int layoutId;
    public CardListViewModel viewModel;
    public final RecyclerView list;
    public final Button retryButton;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout emptyLayout;
    public final SwipeRefreshLayout refreshLayout;

    static {
        layoutId = 0;
    }

    public PaymentListBaseBinding(Object obj, View view, RecyclerView recyclerView, Button button, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 5);
        this.list = recyclerView;
        this.retryButton = button;
        this.contentLayout = constraintLayout;
        this.emptyLayout = constraintLayout2;
        this.refreshLayout = swipeRefreshLayout;
    }

    /** The container that register mode fades out (login_container in the layout). */
    public View getActionContainer() {
        // findViewById searches the root's view tree and returns null when no view has that id.
        return getRoot().findViewById(R.id.login_container);
    }

    public abstract void setViewModel(CardListViewModel cardListViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static PaymentListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding generated for this layout, which the return
        // type casts to PaymentListBaseBinding; the layout must produce a subclass of it, or the
        // call throws ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_card_list, root, attachToRoot);
    }
}
