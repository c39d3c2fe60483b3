/*
 * Binds one review row: eight tagged views in a ConstraintLayout, passed to ProductReviewBinding,
 * plus a helpful-flag image and a helpful-count text. setViewModel stores a ReviewItem and sets
 * bit 1, invalidateAll sets bit 4, and each asks for a rebind. executeBindings snapshots and
 * clears the flags. When bit 1 or 4 is set, it copies the item's texts, date and rating into the
 * views, taking the age range text either from the item's ready label or from a string resource
 * chosen by the age range value. A null item clears every text and sets the rating to 0.
 */
package app.binding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.review.ReviewViewModel;
import app.review2.AgeRange;
import app.review2.ReviewItem;
import com.dorritor.ja.catalogue.R;
import com.dorritor.ja.catalogue.ext.ViewExtensionsKt;
import com.dorritor.ja.catalogue.view.widget.RatingView;

public final class ReviewItemBinding extends ProductReviewBinding {

    /**
     * Slots 9 and 10 take the views found by these ids; slots 1 through 8 are the tagged views
     * passed to the superclass, and slot 0 is the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.review_helpful_flag, 9);
        sparseIntArray.put(R.id.review_helpful_count, 10);
    }

    public ReviewItemBinding(View view, DataBindingComponent dataBindingComponent) {
        // 11 slots hold the root, the eight tagged views and the two id-mapped views.
        this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, null, viewIds));
    }

    // The bound views are mapped once and handed on to the superclass.
    private ReviewItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] bindings) {
        super(dataBindingComponent, view,
                (TextView) bindings[7],
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[6],
                (TextView) bindings[8],
                (TextView) bindings[5],
                (RatingView) bindings[3],
                (TextView) bindings[1]);

        TextView helpfulCountText = (TextView) bindings[10];
        ImageView helpfulFlagView = (ImageView) bindings[9];
        // -1 marks all bits dirty; invalidateAll below replaces it with bit 4 alone.
        this.dirtyFlags = -1L;
        TextView textView = this.primaryText;
        textView.setTag(null);
        TextView textView2 = this.secondaryText;
        textView2.setTag(null);
        TextView textView3 = this.titleText;
        textView3.setTag(null);
        TextView textView4 = this.subtitleText;
        textView4.setTag(null);
        TextView textView5 = this.captionText;
        textView5.setTag(null);
        TextView textView6 = this.footerText;
        textView6.setTag(null);
        RatingView ratingView = this.ratingView;
        ratingView.setTag(null);
        TextView textView7 = this.actionText;
        textView7.setTag(null);
        Object objA3 = bindings[0];
        ((ConstraintLayout) objA3).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is one half of the mask 5 tested in executeBindings, so a full invalidate
            // rebinds all eight views even when no item has been set.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object dataBindingComponent, int i2) {
        return false;
    }

    @Override // app.binding.ProductReviewBinding
    public final void setItem(ReviewViewModel reviewViewModel) {
    }

    @Override // app.binding.ProductReviewBinding
    public final void setViewModel(ReviewItem reviewItem) {
        // The item is stored before the flag is raised, so the bind pass scheduled below reads the
        // new item.
        this.viewModel = reviewItem;
        synchronized (this) {
            // Bit 1 is the other half of the mask 5, so setting an item alone is enough to rebind
            // every view.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String str;
        String str2;
        String str3;
        String str4;
        Context context;
        Number number;
        String str5;
        String str6;
        Long l;
        Integer num;
        int i;
        String fall;
        long j;
        // Reading and clearing the flags in one locked step means a setViewModel arriving during
        // binding leaves its bit set for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ReviewItem reviewItem = this.viewModel;
        i = 0;
        // When neither bit 1 nor bit 4 is set, nothing changed: all values stay null and the final
        // block leaves the views untouched.
        if ((j & 5) == 0) {
            str6 = null;
            l = null;
            num = null;
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
        } else if (reviewItem == null) {
            num = null;
            l = null;
            str6 = null;
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
            str5 = null;
        } else {
            str4 = reviewItem.subtitleText;
            num = reviewItem.rating;
            str5 = reviewItem.secondaryText;
            str6 = reviewItem.actionText;
            str = reviewItem.footerText;
            l = reviewItem.date;
            context = getRoot().getContext();
            String str7 = reviewItem.ageRangeLabel;
            str2 = null;
            // A ready-made ageRangeLabel takes priority. The numeric age range is consulted only
            // when that label is null, and a null age range leaves the text null.
            if (str7 != null) {
                str2 = str7;
            } else {
                Number number2 = reviewItem.getAgeRange();
                if (number2 != null) {
                    int iIntValue = number2.intValue();
                    AgeRange.Companion ageRangeCompanion = AgeRange.Companion;
                    Integer numValueOf = iIntValue;
                    ageRangeCompanion.getClass();
                    // Map the age range ordinal to its display string resource.
                    int iOrdinal = AgeRange.AGE_17_OR_UNDER.ordinal();
                    // The value is compared with the ordinals from AGE_17_OR_UNDER through
                    // AGE_65_OR_OVER in order. For example, a value equal to AGE_25_TO_34's
                    // ordinal picks text_agerange_typeb_range2, while a value matching none of the
                    // seven leaves number null.
                    if (numValueOf == null || numValueOf.intValue() != iOrdinal) {
                        int iOrdinal2 = AgeRange.AGE_18_TO_24.ordinal();
                        if (numValueOf == null || numValueOf.intValue() != iOrdinal2) {
                            int iOrdinal3 = AgeRange.AGE_25_TO_34.ordinal();
                            if (numValueOf == null || numValueOf.intValue() != iOrdinal3) {
                                int iOrdinal4 = AgeRange.AGE_35_TO_44.ordinal();
                                if (numValueOf == null || numValueOf.intValue() != iOrdinal4) {
                                    int iOrdinal5 = AgeRange.AGE_45_TO_54.ordinal();
                                    if (numValueOf == null || numValueOf.intValue() != iOrdinal5) {
                                        int iOrdinal6 = AgeRange.AGE_55_TO_64.ordinal();
                                        if (numValueOf == null || numValueOf.intValue() != iOrdinal6) {
                                            int iOrdinal7 = AgeRange.AGE_65_OR_OVER.ordinal();
                                            if (numValueOf == null || numValueOf.intValue() != iOrdinal7) {
                                                number = null;
                                            } else {
                                                number = Integer.valueOf(R.string.text_agerange_typeb_range6);
                                            }
                                        } else {
                                            number = Integer.valueOf(R.string.text_agerange_typeb_range5);
                                        }
                                    } else {
                                        number = Integer.valueOf(R.string.text_agerange_typeb_range4);
                                    }
                                } else {
                                    number = Integer.valueOf(R.string.text_agerange_typeb_range3);
                                }
                            } else {
                                number = Integer.valueOf(R.string.text_agerange_typeb_range2);
                            }
                        } else {
                            number = Integer.valueOf(R.string.text_agerange_typeb_range1);
                        }
                    } else {
                        number = Integer.valueOf(R.string.text_agerange_typeb_range0);
                    }
                    // The chosen resource is read through the root view's context; when no range
                    // matched, the age text stays null.
                    str2 = number != null ? context.getString(number.intValue()) : null;
                }
            }
            str3 = reviewItem.captionText;
        }
        if ((j & 5) == 0) {
            fall = null;
        } else {
            // safeUnbox turns a null rating into 0, so a review without a rating shows 0 on the
            // RatingView.
            i = ViewDataBinding.safeUnbox(num);
            fall = str3;
        }
        // This uses the same mask as above, so all eight views are rewritten together whenever the
        // item changed or everything was invalidated.
        if ((j & 5) != 0) {
            BindingAdapters.setText(this.primaryText, str2);
            BindingAdapters.setText(this.secondaryText, str5);
            // The date goes through setDateText as a possibly null Long rather than being set as
            // plain text.
            ViewExtensionsKt.setDateText(this.titleText, l);
            BindingAdapters.setText(this.subtitleText, str4);
            BindingAdapters.setText(this.captionText, fall);
            BindingAdapters.setText(this.footerText, str);
            RatingView.setRating(this.ratingView, i);
            BindingAdapters.setText(this.actionText, str6);
        }
    }
}
