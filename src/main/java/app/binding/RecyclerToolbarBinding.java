/*
 * Holds the recycler view and toolbar of the layout that inflate creates, reserving no observable
 * slots and binding no variables.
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

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
  public static final int layoutVersion = 0;
  public final RecyclerView recyclerView;
  public final Toolbar toolbar;
  
  public RecyclerToolbarBinding(Object component, View v, RecyclerView recyclerView, Toolbar toolbar) {
    super(component, v, layoutVersion);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

    /**
     * Rejects every variable id, since this binding has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * If DataBindingUtil has a different class registered for this layout, the implicit cast to
     * this type throws.
     */
    public static RecyclerToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_video_setting, root, attachToRoot);
    }
}
