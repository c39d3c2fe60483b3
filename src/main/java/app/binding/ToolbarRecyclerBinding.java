/*
 * Abstract binding that exposes a recycler view and a toolbar, observes no fields and accepts no
 * layout variables. Its static inflate inflates fragment_iq_chat_setting through DataBindingUtil,
 * which picks the binding class generated for that layout and returns it as this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  static {
    DEFAULT_VALUE = 0;
  }

  public ToolbarRecyclerBinding(
      final Object component,
      final View root,
      final RecyclerView recyclerView,
      final Toolbar toolbar) {
    // With zero local fields, nothing in this binding is registered for change notifications.
    super(component, root, 0);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ToolbarRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_iq_chat_setting, root, attachToRoot);
    }
}
