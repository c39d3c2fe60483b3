/*
 * Concrete binding for a payment card view. It maps six views and passes the card, the icons, the
 * brand image, the QR image and the member id text to CardBaseBinding. A ClickHandler is created
 * once and set as the card's click listener during a full rebind. onClick then calls
 * emitPaymentEvent when its model reference is non-null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import payment.CardListViewModel;

import com.dorritor.ja.catalogue.R;

public final class PaymentCardBindingImpl extends CardBaseBinding implements ClickHandler.ClickCallback {

    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;
    public final ClickHandler clickCallback;

    static {
        // These ids take indices 1 to 5 of the mapped array, and the card root takes index 0 from
        // its tag.
        viewIds.put(R.id.icon_kana, 1);
        viewIds.put(R.id.icon_en, 2);
        viewIds.put(R.id.card_brand, 3);
        viewIds.put(R.id.payment_qrcode, 4);
        viewIds.put(R.id.member_id, 5);
    }

    public PaymentCardBindingImpl(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIds));
    }

    private PaymentCardBindingImpl(View view, DataBindingComponent bindingComponent, Object[] objects) {
        // The argument order differs from the index order: index 3 (card_brand), index 2
        // (icon_en), index 1 (icon_kana), index 4 (payment_qrcode), index 5 (member_id), and
        // finally the card at index 0.
        super(view, ((ImageView) objects[3]), ((ImageView) objects[2]), ((ImageView) objects[1]), (ImageView) objects[4], ((TextView) objects[5]), ((CardView) objects[0]), bindingComponent);
        ImageView cardBrand = (ImageView) objects[3];
        CardView card = (CardView) objects[0];
        ImageView iconEn = (ImageView) objects[2];
        ImageView iconKana = (ImageView) objects[1];
        TextView memberId = (TextView) objects[5];
        this.dirtyFlags = -1L;
        ((CardView) this.cardView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll so that the handler already exists whenever the scheduled
        // rebind attaches it to the card.
        this.clickCallback = new ClickHandler(this, 1);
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
            // Bit 2 is the only bit executeBindings tests, so each invalidateAll reattaches the
            // click listener.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // app.callback.ClickHandler.ClickCallback
    public final void onClick(View view, int index) {
        app.paycard.PaymentCardViewModel cardListViewModel = (app.paycard.PaymentCardViewModel) (Object) this.imageView;
        boolean hasViewModel = false;
        // When the reference is null, the tap is dropped without any event.
        if (cardListViewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            cardListViewModel.emitPaymentEvent();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object object, int status) {
        // No fields are observed, so every field change is ignored.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, j = 2 after invalidateAll gives 2 & 2 = 2, so the listener is set; a rebind
        // with bit 2 clear leaves the card's listener untouched.
        if ((j & 2) != 0) {
            ((CardView) this.cardView).setOnClickListener(this.clickCallback);
        }
    }
}
