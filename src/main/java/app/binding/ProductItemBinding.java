/*
 * Binds a product list item with an image, title, price, badge and two buttons. Apart from the
 * constructor's placeholder, the only flag this class sets is the full-rebind bit 16384, and every
 * mask in executeBindings includes it. Each pass therefore runs every branch, with each variable
 * it reads unboxed from null as false. The outcome is fixed: both buttons are disabled and hidden,
 * click listeners, image and price and badge text are cleared, and image, title and badge are
 * shown. Margins get medium spacing, except the price start margin, which gets extra-small
 * spacing.
 */
package app.binding;

import androidx.databinding.adapters.ViewBindingAdapter;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class ProductItemBinding extends CartActionBinding {
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final LinearLayout spacerLayout;

    public ProductItemBinding(View view, DataBindingComponent component) {
        // Passes null for the id map, so all ten slots come from binding tags in the layout.
        this(view, component, ViewDataBinding.mapBindings(component, view, 10, null, null));
    }

    private ProductItemBinding(View view, DataBindingComponent component, Object[] objArr) {
        super(component, view, (Button) objArr[7], (TextView) objArr[9], (ImageView) objArr[4], (LinearLayout) objArr[1], (Button) objArr[8], (LinearLayout) objArr[6], (TextView) objArr[5], (TextView) objArr[2]);
        this.dirtyFlags = -1;
        this.primaryButton.setTag(null);
        this.titleView.setTag(null);
        this.imageView.setTag(null);
        // Slots 0 and 3, the root layout and the spacer row, are kept here rather than in the base
        // class.
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        this.spacerLayout = (LinearLayout) objArr[3];
        this.spacerLayout.setTag(null);
        this.actionBar.setTag(null);
        this.secondaryButton.setTag(null);
        this.footer.setTag(null);
        this.priceView.setTag(null);
        this.badgeView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 14 is set in each mask in executeBindings (for example 16388 = 16384 | 4), so a
            // full rebind reaches every branch.
            this.dirtyFlags = 16384;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j6;
        synchronized (this) {
            j6 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bits 17 to 24 record which spacing branch was chosen: false from safeUnbox(null) ORs in
        // 131072, 524288, 2097152 and 8388608, and true would OR in the other four.
        long j = j6 & 16388;
        boolean z = true;
        float f2;
        float f3;
        float f4;
        float f5;
        boolean z2;
        boolean z3;
        if (j != 0) {
            boolean e0 = ViewDataBinding.safeUnbox((Boolean) null);
            if (j != 0) {
                if (e0) {
                    j6 = j6 | 262144 | 1048576 | 4194304 | 16777216;
                } else {
                    j6 = j6 | 131072 | 524288 | 2097152 | 8388608;
                }
            }
            // With e0 false, the actionBar top, footer end and spacer bottom margins get
            // m_spacing, the price start margin gets xs_spacing, and z2 and z3 become true so the
            // image is shown. With e0 true, all four margins would be no_spacer.
            Resources resources = this.actionBar.getResources();
            int i = R.dimen.no_spacer;
            f4 = e0 ? resources.getDimension(R.dimen.no_spacer) : resources.getDimension(R.dimen.m_spacing);
            Resources resources2 = this.footer.getResources();
            f2 = e0 ? resources2.getDimension(R.dimen.no_spacer) : resources2.getDimension(R.dimen.m_spacing);
            f5 = e0 ? this.spacerLayout.getResources().getDimension(R.dimen.no_spacer)
                    : this.spacerLayout.getResources().getDimension(R.dimen.m_spacing);
            Resources resources3;
            if (e0) {
                resources3 = this.priceView.getResources();
            } else {
                resources3 = this.priceView.getResources();
                i = R.dimen.xs_spacing;
            }
            f3 = resources3.getDimension(i);
            z2 = !e0;
            z3 = ViewDataBinding.safeUnbox(z2);
        } else {
            f2 = 0.0f;
            f3 = 0.0f;
            f4 = 0.0f;
            f5 = 0.0f;
            z2 = false;
            z3 = false;
        }
        // 16912 is 16384 | 512 | 16. When set, bit 26 is recorded and i2 becomes 1, which later
        // keeps the root clickable.
        long j7 = j6 & 16912;
        int i2;
        if (j7 != 0) {
            if (j7 != 0) {
                j6 |= 67108864;
            }
            i2 = 1;
        } else {
            i2 = 0;
        }
        long j8 = j6 & 16420;
        boolean z4;
        if (j8 != 0) {
            // Negation of a null-unboxed flag, so true on a full pass; that ORs in 65536, and
            // 32768 would mean false.
            z4 = !ViewDataBinding.safeUnbox((Boolean) null);
            if (j8 != 0) {
                j6 |= z4 ? 65536 : 32768;
            }
        } else {
            z4 = false;
        }
        boolean e02 = (j6 & 16640) != 0 ? ViewDataBinding.safeUnbox((Boolean) null) : false;
        boolean z5 = (j6 & 18432) != 0 ? ViewDataBinding.safeUnbox((Boolean) null) : false;
        boolean z6 = (j6 & 20480) != 0 ? ViewDataBinding.safeUnbox((Boolean) null) : false;
        // 24580 is 16384 | 8192 | 4. When set, it records bit 28 and sets i3 to 1, which lets the
        // badge visibility keep z2.
        long j9 = 24580 & j6;
        int i3;
        if (j9 != 0) {
            if (j9 != 0) {
                j6 |= 268435456;
            }
            i3 = 1;
        } else {
            i3 = 0;
        }
        // 268500992 is bit 28 plus 65536, both set on a full pass, so z2 is recomputed as true
        // from another null unbox. The spacing bits ORed here are the same ones chosen above.
        if ((j6 & 268500992) != 0) {
            boolean e03 = ViewDataBinding.safeUnbox((Boolean) null);
            if ((16388 & j6) != 0) {
                if (e03) {
                    j6 = j6 | 262144 | 1048576 | 4194304 | 16777216;
                } else {
                    j6 = j6 | 131072 | 524288 | 2097152 | 8388608;
                }
            }
            z2 = !e03;
        }
        // No later OR touches a bit of 16912, so j10 equals j7 and i2 is 1 here. z stays true, so
        // the root becomes clickable with a null listener.
        long j10 = j6 & 16912;
        if (j10 != 0) {
            if (i2 == 0) {
                throw null;
            }
        } else {
            z = false;
        }
        long j11 = j6 & 16420;
        // z7 needs both z4 and z2; on a full pass both are true, so the title view is shown.
        boolean z7 = j11 != 0 && z4 ? z2 : false;
        long j12 = j6 & 24580;
        // The badge keeps z2 only when its mask is set and i3 is 1; otherwise it is forced false.
        if (j12 == 0 || i3 == 0) {
            z2 = false;
        }
        if ((j6 & 20480) != 0) {
            this.primaryButton.setEnabled(z6);
            this.secondaryButton.setEnabled(z6);
        }
        if ((16386 & j6) != 0) {
            this.primaryButton.setOnClickListener(null);
        }
        if ((18432 & j6) != 0) {
            ViewExtensionsKt.animateVisibility(this.primaryButton, z5, null, null);
        }
        if ((j6 & 17408) != 0) {
            this.titleView.setOnClickListener(null);
        }
        if (j11 != 0) {
            ViewExtensionsKt.animateVisibility(this.titleView, z7, null, null);
        }
        if ((j6 & 16392) != 0) {
            this.imageView.setImageDrawable(null);
        }
        if ((j6 & 16388) != 0) {
            ViewExtensionsKt.animateVisibility(this.imageView, z3, null, null);
            ViewExtensionsKt.setMarginBottom(this.spacerLayout, f5);
            ViewExtensionsKt.setMarginTop(this.actionBar, f4);
            ViewExtensionsKt.setMarginEnd2(this.footer, f2);
            ViewExtensionsKt.setMarginStart2(this.priceView, f3);
        }
        if (j10 != 0) {
            // The third argument sets clickability, so the root is clickable with no listener
            // attached.
            ViewBindingAdapter.setClickListener(this.root, null, z);
        }
        if ((j6 & 16385) != 0) {
            this.secondaryButton.setOnClickListener(null);
        }
        if ((j6 & 16640) != 0) {
            ViewExtensionsKt.animateVisibility(this.secondaryButton, e02, null, null);
        }
        if ((j6 & 16512) != 0) {
            TextViewBindingAdapter.setText(this.priceView, null);
        }
        if ((j6 & 24576) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, null);
        }
        if (j12 != 0) {
            ViewExtensionsKt.animateVisibility(this.badgeView, z2, null, null);
        }
    }
}
