/*
 * Abstract binding for the message history fragment layout. It holds the RecyclerView and the
 * message list model that subclasses bind through setListModel, plus a factory that inflates the
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MessageListViewModel;

public abstract class RecyclerBinding10 extends ViewDataBinding {
    public static final int defaultKey = 0;
    public MessageListViewModel listModel;
    public final RecyclerView recyclerView;

    public abstract void setListModel(MessageListViewModel listModel);

    public RecyclerBinding10(Object obj, View root, RecyclerView recyclerView) {
        // One observable local field is allocated for subclasses.
        super(obj, root, 1);
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static RecyclerBinding10 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is typed as RecyclerBinding10 by inference from the return type.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_message_history, root, attachToRoot);
    }
}
