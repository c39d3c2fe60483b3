/*
 * Binds a dialog layout of descriptions, dividers and three text actions that uses no layout
 * variables, so its only state is the pending-rebind flag. The public constructor gathers nine
 * views into an array. The private one passes the cancel, feedback and in-app rating text views to
 * the parent binding in that order, then marks the root as bound and requests a first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

public final class RatingDialogBinding extends ThreeTextBinding {

  /**
   * Maps each child view's resource id to its slot, 1 to 8, in the array that mapBindings fills;
   * slot 0 is the constraint root and is reached without an entry.
   */
  public static final SparseIntArray viewIds = new SparseIntArray();

  /**
   * Only bit 1 is used, and invalidateAll sets it; the starting value of -1 keeps the binding
   * reported as pending until then.
   */
  public long dirtyFlags = -1L;

  public RatingDialogBinding(final View root, final DataBindingComponent component) {
    this(root, component, ViewDataBinding.mapBindings(component, root, 9, null, RatingDialogBinding.viewIds));
  }

  private RatingDialogBinding(final View root, final DataBindingComponent component, Object[] viewIds) {
    // Slots 8, 6 and 4 hold the cancel, feedback and in-app rating views, matching the resource
    // ids in the static map.
    super(component, root, ((TextView) viewIds[8]), ((TextView) viewIds[6]), ((TextView) viewIds[4]));
    final TextView cancelTextView = (TextView) viewIds[8];
    final TextView description1TextView = (TextView) viewIds[1];
    final TextView description2TextView = (TextView) viewIds[2];
    final View descriptionDividerView = (View) viewIds[3];
    final TextView feedbackTextView = (TextView) viewIds[6];
    final TextView inAppRatingTextView = (TextView) viewIds[4];
    final View rating1DividerView = (View) viewIds[5];
    final View rating2DividerView = (View) viewIds[7];
    ((ConstraintLayout) viewIds[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.invalidateAll();
  }

  static {
    RatingDialogBinding.viewIds.put(R.id.description_1_text_view, 1);
    RatingDialogBinding.viewIds.put(R.id.description_2_text_view, 2);
    RatingDialogBinding.viewIds.put(R.id.description_divider_view, 3);
    RatingDialogBinding.viewIds.put(R.id.in_app_rating_text_view, 4);
    RatingDialogBinding.viewIds.put(R.id.rating_1_divider_view, 5);
    RatingDialogBinding.viewIds.put(R.id.feedback_text_view, 6);
    RatingDialogBinding.viewIds.put(R.id.rating_2_divider_view, 7);
    RatingDialogBinding.viewIds.put(R.id.cancel_text_view, 8);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, final Object localFieldId, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // There is nothing to bind. A rebind only clears the pending flags so that hasPendingBindings() reports clean.
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }
}
