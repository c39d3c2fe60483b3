/*
 * Wraps a layout whose root is its only mapped view, a recycler view, and binds nothing to it. The
 * dirty bit only lets hasPendingBindings report the first pass until executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritor.ja.catalogue.R;

public final class RecyclerBinding7 extends RecyclerBinding6 {
  
  public long dirtyFlags = -1L;
  
  public RecyclerBinding7(View v, DataBindingComponent bindingComponent) {
    // mapBindings fills a single slot here, the root itself, which the base class keeps as
    // recyclerView.
    super(bindingComponent, v, (RecyclerView) mapBindings(bindingComponent, v, 1, null, null)[0]);
    recyclerView.setTag(null);
    v.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if(dirtyFlags != 0){
        return true;
      }
      return false;
    }
  }
  
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  public final boolean onFieldChange(int i, Object input, int j) {
    switch(i){
      default :
      return false;
    }
  }
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  
}
