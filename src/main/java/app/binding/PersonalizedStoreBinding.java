/*
 * Binds a membership view model to a personalized store banner row: a title text and a click on
 * the root layout. Setting the item, or a change in its isSmsRequired or phoneNumber observables,
 * sets bits in dirtyFlags. executeBindings takes those bits, picks the title string from the
 * isSmsRequired value and registers only the observables that branch reads. A click goes through
 * the ClickAdapter to onItemClick, which pushes the personalized store banner type into the item's
 * memberMenuEvents.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.catalogue.binding.ClickAdapter;
import app.home2.BannerType;
import app.home2.MembershipViewModel;
import com.dorritor.ja.catalogue.R;

public final class PersonalizedStoreBinding extends TextItemBinding implements ClickAdapter.ClickListener {
    @SuppressWarnings("RestrictedApi")
    public static final SparseIntArray VIEWS_BY_ID;

    static {
        VIEWS_BY_ID = new SparseIntArray();
        // The icon has no binding tag, so its slot 2 in the mapBindings array comes from this id
        // map.
        VIEWS_BY_ID.put(R.id.icon_personalized_store, 2);
    }

    public final LinearLayout rootLayout;

    public final ClickAdapter clickListener;
    /**
     * Bits: 0x1 phone number changed, 0x2 not-verified flag changed, 0x4 item set, 0x8 full
     * rebind; executeBindings adds 0x10 or 0x20 to its local copy to record which title branch
     * applies.
     */
    public long dirtyFlags = -1;

    public PersonalizedStoreBinding(View bindingRoot, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingRoot, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, bindingRoot, 3, null, VIEWS_BY_ID));
    }

    private PersonalizedStoreBinding(View bindingRoot, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingRoot, (TextView) bindings[1], bindingComponent);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        mTitle.setTag(null);
        bindingRoot.setTag(R.id.dataBinding, this);

        // Id 1 is the value onItemClick receives as position; only one adapter exists, so
        // onItemClick does not check it.
        clickListener = new ClickAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so the -1 start value is replaced by the full-rebind bit alone.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int position) {
        MembershipViewModel item = mItem;
        // Without an item, clicks before setItem do nothing.
        if (item != null) {
            item.memberMenuEvents.onNext(BannerType.PERSONALIZED_STORE_BANNER);
        }
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object localFieldObject, int state) {
        switch (fieldId) {
        case 0:
            return onChangeStateNickName((androidx.databinding.ObservableField) localFieldObject, state);
        case 1:
            return onChangeStateNotVerified((androidx.databinding.ObservableField) localFieldObject, state);
        }
        return false;
    }

    private boolean onChangeStateNickName(androidx.databinding.ObservableField StateNickName, int state) {
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStateNotVerified(androidx.databinding.ObservableField StateNotVerified, int state) {
        if (state == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(MembershipViewModel Item) {
        this.mItem = Item;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemPersonalizedStoreInformationRecommendationFromStoreAndroidStringTextPersonalizationRecommendationFromStorePhoneNumber0ItemPersonalizedStoreInformationRecommendationFrequentlyVisitedStoreReccommendInfomationAndroidStringTextPersonalizationFrequentlyVisitedStoreReccommendInfomation1 = null;
        java.lang.String itemPhoneNumber = null;
        boolean itemStateNotVerifiedB1 = false;
        java.lang.Boolean itemStateNotVerified = null;
        MembershipViewModel item = this.mItem;
        androidx.databinding.ObservableField itemPhoneNumberObservable = null;
        androidx.databinding.ObservableField itemStateNotVerifiedObservable = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if (item != null) {
                // read item.stateNotVerified
                itemStateNotVerifiedObservable = item.isSmsRequired;
            }
            updateRegistration(1, itemStateNotVerifiedObservable);

            if (itemStateNotVerifiedObservable != null) {
                itemStateNotVerified = (java.lang.Boolean) itemStateNotVerifiedObservable.get();
            }
            // safeUnbox turns a null Boolean into false, so a missing item or observable selects
            // the frequently visited store text.
            itemStateNotVerifiedB1 = ViewDataBinding.safeUnbox(itemStateNotVerified);
            if ((dirtyFlags & 0xfL) != 0) {
                // Bit 0x20 means the SMS-required branch, whose text needs the phone number; 0x10
                // means the other branch.
                if (itemStateNotVerifiedB1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        // The phone number observable is read and registered only on the 0x20 branch. Example:
        // setItem with isSmsRequired true gives flags 0x4, the check above adds 0x20, and this
        // block formats text_personalization_recommendation_from_store with the phone number, or
        // with null if it is absent.
        if ((dirtyFlags & 0x20L) != 0) {

            if (item != null) {
                // read item.phoneNumber
                itemPhoneNumberObservable = item.phoneNumber;
            }
            updateRegistration(0, itemPhoneNumberObservable);

            if (itemPhoneNumberObservable != null) {
                itemPhoneNumber = (java.lang.String) itemPhoneNumberObservable.get();
            }

            itemPersonalizedStoreInformationRecommendationFromStoreAndroidStringTextPersonalizationRecommendationFromStorePhoneNumber0ItemPersonalizedStoreInformationRecommendationFrequentlyVisitedStoreReccommendInfomationAndroidStringTextPersonalizationFrequentlyVisitedStoreReccommendInfomation1 = mTitle.getResources().getString(R.string.text_personalization_recommendation_from_store,
                    itemPhoneNumber);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Replaces the title with the fixed frequently visited store string whenever the flag
            // is false.
            if (!itemStateNotVerifiedB1) {
                itemPersonalizedStoreInformationRecommendationFromStoreAndroidStringTextPersonalizationRecommendationFromStorePhoneNumber0ItemPersonalizedStoreInformationRecommendationFrequentlyVisitedStoreReccommendInfomationAndroidStringTextPersonalizationFrequentlyVisitedStoreReccommendInfomation1 = mTitle.getResources().getString(R.string.text_personalization_frequently_visited_store_reccommend_infomation);
            }
        }
        // Bit 0x8 is set only by invalidateAll, so the click listener is attached on the first
        // bind and after each full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, itemPersonalizedStoreInformationRecommendationFromStoreAndroidStringTextPersonalizationRecommendationFromStorePhoneNumber0ItemPersonalizedStoreInformationRecommendationFrequentlyVisitedStoreReccommendInfomationAndroidStringTextPersonalizationFrequentlyVisitedStoreReccommendInfomation1);
        }
    }
}
