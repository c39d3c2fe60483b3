/*
 * Base binding for a screen with a Toolbar and a RecyclerView. It takes no variables and offers a
 * static inflate for the fragment_app_setting layout.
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

public abstract class ToolbarListBinding extends ViewDataBinding {

   public static final int sViewsWithIds = 0;
   public final RecyclerView recyclerView;
   public final Toolbar toolbar;


   public ToolbarListBinding(Object component, View view, RecyclerView recyclerView, Toolbar toolbar) {
      super(component, view, 0);
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public static ToolbarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The returned binding is cast to this type, so the layout must produce a subclass of it,
        // otherwise a ClassCastException follows.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_app_setting, root, attachToRoot);
    }
}
