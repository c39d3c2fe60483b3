/*
 * Binds one message-box entry to its row: the header model, a MessageItem2, fills the text, the
 * date and the new-arrival marker, and the list view model handles taps. Setters set bits in
 * dirtyFlags (1 header, 2 view model, 4 full) and request a rebind. executeBindings reads and
 * clears the bits and touches views only for bit 1 or 4. A tap on the root runs onItemClick, which
 * marks the message read through the use case, emits it on the view model's event stream and logs
 * an analytics event.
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
import app.home.HomeUseCase;
import app.home.MessageListViewModel;
import app.message.DeliveryIdType;
import app.message.MessageItem2;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;

public final class MessageBoxBinding extends PriceSectionBinding implements ClickAdapter.ClickListener {
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final ClickAdapter clickCallback;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // message_image is located by its id and stored at index 5 of the six mapped views.
        sparseIntArray.put(R.id.message_image, 5);
    }

    public MessageBoxBinding(View view, androidx.databinding.DataBindingComponent f_2Var) {
        this(f_2Var, view, ViewDataBinding.mapBindings(f_2Var, view, 6, null, sViewsWithIds));
    }

    private MessageBoxBinding(androidx.databinding.DataBindingComponent f_2Var, View view, Object[] bindings) {
        super(f_2Var, view, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // onItemClick does not read its int argument, so this callback's id 1 has no effect on how
        // a tap is handled.
        this.clickCallback = new ClickAdapter(this, 1);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // app.catalogue.binding.ClickAdapter.ClickListener
    public final void onItemClick(View view, int i) {
        MessageItem2 messageItem2 = this.mHeaderModel;
        MessageListViewModel messageListViewModel = this.mItemModel;
        // A tap does nothing without a view model or when the message has no transition; both must
        // be present.
        if (messageListViewModel != null) {
            if (messageItem2.transition != null) {
                HomeUseCase homeUseCase = messageListViewModel.getUseCase();
                String str = messageItem2.id;
                int i2 = messageItem2.deliverySegment;
                // A deliverySegment of 1 marks news as read, 2 marks a message as read, and any
                // other value skips marking; a null id also skips it.
                if (i2 != 1) {
                    if (i2 == 2 && str != null) {
                        homeUseCase.markMessageAsRead(str);
                    }
                } else if (str != null) {
                    homeUseCase.markNewsAsRead(str);
                }
                // The message is emitted even when no read mark was made.
                messageListViewModel.getMessageEvents().onNext(messageItem2);
                Long l = messageItem2.deliveryId;
                // The analytics event is logged only when a delivery id exists, with that id as a
                // string and the delivery type or null.
                if (l != null) {
                    DeliveryIdType deliveryIdType = messageItem2.deliveryIdType;
                    AnalyticsTracker2.logUaEvent(messageListViewModel.getFirebaseAnalyticsManager(), "message_box", "click_message", String.valueOf(l), null, null, null, null, null, null, null, deliveryIdType != null ? deliveryIdType.getDeliveryIdType() : null, 131064);
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // app.binding.PriceSectionBinding
    public final void setHeaderModel(MessageItem2 messageItem2) {
        this.mHeaderModel = messageItem2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override // app.binding.PriceSectionBinding
    public final void setItemModel(MessageListViewModel messageListViewModel) {
        this.mItemModel = messageListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Bit 2 triggers no view update in executeBindings; the view model is read only when a tap
        // reaches onItemClick.
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        boolean z;
        Long l;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageItem2 messageItem2 = this.mHeaderModel;
        if ((j & 5) != 0) {
            // With no header model every value stays null or false, so a pass with bit 1 or 4 sets
            // the title and discount texts to null.
            if (messageItem2 != null) {
                str = messageItem2.body;
                z = messageItem2.isNewArrival;
                str2 = messageItem2.title;
                l = messageItem2.getDeliveryDatetime();
            } else {
                z = false;
                str = null;
                str2 = null;
                l = null;
            }
        } else {
            z = false;
            l = null;
            str = null;
            str2 = null;
        }
        // The root click listener is attached only on a full invalidation (bit 4).
        if ((j & 4) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
        // The body goes into titleView and the title into discountView; the date is formatted into
        // subtitleView, and priceView's visibility follows isNewArrival.
        if ((j & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, str);
            ViewExtensionsKt.setDateText(this.subtitleView, l);
            ViewExtensionsKt.animateVisibility(this.priceView, z, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountView, str2);
        }
    }
}
