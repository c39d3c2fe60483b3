package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

/**
 * A binding for a single FrameLayout with no variables, where the dirty state serves only the
 * first pass.
 */
public final class FrameBinding3 extends FrameLayoutBinding {
  public long dirtyFlags;

  public FrameBinding3(@NonNull View rootView, @NonNull DataBindingComponent bindingComponent) {
    super(bindingComponent, rootView, (FrameLayout) ViewDataBinding.a0(bindingComponent, rootView, 1, null, null)[0]);
    this.dirtyFlags = -1L;
    this.frameLayout.setTag((Object)null);
    rootView.setTag(R.id.dataBinding, this);
    W();
  }

  @Override
  public final boolean O() {
    synchronized(this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void W() {
    synchronized(this) {
      // Bit 0x1 is the setup bit and the only bit this binding uses.
      this.dirtyFlags = 1L;
    }
    c0();
  }

  @Override
  public final boolean b0(Object object, int localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void w() {
    // Nothing is bound, so the pass only clears the flags.
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }
}
