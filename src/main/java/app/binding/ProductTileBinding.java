/*
 * Binds a text tile inside a clickable ConstraintLayout from eight variables: a Float price, text
 * style, caption, label, subtitle, selected flag, navigation item and home view model. Each setter
 * stores its value, sets one bit in dirtyFlags, notifies the property and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and, per mask, sets all-caps, text
 * color, HTML text, the view's vertical bias and a compound icon loaded with Glide. Tapping the
 * root forwards the item to the view model's onViewMoreClicked.
 */
package app.binding;

import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.cms.model.LinkTextData;
import app.cms.model.NavigationData;
import app.catalogue.binding.ClickAdapter;
import app.oblanex.StringUtils;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.DrawableTarget;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.screen.home.HomeViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProductTileBinding extends HomeTextBinding implements ClickAdapter.ClickListener {
    /**
     * Bits: 1 price, 2 text style, 4 caption, 8 label, 16 item, 32 selected, 64 view model, 128
     * subtitle, 256 full rebind; -1 dirties all bits first. The item and view model bits are in no
     * mask, because those values are read only on tap.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final ClickAdapter clickListener;

    public ProductTileBinding(View view, DataBindingComponent bindingComponent) {
        // Two slots: the root ConstraintLayout at 0 and the TextView at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private ProductTileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1]);
        this.textView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings includes 256, so this single bit redraws every view
            // property and reattaches the listener.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
        NavigationData navigationData = this.item;
        HomeViewModel homeViewModel = this.viewModel;
        // A null view model makes the tap a no-op; the item is forwarded even if null.
        if (homeViewModel != null) {
            homeViewModel.onViewMoreClicked(navigationData);
        }
    }

    @Override // app.binding.HomeTextBinding
    public final void setPrice(Float f) {
        this.price = f;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // app.binding.HomeTextBinding
    public final void setItem(NavigationData navigationData) {
        this.item = navigationData;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override // app.binding.HomeTextBinding
    public final void setSelected(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override // app.binding.HomeTextBinding
    public final void setSubtitle(String str) {
        this.subtitle = str;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override // app.binding.HomeTextBinding
    public final void setCaption(String str) {
        this.caption = str;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override // app.binding.HomeTextBinding
    public final void setTextStyle(LinkTextData linkTextData) {
        this.textStyle = linkTextData;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override // app.binding.HomeTextBinding
    public final void setLabel(String str) {
        this.label = str;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override // app.binding.HomeTextBinding
    public final void setViewModel(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int i;
        float f;
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Float f2 = this.price;
        LinkTextData linkTextData = this.textStyle;
        String str = this.caption;
        String str2 = this.label;
        String str3 = this.subtitle;
        Boolean bool = this.selected;
        // Price falls back to 0.0 when its bit is clear or it is null; it is used only as the
        // vertical bias below.
        f = 0.0f;
        if ((j & 257) != 0 && f2 != null) {
            f = f2;
        }
        // All-caps follows the text style's uppercase flag, and is false for a null style.
        boolean z = (j & 258) != 0 && linkTextData != null ? linkTextData.getUppercase() : false;
        if ((j & 288) != 0) {
            // A null selected flag unboxes to false and gives text_disabled. Example:
            // setSelected(true) makes j = 32, which hits mask 288 and colors the text noticeable,
            // while every other mask misses.
            boolean z2 = ViewDataBinding.safeUnbox(bool);
            if ((j & 288) != 0) {
                j |= z2 ? 1024L : 512L;
            }
            TextView textView = this.textView;
            int i2;
            if (z2) {
                i2 = R.color.noticeable;
            } else {
                i2 = R.color.text_disabled;
            }
            i = ViewDataBinding.getColorFromResource(textView, i2);
        } else {
            i = 0;
        }
        // Guards setAllCaps, which needs API level 14.
        if ((j & 258) != 0 && android.os.Build.VERSION.SDK_INT >= 14) {
            this.textView.setAllCaps(z);
        }
        if ((j & 288) != 0) {
            this.textView.setTextColor(i);
        }
        if ((j & 264) != 0) {
            // The label is applied through setHtmlText rather than plain setText.
            ViewExtensionsKt.setHtmlText(this.textView, str2);
        }
        if ((j & 257) != 0) {
            // Writes the value into this view's constraint inside its ConstraintLayout parent
            View textView = this.textView;
            Intrinsics.checkNotNullParameter(textView, "view");
            ViewParent parent = textView.getParent();
            ConstraintLayout constraintLayout;
            // If the parent is not a ConstraintLayout, the bias is left unchanged.
            if (parent instanceof ConstraintLayout) {
                constraintLayout = (ConstraintLayout) parent;
            } else {
                constraintLayout = null;
            }
            if (constraintLayout != null) {
                // Cloning copies the parent's current constraints for all its children, so applyTo
                // writes them back with only this view's vertical bias changed. Example: a price
                // of 0.5 centers the view between its top and bottom constraints, and null gives
                // 0.0.
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(constraintLayout);
                constraintSet.getConstraint(textView.getId()).layout.verticalBias = f;
                constraintSet.applyTo(constraintLayout);
            }
        }
        if ((j & 388) != 0) {
            // Loads the caption icon, else the subtitle icon, as the text's compound drawable
            TextView textView2 = this.textView;
            // Both spacings read the same m_spacing dimension. getDimension returns a primitive
            // float, so after boxing the null branches below are never taken and the value is
            // truncated to int; for example, 12.75px becomes 12.
            Float firstDimen = textView2.getResources().getDimension(R.dimen.m_spacing);
            Float secondDimen = this.textView.getResources().getDimension(R.dimen.m_spacing);
            int firstSpacing;
            if (firstDimen != null) {
                firstSpacing = (int) firstDimen.floatValue();
            } else {
                firstSpacing = 0;
            }
            int secondSpacing;
            if (secondDimen != null) {
                secondSpacing = (int) secondDimen.floatValue();
            } else {
                secondSpacing = 0;
            }
            // The caption wins when both have text; DrawableTarget gets true for a caption icon
            // and false for a subtitle icon.
            if (StringUtils.hasText(str)) {
                // Glide receives an empty string rather than null if the caption is null.
                String url = str == null ? "" : str;
                com.bumptech.glide.Glide.with(textView2.getContext()).load(url).into(new DrawableTarget(textView2, true, firstSpacing, secondSpacing));
            } else if (StringUtils.hasText(str3)) {
                String url = str3 == null ? "" : str3;
                com.bumptech.glide.Glide.with(textView2.getContext()).load(url).into(new DrawableTarget(textView2, false, firstSpacing, secondSpacing));
            } else {
                // With neither icon string, the compound drawables are cleared so that an icon
                // from an earlier pass does not remain.
                textView2.setCompoundDrawables(null, null, null, null);
            }
        }
        // The listener is set only on a full rebind, because the adapter instance never changes.
        if ((j & 256) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }
}
