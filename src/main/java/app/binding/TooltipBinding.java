/*
 * Binds a tooltip layout whose title, message, icon, caption, buttons, progress bar, badge, hint
 * and container come from the base class; this class adds the tooltip layout and tooltip
 * container. Only invalidateAll writes dirtyFlags, setting bit 8. executeBindings derives further
 * bits in a local copy to pick which views to update. Every input it reads is constant, so a full
 * pass clears the texts, hides most views, disables both buttons and sets the end margin from
 * l_spacing.
 */
package app.binding;

import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.StockInfo;

public final class TooltipBinding extends LoadingButtonBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 12 to 15 of the 16-slot array, beyond slots 0 to 11, which the
        // constructor reads.
        sViewsWithIds.put(R.id.closeTooltip, 12);
        sViewsWithIds.put(R.id.divider, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.tooltipText, 15);
    }

    public final ConstraintLayout tooltipContainer;
    public final ConstraintLayout tooltipLayout;
    /**
     * Starting at -1 does not last: the constructor's invalidateAll replaces it with 8 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;

    public TooltipBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private TooltipBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ImageView) bindings[5],
                (TextView) bindings[6],
                (Button) bindings[7],
                (ProgressBar) bindings[11],
                (Button) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[4],
                (ConstraintLayout) bindings[10]);

        title.setTag(null);
        message.setTag(null);
        icon.setTag(null);
        caption.setTag(null);

        // Slot 0 is the tooltip layout and slot 9 the tooltip container; both are kept here
        // because the base takes neither.
        tooltipLayout = (ConstraintLayout) bindings[0];
        tooltipLayout.setTag(null);

        tooltipContainer = (ConstraintLayout) bindings[9];
        tooltipContainer.setTag(null);

        primaryButton.setTag(null);
        progress.setTag(null);
        secondaryButton.setTag(null);
        badge.setTag(null);
        hint.setTag(null);
        container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int i, final Object anything, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean primaryButtonVisible;
        boolean titleVisible;
        // Mask 0xd covers bits 1, 4 and 8; after invalidateAll only bit 8 is present, so this
        // branch is taken.
        if ((dirtyFlags & 0xdL) != 0L) {
            long textFlags = dirtyFlags & 9L;
            if (textFlags != 0L) {
                if (textFlags != 0L) {
                    // Bits above 8 are added only to the local copy, where they choose later
                    // branches of this same pass; the field keeps only what invalidateAll sets.
                    dirtyFlags |= 0x4000L;
                }
                // isEmpty(null) is true, so titleVisible ends up false, and a null Boolean unboxes
                // to false, so primaryButtonVisible is false too.
                boolean titleEmpty = TextUtils.isEmpty(null);
                primaryButtonVisible = ViewDataBinding.safeUnbox((Boolean) null);
                if ((dirtyFlags & 9L) != 0L) {
                    dirtyFlags |= 0x100L;
                }
                titleVisible = !titleEmpty;
                if ((dirtyFlags & 9L) != 0L) {
                    dirtyFlags |= 0x10000L;
                }
                if ((dirtyFlags & 9L) != 0L) {
                    dirtyFlags |= 0x400L;
                }
            } else {
                titleVisible = false;
                primaryButtonVisible = false;
            }
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= 0x10L;
            }
        } else {
            titleVisible = false;
            primaryButtonVisible = false;
        }

        long spacingFlags = dirtyFlags & 0xaL;
        boolean noSpacing;
        float tooltipLayoutResourcesDimen0;
        if (spacingFlags != 0L) {
            // A null Boolean unboxes to false, so bit 0x40000 is added and the margin comes from
            // l_spacing. Example: dirtyFlags 8 gives 8 & 0xa = 8, which takes this branch.
            noSpacing = ViewDataBinding.safeUnbox((Boolean) null);

            if (spacingFlags != 0L) {
                dirtyFlags |= (noSpacing ? 0x80000L : 0x40000L);
            }

            tooltipLayoutResourcesDimen0 = tooltipLayout.getResources().getDimension(
                    noSpacing ? R.dimen.no_spacer : R.dimen.l_spacing
            );
        } else {
            tooltipLayoutResourcesDimen0 = 0.0F;
            noSpacing = false;
        }

        long containerFlags = dirtyFlags & 0xeL;
        boolean containerFlag;
        if (containerFlags != 0L) {
            // This is false again from a null Boolean, which adds bit 0x100000 rather than
            // 0x200000.
            containerFlag = ViewDataBinding.safeUnbox((Boolean) null);

            if (containerFlags != 0L) {
                dirtyFlags |= (containerFlag ? 0x200000L : 0x100000L);
            }
        } else {
            containerFlag = false;
        }

        // None of the steps above sets bit 0x20 or 0x8000, so this block is skipped when
        // dirtyFlags starts at 8; the same holds for 0x20000 and 0x800 below.
        if ((dirtyFlags & 0x8020L) != 0L) {
            long stockFlags = dirtyFlags & 0x20L;
            if (stockFlags != 0L) {
                int lowStockMissing = StockInfo.LOW_STOCK == null ? 1 : 0;

                if (stockFlags != 0L) {
                    dirtyFlags |= (lowStockMissing != 0 ? 0x2000L : 0x1000L);
                }
            }

            if ((dirtyFlags & 0x8000L) != 0L) {
                int stringRes = ViewDataBinding.safeUnbox((Integer) null);
                getRoot().getContext().getString(stringRes, new Object[]{null});
            }
        }

        if ((0x20000L & dirtyFlags) != 0L) {
            int stringRes = ViewDataBinding.safeUnbox((Integer) null);
            getRoot().getContext().getString(stringRes);
        }

        if ((0x800L & dirtyFlags) != 0L) {
            int stringRes = ViewDataBinding.safeUnbox((Integer) null);
            getRoot().getContext().getString(stringRes);
        }

        String messageString;
        String statusString;
        String detailString;
        if ((dirtyFlags & 9L) != 0L) {
            // A pass with bit 1 or 8 binds empty strings to title, caption and hint; otherwise
            // they stay null and are not used.
            messageString = "";
            statusString = "";
            detailString = "";
        } else {
            messageString = null;
            statusString = null;
            detailString = null;
        }

        if ((dirtyFlags & 0x1000L) != 0L) {
            StockInfo.Companion companion = StockInfo.Companion;
        }

        long visibilityFlags = dirtyFlags & 0xdL;
        if (visibilityFlags != 0L && visibilityFlags != 0L) {
            dirtyFlags |= 0x40L;
        }

        // A full pass sets neither 0x80 nor 0x200000, since 0x100000 was chosen above, so both
        // recomputations are skipped.
        if ((0x80L & dirtyFlags) != 0L) {
            containerFlag = ViewDataBinding.safeUnbox((Boolean) null);

            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= (containerFlag ? 0x200000L : 0x100000L);
            }
        }

        if ((dirtyFlags & 0x200000L) != 0L) {
            noSpacing = ViewDataBinding.safeUnbox((Boolean) null);

            if ((dirtyFlags & 0xaL) != 0L) {
                dirtyFlags |= (noSpacing ? 0x80000L : 0x40000L);
            }
        }

        long containerMask = 0xeL & dirtyFlags;
        // showContainer is true only when containerFlag and noSpacing are both true. Example:
        // dirtyFlags 8 gives containerMask 8, and containerFlag is false, so the container is
        // hidden.
        boolean showContainer = containerMask != 0L ? !containerFlag ? false : noSpacing : false;

        // Mask 9 means bit 1 or the full-rebind bit 8. A full pass clears the texts and the icon
        // image and hides title, message, icon, caption, primary button and badge.
        if ((9L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(title, statusString);
            ViewExtensionsKt.animateVisibility(title, false, null, null);
            ViewExtensionsKt.animateVisibility(message, false, null, null);
            ViewExtensionsKt.setImageResourceOrClear(icon, null);
            ViewExtensionsKt.animateVisibility(icon, false, null, null);
            TextViewBindingAdapter.setText(caption, detailString);
            ViewExtensionsKt.animateVisibility(caption, false, null, null);
            ViewExtensionsKt.animateVisibility(primaryButton, primaryButtonVisible, null, null);
            TextViewBindingAdapter.setText(badge, null);
            ViewExtensionsKt.animateVisibility(badge, titleVisible, null, null);
            TextViewBindingAdapter.setText(hint, messageString);
        }

        if ((0xaL & dirtyFlags) != 0L) {
            // Applies the dimension chosen above as the end margin; it is 0 only when mask 0xa was
            // clear, and in that case this call is skipped.
            ViewExtensionsKt.setMarginEnd2(this.tooltipLayout, tooltipLayoutResourcesDimen0);
        }
        if (containerMask != 0L) {
            ViewExtensionsKt.animateVisibility(this.tooltipContainer, showContainer, null, null);
        }

        // Only a full rebind disables both buttons and hides the progress bar; the secondary
        // button is hidden by the 0xd check that follows.
        if ((8L & dirtyFlags) != 0L) {
            primaryButton.setEnabled(false);
            ViewExtensionsKt.animateVisibility(progress, false, null, null);
            secondaryButton.setEnabled(false);
        }

        if ((dirtyFlags & 0xdL) != 0L) {
            ViewExtensionsKt.animateVisibility(secondaryButton, false, null, null);
        }

    }

}
