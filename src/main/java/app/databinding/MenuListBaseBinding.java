/*
 * Abstract base for the card-menu dialog binding. It exposes the title TextView, the menu
 * RecyclerView and a title variable that is set through setTitle. inflate builds the concrete
 * binding from lib_payment_dialog_card_menu.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MenuListBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final RecyclerView menuList;
    public String title;
    public final TextView titleText;

    public MenuListBaseBinding(View view, TextView textView, RecyclerView recyclerView, Object bindingComponent) {
        super(bindingComponent, view, 0);
        this.titleText = textView;
        this.menuList = recyclerView;
    }

    public abstract void setTitle(String title);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false means no variable can be set by id; the title is set only through
        // setTitle.
        return false;
    }

    public static MenuListBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding class generated for this layout, typed here
        // as this base.
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_dialog_card_menu, root, attachToRoot);
    }
}
