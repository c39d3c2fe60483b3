/*
 * Declares an image card bound to a membership content value, holding its image and container
 * views for a subclass that implements setContent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home2.MembershipViewModel;

public abstract class ImageCardBinding extends ViewDataBinding {
  public MembershipViewModel content;
  public final ImageView imageView;
  public final ConstraintLayout container;
  
  public ImageCardBinding(Object component, View v, ImageView imageView, ConstraintLayout container) {
    super(component, v, 0);
    this.imageView = imageView;
    this.container = container;
  }
  
  public abstract void setContent(MembershipViewModel content);

    /**
     * Rejects every variable id, so content is set only through setContent.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
