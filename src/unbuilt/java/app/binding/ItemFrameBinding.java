package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

/**
 * Binding for a layout whose only view is the root FrameLayout; it has no variables, so the single
 * dirty bit is only the initial full rebind.
 */
public final class ItemFrameBinding extends FrameBinding {
  public long dirtyFlags;

  public ItemFrameBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    super(bindingComponent, root, (FrameLayout) ViewDataBinding.a0(bindingComponent, root, 1,  null, null)[0] );
    this.dirtyFlags = -1;
    frameLayout.setTag(null);

    root.setTag(R.id.dataBinding, this);
    // Marks everything dirty and schedules the first bind; must run after the tag is set so the
    // root maps back to this binding.
    this.W();
  }

  @Override
  public final void W() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    c0();
  }

  @Override
  public final boolean O() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean b0(Object variable, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void w() {
    // Nothing to bind, so executing just clears the pending flag.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
