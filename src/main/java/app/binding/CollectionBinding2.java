/*
 * Binds a collection header whose views it always hides, clearing both texts. The constructor
 * pulls the root layout, divider, title, subtitle and list out of the inflated tree and sets the
 * initial dirty bit. executeBindings then applies only the view updates whose bit masks overlap
 * the pending dirty bits. onFieldChange turns notifications from four observed slots into bits 1,
 * 2, 4 and 8, so each one later re-hides only the views tied to that bit. The subtitle gets a
 * click adapter whose onItemClick does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.catalogue.binding.ClickAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

/**
 * Binding for a collection header with divider, title and subtitle. It observes four field slots,
 * but w() passes null to each, so every view is hidden and the texts cleared.
 */
public final class CollectionBinding2 extends HeaderBinding2 implements ClickAdapter.ClickListener {
    /**
     * Maps the product_collection id to slot 4 of the array mapBindings returns, so the list view
     * can be found even though it carries no binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-update bits, read and written only under synchronized(this): 1, 2, 4 and 8 come from
     * field slots 0 to 3, and 64 means a full rebind.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final ClickAdapter mCallback5;

    static {
        sViewsWithIds.put(R.id.product_collection, 4);
    }

    public CollectionBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Five slots: 0 is the root layout, 1 to 3 are the tagged divider, title and subtitle, and
        // 4 is the id-mapped list.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CollectionBinding2(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapFields) {
        super(bindingComponent, root, (RecyclerView) mapFields[4], (View) mapFields[1], (TextView) mapFields[2],
                (TextView) mapFields[3]);
        this.rootLayout = (ConstraintLayout) mapFields[0];
        // Clearing the tags that mapBindings used to locate views keeps them from being matched
        // again as binding targets.
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Tagging the root with this binding lets later lookups on the view return this instance.
        root.setTag(R.id.dataBinding, this);
        // The id 1 comes back to onItemClick as its position argument.
        this.mCallback5 = new ClickAdapter(this, 1);
        // Called last so every final field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 64, which lies in every mask executeBindings tests
            // (0x73, 0x54, 0x58, 0x50, 0x40), so a full rebind touches every view.
            this.dirtyFlags = 64L;
        }
        requestRebind();
    }

    /**
     * Subtitle clicks reach here through mCallback5 and have no effect.
     */
    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int msg) {
        androidx.databinding.ObservableBoolean localFieldObject2;
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        return false;
                    }
                    localFieldObject2 = (androidx.databinding.ObservableBoolean) localFieldObject;
                    if (msg != 0) {
                        return false;
                    }
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                localFieldObject2 = (androidx.databinding.ObservableBoolean) localFieldObject;
                if (msg != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            }
            localFieldObject2 = (androidx.databinding.ObservableBoolean) localFieldObject;
            if (msg != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        localFieldObject2 = (androidx.databinding.ObservableBoolean) localFieldObject;
        if (msg != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and zeroing it under the lock means changes that arrive during this
        // pass stay pending for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((0x7fL & dirtyFlags) != 0L) {
            long dividerFlags = 0x73L & dirtyFlags;
            if (dividerFlags != 0L) {
                // Passing null to updateRegistration removes any observer held in slot 1; slots 2
                // and 3 are handled the same way below.
                updateRegistration(1, (androidx.databinding.Observable) null);
                if (dividerFlags != 0L) {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x54L) != 0L) {
                updateRegistration(2, (androidx.databinding.Observable) null);
            }
            if ((dirtyFlags & 0x58L) != 0L) {
                updateRegistration(3, (androidx.databinding.Observable) null);
            }
            long textFlags = dirtyFlags & 0x50L;
            int textFlagsSign = textFlags < 0L ? -1 : textFlags == 0L ? 0 : 1;
        }
        if ((0x100L & dirtyFlags) != 0L) {
            updateRegistration(0, (androidx.databinding.Observable) null);
        }
        long dividerFlags = 0x73L & dirtyFlags;
        // Bits 4, 16 or 64 hide the root layout and the title.
        if ((0x54L & dirtyFlags) != 0L) {
            ViewExtensionsKt.animateVisibility(this.rootLayout, false, null, null);
            ViewExtensionsKt.animateVisibility(this.titleView, false, null, null);
        }
        // 0x73 is bits 1, 2, 16, 32 and 64, so a change in slot 0 or 1, or a full rebind, hides
        // the divider.
        if (dividerFlags != 0L) {
            ViewExtensionsKt.animateVisibility(this.divider, false, null, null);
        }
        // Only bit 16 or a full rebind (64) clears the texts.
        if ((0x50L & dirtyFlags) != 0L) {
            // No text is bound, so both views are cleared.
            this.titleView.setText((CharSequence) null);
            this.subtitleView.setText((CharSequence) null);
        }
        // The click listener is attached only on a full rebind, since bit 64 is set only by
        // invalidateAll.
        if ((0x40L & dirtyFlags) != 0L) {
            this.subtitleView.setOnClickListener(this.mCallback5);
        }
        // Bits 8, 16 or 64 hide the subtitle.
        if ((dirtyFlags & 0x58L) != 0L) {
            ViewExtensionsKt.animateVisibility(this.subtitleView, false, null, null);
        }
    }
}
