/*
 * Binds a membership ticker row to a MembershipViewModel. The points text fills tickerText, the
 * isMember flag animates the ticker layout in or out, and two ClickAdapter instances route clicks
 * back into onItemClick(). The dirty bits are 1 for pointsText, 2 for isMember, 4 when setItem()
 * replaces the model and 8 for invalidateAll(), and click listeners are attached only on a pass
 * that carries bit 8. Clicking the ticker logs an event and emits BannerType.TICKER. Clicking the
 * arrow image clears isMember and dismisses the ticker through the model's use case.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import analytics.AnalyticsTracker2;
import app.catalogue.binding.ClickAdapter;
import app.home2.BannerType;
import app.home2.MembershipViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class TickerBinding extends ListIncludeBinding implements ClickAdapter.ClickListener {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final ConstraintLayout tickerLayout;
    public final TextView tickerText;
    public final ClickAdapter tickerListener;
    public final ClickAdapter arrowListener;

    static {
        VIEW_ID_MAP.put(R.id.right_arrow, 3);
    }

    public TickerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private TickerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] mapBindings) {
        super(bindingComponent, root, (ImageView) mapBindings[1]);

        image.setTag(null);
        tickerLayout = (ConstraintLayout) (mapBindings[0]);
        tickerLayout.setTag(null);
        tickerText = (TextView) (mapBindings[2]);
        tickerText.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // The second argument is the listener id that onItemClick() receives: 1 for the ticker
        // layout and 2 for the arrow image, as attached in executeBindings().
        tickerListener = new ClickAdapter(this, 1);
        arrowListener = new ClickAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized(this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int listenerId) {
        // When item is null, both click paths do nothing.
        if (listenerId != 1) {
            if (listenerId == 2) {
                MembershipViewModel membershipviewmodel = item;
                if (membershipviewmodel != null) {
                    // Once isMember is registered under local id 1, setting it to false sets bit
                    // 2, and the next pass animates tickerLayout out.
                    membershipviewmodel.isMember.set(Boolean.FALSE);
                    Object points = membershipviewmodel.pointsText.get();
                    Object expiry = membershipviewmodel.expiryText.get();
                    // The dismiss key joins points and expiry with a dash, so 120 and 30 give
                    // 120-30.
                    String s = points + "-" + expiry;
                    membershipviewmodel.tickerUseCase.dismissTicker(s);
                }
            }
        } else {
            MembershipViewModel membershipviewmodel = item;
            if (membershipviewmodel != null) {
                // The analytics event carries the current points text, and only then is the TICKER
                // banner type emitted.
                AnalyticsTracker2.logUaEvent(membershipviewmodel.firebaseAnalyticsManager, "membership", "click_ticker",
                        (String) membershipviewmodel.pointsText.get(), null, null, null, null, null,
                        null, null, null, 262136);
                membershipviewmodel.memberMenuEvents.onNext(BannerType.TICKER);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId)
    {
        boolean changed = false;
        // Local ids 0 and 1 are the registration ids of pointsText and isMember in
        // executeBindings(), and only fieldId 0 marks them dirty.
        if(localFieldId != 0) {
            if(localFieldId != 1)
                return false;
            if(fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        if(fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setItem(MembershipViewModel membershipviewmodel)
    {
        item = membershipviewmodel;
        synchronized(this) {
            // Bit 4 is inside both 0xd and 0xe, so a new item rebinds the text and the visibility.
            // It does not reattach the listeners, which need bit 8.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(160);
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        long l;
        boolean flag;
        MembershipViewModel membershipviewmodel;
        String s;
        synchronized (this){
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        membershipviewmodel = item;
        flag = false;
        // As an example, when pointsText changes, l is 1. Then 1 & 0xd is non-zero, so the text is
        // re-read and written, while 1 & 0xe is 0 and visibility is untouched.
        if((0xfL & l) != 0L) {
            if((l & 0xdL) != 0L) {
                androidx.databinding.ObservableField observablefield1;
                if(membershipviewmodel != null)
                    observablefield1 = membershipviewmodel.pointsText;
                else
                    observablefield1 = null;
                updateRegistration(0, observablefield1);
                if(observablefield1 != null)
                    s = (String)observablefield1.get();
                else
                    s = null;
            } else {
                s = null;
            }
            if((l & 0xeL) != 0L) {
                androidx.databinding.ObservableField observablefield;
                if(membershipviewmodel != null)
                    observablefield = membershipviewmodel.isMember;
                else
                    observablefield = null;
                updateRegistration(1, observablefield);
                // safeUnbox turns a missing model, field or value into false, so without a model
                // the layout is animated out.
                flag = ViewDataBinding.safeUnbox(observablefield != null ? (Boolean) observablefield.get() : null);
            }
        } else {
            s = null;
        }
        // Only the full-refresh bit attaches the listeners, and the adapters are the same objects
        // on every pass.
        if((8L & l) != 0L) {
            image.setOnClickListener(arrowListener);
            tickerLayout.setOnClickListener(tickerListener);
        }
        if((0xeL & l) != 0L)
            ViewExtensionsKt.animateVisibility(tickerLayout, flag, null, null);
        if((l & 0xdL) != 0L)
            TextViewBindingAdapter.setText(tickerText, s);
    }
}
