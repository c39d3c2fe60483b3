/*
 * Binds a tooltip layout to a MembershipViewModel and sends banner events into that model's
 * memberMenuEvents stream when the close image or the tooltip container is tapped. The constructor
 * maps the inflated views into an index array, clears their tags, registers itself as the root's
 * binding and calls invalidateAll, so the first executeBindings installs both click listeners.
 * dirtyFlags records pending work: bit 1 means setContent was called, and bit 2 means a full
 * rebind. Only bit 2 causes any view update, because onItemClick reads content at the moment of
 * the click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorritor.ja.catalogue.R;

import app.catalogue.binding.ClickAdapter;
import app.home2.BannerType;
import app.home2.MembershipViewModel;

public final class EcMigrationTooltipBinding extends ImageCardBinding implements ClickAdapter.ClickListener {
    /**
     * Maps layout ids of views that carry no binding expressions to their slot in the bindings
     * array: tooltip_top goes to 3 and the title to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 2.
     */
    public long dirtyFlags = -1L;
    public final ClickAdapter closeListener;
    public final ClickAdapter migrateListener;

    static {
        sViewsWithIds.put(R.id.tooltip_top, 3);
        sViewsWithIds.put(R.id.ec_migration_tooltip_title, 4);
    }

    public EcMigrationTooltipBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private EcMigrationTooltipBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view, ((ImageView) bindings[2]), ((ConstraintLayout) bindings[1]));
        ImageView closeButton = (ImageView) bindings[2];
        ConstraintLayout tooltipContainer = (ConstraintLayout) bindings[1];
        TextView titleView = (TextView) bindings[4];
        Guideline tooltipTop = (Guideline) bindings[3];
        this.imageView.setTag(null);
        this.container.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id given to each ClickAdapter comes back as i in onItemClick: 2 means close and 1
        // means migrate.
        this.closeListener = new ClickAdapter(this, 2);
        this.migrateListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int i) {
        // Id 1 (the container) emits EC_MIGRATION and id 2 (the close image) emits
        // EC_MIGRATION_CLOSED. Any other id does nothing, and a null content drops the click.
        if (i != 1) {
            if (i == 2) {
                MembershipViewModel membershipViewModel = this.content;
                if (membershipViewModel != null) {
                    membershipViewModel.memberMenuEvents.onNext(BannerType.EC_MIGRATION_CLOSED);
                }
            }
        } else {
            MembershipViewModel membershipViewModel = this.content;
            if (membershipViewModel != null) {
                membershipViewModel.memberMenuEvents.onNext(BannerType.EC_MIGRATION);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setContent(MembershipViewModel membershipViewModel) {
        this.content = membershipViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass marks its work for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Setting content alone (bit 1) touches no view, because the listeners look up content
        // only when clicked.
        if ((flags & 2) != 0) {
            this.imageView.setOnClickListener(this.closeListener);
            this.container.setOnClickListener(this.migrateListener);
        }
    }
}
