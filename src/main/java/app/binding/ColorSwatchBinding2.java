/*
 * Binds one selectable gender chip. executeBindings draws the chip's label and a selected or
 * unselected frame, and a click toggles the chip's selection in the view model. The chip item and
 * the view model arrive through setColorChip and setSizeGuide; each setter sets its own dirty bit
 * and requests a rebind. A click first updates the shared PendingQueue.selectedGenders list. It
 * then writes the item back into the view model's gender list at the same index and fires the
 * model's change calls.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.catalogue.binding.ClickAdapter;
import app.model.color.OnboardingGender;
import app.model.size.OnboardingOption;
import app.model.size.OnboardingViewModel;
import app.pending.PendingQueue;

import com.dorritor.ja.catalogue.R;

import java.util.ArrayList;

import util.BooleanParser;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.jvm.internal.markers.KMutableCollection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ColorSwatchBinding2 extends ActionTitleBinding implements ClickAdapter.ClickListener {
    /**
     * Dirty bits: 1 is the chip item, 2 the view model and 4 a full rebind that also attaches the
     * click listener. Bits 8 and 16 are set locally from the selected state.
     */
    public long dirtyFlags;
    public final ClickAdapter callback;

    public ColorSwatchBinding2(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private ColorSwatchBinding2(View view, DataBindingComponent component, Object[] objects) {
        super(component, view, (TextView) objects[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) objects[0]).setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The 1 is the id that onItemClick receives as its second argument.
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
            // Bit 4 alone marks a full rebind. executeBindings tests masks 5 and 4, so a full
            // rebind redraws the chip and also attaches the listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        Drawable drawable;
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingGender item = this.colorChip;
        boolean selected = false;
        // Mask 5 covers the item bit 1 and the full-rebind bit 4. A change to the view model alone
        // (bit 2) redraws nothing.
        long j3 = j2 & 5;
        int n = 0;
        if (j3 != 0) {
            // With no item, selected stays false and the label id stays 0, so the unselected frame
            // is chosen.
            if (item != null) {
                selected = item.getSelected();
                n = item.getGenderName();
            }
            if (j3 != 0) {
                j2 |= selected ? 16 : 8;
            }
            // Example: a selected item gets frame_stroke_black; an unselected or absent item gets
            // frame_stroke_black_disable.
            drawable = BooleanParser.getDrawable(this.titleView.getContext(), selected ? R.drawable.frame_stroke_black : R.drawable.frame_stroke_black_disable);
        } else {
            drawable = null;
        }
        if ((j2 & 5) != 0) {
            this.titleView.setBackground(drawable);
            this.titleView.setText(n);
        }
        if ((j2 & 4) != 0) {
            // The callback object is created once in the constructor, so the listener only needs
            // attaching on a full rebind.
            this.titleView.setOnClickListener(this.callback);
        }
    }

    @Override
    public void onItemClick(View view, int i2) {
        OnboardingGender onboardingGender = this.colorChip;
        OnboardingViewModel onboardingViewModel = this.sizeGuide;
        // A click does nothing until setSizeGuide has supplied a view model.
        if ((onboardingViewModel != null ? 1 : 0) != 0) {
            // Throws if no chip item has been set, because the item is needed to find its
            // position.
            Intrinsics.checkNotNullParameter(onboardingGender, "item");
            int indexOf = onboardingViewModel.getGenders().indexOf(onboardingGender);
            // An item that is no longer in the model's gender list is ignored.
            if (indexOf >= 0) {
                // The selection flips before the branch, so the branch below reads the new state.
                onboardingGender.setSelected(!onboardingGender.getSelected());
                if (onboardingGender.getSelected()) {
                    OnboardingOption.Companion.Gender gender = (OnboardingOption.Companion.Gender) null;
                    // Finds the first Gender constant whose type equals the item's gender name. If
                    // none matches, nothing is added to the queue.
                    for (OnboardingOption.Companion.Gender gender3 : OnboardingOption.Companion.Gender.class.getEnumConstants()) {
                        if (gender3.getType() == onboardingGender.getGenderName()) {
                            gender = gender3;
                            break;
                        }
                    }
                    if (gender != null) {
                        PendingQueue.selectedGenders.add(gender);
                    }
                } else {
                    java.util.List queue = PendingQueue.selectedGenders;
                    OnboardingOption.Companion.Gender gender = null;

                    // This is the same lookup as in the selected branch. If nothing matches,
                    // gender stays null and remove is called with null.
                    for (OnboardingOption.Companion.Gender gender4 : OnboardingOption.Companion.Gender.class.getEnumConstants()) {
                        if (gender4.getType() == onboardingGender.getGenderName()) {
                            gender = gender4;
                            break;
                        }
                    }
                    // read-only Kotlin collections cannot be modified
                    if (!(queue instanceof KMappedMarker) || (queue instanceof KMutableCollection)) {
                        queue.remove(gender);
                    } else {
                        // throwCce throws a ClassCastException, so the throw null after it is
                        // never reached.
                        TypeIntrinsics.throwCce(queue, "kotlin.collections.MutableCollection");
                        throw null;
                    }
                }
                // Puts the toggled item back at the same index, so the list order does not change.
                onboardingViewModel.getGenders().remove(indexOf);
                onboardingViewModel.getGenders().add(indexOf, onboardingGender);
                // Emits the changed index, then calls onGendersChanged and updateState on the
                // model, in that order. By this point the list already holds the toggled item.
                onboardingViewModel.genderChanged.onNext(indexOf);
                onboardingViewModel.onGendersChanged();
                onboardingViewModel.updateState();
            }
        }
    }

    @Override
    public boolean onFieldChange(int i2, Object obj, int i3) {
        switch (i2) {
        }
        return false;
    }

    @Override
    public void setColorChip(OnboardingGender onboardingGender) {
        this.colorChip = onboardingGender;
        synchronized (this) {
            // Bit 1 makes the next executeBindings redraw the label and frame.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(74);
        requestRebind();
    }

    @Override
    public void setSizeGuide(OnboardingViewModel onboardingViewModel) {
        this.sizeGuide = onboardingViewModel;
        synchronized (this) {
            // Bit 2 matches none of the redraw masks, because the model is read only when the chip
            // is clicked.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }
}
