/*
 * Binds a settings menu row with a title from a string resource, a subtitle text, and a divider
 * and spacer whose visibility is animated from two flags. Each setter stores its variable, sets
 * one dirty bit and requests a rebind. executeBindings then updates only the views whose bits are
 * set. Clicking the row publishes its SettingsMenuItem to the menu selection stream of the view
 * model set through setState.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.model.home.RegionSwitcherViewModel;
import app.model.home.SettingsMenuItem;

import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class MenuItemBinding3 extends HomeBindingBase implements ClickAdapter.ClickListener {
    /**
     * Dirty bits: 1 is the item, 2 flagA, 4 flagB, 8 the text, 16 the state and 32 a full rebind
     * that includes the click listener.
     */
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final ClickAdapter callback;

    public MenuItemBinding3(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 5, null, null));
    }

    private MenuItemBinding3(View view, DataBindingComponent component, Object[] objects) {
        // Slots 3 and 4 are the divider and spacer, and slots 1 and 2 the title and subtitle. They
        // are passed in the order the parent constructor expects.
        super(component, view, (View) objects[3], (TextView) objects[1], (View) objects[4], (TextView) objects[2]);
        this.dirtyFlags = -1L;
        this.divider.setTag(null);
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.titleView.setTag(null);
        this.spacer.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.callback = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask below (33, 34, 36 and 40) includes bit 32, so a full rebind updates every
            // view.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingsMenuItem settingsMenuItem = this.listener;
        Boolean bool = this.flagA;
        Boolean bool2 = this.flagB;
        String str = this.text;
        long j3 = j2 & 33;
        boolean z3 = false;
        // If the item bit is set but no item is present, the title is given resource id 0.
        int i2 = j3 != 0 && settingsMenuItem != null ? settingsMenuItem.getLabel() : 0;
        long j4 = j2 & 34;
        // safeUnbox turns a null Boolean into false, so an unset flag passes false to
        // animateVisibility.
        boolean z2 = j4 != 0 ? ViewDataBinding.safeUnbox(bool) : false;
        long j5 = j2 & 36;
        if (j5 != 0) {
            z3 = ViewDataBinding.safeUnbox(bool2);
        }
        // Example: setFlagB(true) sets only bit 4, so only mask 36 matches and only the spacer is
        // updated.
        long j6 = j2 & 40;
        if (j4 != 0) {
            ViewExtensionsKt.animateVisibility(this.divider, z2, null, null);
        }
        if ((j2 & 32) != 0) {
            // The callback is created once, so the listener only needs attaching on a full rebind.
            this.root.setOnClickListener(this.callback);
        }
        if (j3 != 0) {
            this.titleView.setText(i2);
        }
        if (j5 != 0) {
            ViewExtensionsKt.animateVisibility(this.spacer, z3, null, null);
        }
        if (j6 != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, str);
        }
    }

    @Override
    public void onItemClick(View view, int i2) {
        SettingsMenuItem settingsMenuItem = this.listener;
        RegionSwitcherViewModel regionSwitcherViewModel = this.state;
        // Clicks are ignored until setState supplies a view model.
        if ((regionSwitcherViewModel != null ? 1 : 0) != 0) {
            // Throws if no item has been set, so a row needs its item before a click can publish
            // anything.
            Intrinsics.checkNotNullParameter(settingsMenuItem, "menu");
            regionSwitcherViewModel.getMenuSelections().onNext(settingsMenuItem);
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
        }
        return false;
    }

    @Override
    public void setListener(SettingsMenuItem settingsMenuItem) {
        this.listener = settingsMenuItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void setText(String str) {
        this.text = str;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(122);
        requestRebind();
    }

    @Override
    public void setFlagA(Boolean bool) {
        this.flagA = bool;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(127);
        requestRebind();
    }

    @Override
    public void setFlagB(Boolean bool) {
        this.flagB = bool;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(135);
        requestRebind();
    }

    @Override
    public void setState(RegionSwitcherViewModel regionSwitcherViewModel) {
        this.state = regionSwitcherViewModel;
        synchronized (this) {
            // Bit 16 matches no mask in executeBindings, because the state is read only on click.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }
}
