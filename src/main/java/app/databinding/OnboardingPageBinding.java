/*
 * Binds one onboarding page. The page supplies texts, colors, animation and the last-page and
 * checkbox flags, while the view model supplies the observable intro-visible and checked states.
 * Setters and observable callbacks OR bits into dirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits under the lock, then recomputes only the values whose input bits
 * are set and writes them to the views. Three ClickHandlers route clicks to onClick by id, which
 * forwards them to view-model events.
 */
package app.databinding;

import app.events.AnalyticsEvent;
import androidx.core.content.ContextCompat;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.events.Signal;
import callback.ClickHandler;
import logging.Logger;
import app.onboarding.OnboardingPage;
import app.onboarding.OnboardingViewModel;

import com.airbnb.lottie.LottieAnimationView;

public final class OnboardingPageBinding extends OnboardingBinding implements ClickHandler.ClickCallback {

    public static final SparseIntArray viewIds = new SparseIntArray();

    // Dirty bits: 0x1 checked, 0x2/0x4 introVisible, 0x8 page, 0x10 viewModel, 0x20 everything.
    public long dirtyFlags = -1L;

    /**
     * Taken directly from slot 6 rather than passed to the parent; its visibility follows the
     * checked state.
     */
    public final AppCompatTextView skipText;

    /**
     * The ids 2, 3 and 1 given to these handlers select the matching cases in onClick.
     */
    public final ClickHandler skipListener;
    public final ClickHandler bottomListener;
    public final ClickHandler topListener;

    static {
        // Only the guideline needs an id mapping; mapBindings fills the other slots from the
        // layout's binding tags.
        viewIds.put(com.dorritor.ja.catalogue.R.id.horizontal_guideline, 7);
    }

    public OnboardingPageBinding(View view, DataBindingComponent component) {
        // Eight slots: the root at 0, six bound views at 1 to 6 and the guideline at 7.
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, viewIds));
    }

    private OnboardingPageBinding(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view,
                (LottieAnimationView) bindings[1]
                , (FrameLayout) bindings[4]
                , (AppCompatButton) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[5]
                );

        // Clearing the tags removes the binding markers left on the inflated views.
        this.animationView.setTag(null);
        this.backgroundView.setTag(null);
        this.topButton.setTag(null);
        this.bodyText.setTag(null);
        this.bottomButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.skipText = (AppCompatTextView) bindings[6];
        this.skipText.setTag(null);
        view.setTag(com.dorritor.ja.catalogue.R.id.dataBinding, this);
        skipListener = new ClickHandler(this, 2);
        bottomListener = new ClickHandler(this, 3);
        topListener = new ClickHandler(this, 1);
        // Sets bit 0x20, which every mask in executeBindings includes, so the first pass writes
        // every view and attaches the bottom listener.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(View view, int which) {
        switch (which) {
            // Top button click: emits AnalyticsEvent on the model's error event; without a model
            // the click is dropped.
            case 1: {
                OnboardingViewModel model = viewModel;
                final boolean modelNonNull = (model == null ? 0 : 1) != 0;
                if (modelNonNull) {
                    model.getErrorEvent().emit(AnalyticsEvent.INSTANCE);
                }
            } break;
            case 2: {
                OnboardingViewModel model = viewModel;
                final boolean modelNonNull = (model != null ? 1 : 0) != 0;
                if (modelNonNull) {
                    OnboardingViewModel m = model;
                    // Schedules StartPaymentIntroTask with the model and 22 to run 300 ms later on
                    // a Handler tied to the calling thread's looper, so the click returns before
                    // the task runs.
                    new Handler().postDelayed(new androidx.activity.StartPaymentIntroTask(m, 22), 300L);
                }
            } break;
            case 3: {
                OnboardingPage p = page;
                OnboardingViewModel m = viewModel;
                final boolean modelNonNull = (m == null ? 0 : 1) != 0;
                if (modelNonNull) {
                    Logger.instance.debug("onBottomButtonClicked :");
                    // Only the last page emits lastPageEvent; on any other page the bottom click
                    // just logs.
                    if (p == OnboardingPage.LAST) {
                        m.lastPageEvent.emit(Signal.INSTANCE);
                    }
                }
            } break;
            default:
                break;
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object n, int flag) {
        // The index is the local field id given to updateRegistration: 0 for checked, 1 for the
        // top-button intro observable and 2 for the intro observable. A true result asks for a
        // rebind.
        switch (index) {
            case 0:
                return this.onChangeChecked((ObservableBoolean) n, flag);
            case 1:
                return this.onChangeTopIntroVisible((ObservableBoolean) n, flag);
            case 2:
                return this.onChangeIntroVisible((ObservableBoolean) n, flag);
        }
        return false;
    }

    private boolean onChangeChecked(ObservableBoolean checked, int flag) {
        // Only a change reported with flag 0 sets the bit; any other flag is ignored and returns
        // false.
        if (flag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopIntroVisible(ObservableBoolean introVisible, int flag) {
        if (flag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntroVisible(ObservableBoolean introVisible, int flag) {
        if (flag == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(OnboardingViewModel value) {
        this.viewModel = value;
        synchronized (this) {
            // Bit 0x10 is in the lastPage, checkbox and intro masks but not in 0x28, so a new
            // model leaves texts, colors and animation untouched.
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(157);

        // The rebind is only scheduled; views change when executeBindings next runs.
        super.requestRebind();
    }
    @Override
    public final void setPage(OnboardingPage value) {
        this.page = value;
        synchronized (this) {
            // Bit 0x8 is in every page-dependent mask, so a new page redoes the content, lastPage
            // and checkbox state.
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);

        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot then clear under the lock, so bits set by callbacks during this pass remain for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }

        OnboardingPage page = this.page;
        OnboardingViewModel model = this.viewModel;

        int buttonTopText;
        int animation;
        int topBackgroundColor;
        int bottomTextColor;
        int bottomBackgroundColor;
        int topTextColor;
        boolean useCheckBox;
        int buttonBottomText;
        int desc;
        boolean lastPage;
        // 0x3f covers all six input bits; if none is set, every derived value takes its default.
        if ((0x3fL & dirtyFlags) != 0L) {
            // Page content is read only when the page changed or everything was invalidated (0x8
            // or 0x20).
            if ((dirtyFlags & 0x28L) != 0L) {
                int buttonTopBackgroundColor;
                int buttonBottomTextColor;
                int buttonBottomBackgroundColor;
                int buttonTopTextColor;
                if (page != null) {
                    buttonTopText = page.getButtonTopText();
                    animation = page.getAnimation();
                    buttonBottomText = page.getButtonBottomText();
                    buttonTopBackgroundColor = page.getButtonTopBackgroundColor();
                    buttonBottomTextColor = page.getButtonBottomTextColor();
                    desc = page.getDesc();
                    buttonBottomBackgroundColor = page.getButtonBottomBackgroundColor();
                    buttonTopTextColor = page.getButtonTopTextColor();
                } else {
                    buttonTopText = 0;
                    buttonBottomBackgroundColor = 0;
                    animation = 0;
                    buttonTopTextColor = 0;
                    buttonTopBackgroundColor = 0;
                    buttonBottomTextColor = 0;
                    buttonBottomText = 0;
                    desc = 0;
                }
                // The page getters return color resource ids, which ContextCompat resolves against
                // the root's context into color values for ColorDrawable and setTextColor.
                topBackgroundColor = ContextCompat.getColor(getRoot().getContext(), buttonTopBackgroundColor);
                bottomTextColor = ContextCompat.getColor(getRoot().getContext(), buttonBottomTextColor);
                bottomBackgroundColor = ContextCompat.getColor(getRoot().getContext(), buttonBottomBackgroundColor);
                topTextColor = ContextCompat.getColor(getRoot().getContext(), buttonTopTextColor);
            } else {
                buttonTopText = 0;
                bottomBackgroundColor = 0;
                animation = 0;
                topTextColor = 0;
                topBackgroundColor = 0;
                bottomTextColor = 0;
                buttonBottomText = 0;
                desc = 0;
            }
            // 0x3a combines topIntroVisible 0x2, page 0x8, model 0x10 and all 0x20. The lastPage
            // outcome is recorded as 0x2000 (true) or 0x1000 (false) for later steps.
            long lastPageFlags = dirtyFlags & 0x3aL;
            if (lastPageFlags != 0L) {
                if (page != null) {
                    lastPage = page.isLastPage();
                } else {
                    lastPage = false;
                }
                if (lastPageFlags != 0L) {
                    if (lastPage) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                lastPage = false;
            }
            // 0x3d combines checked, introVisible, page, model and all. A true useCheckBox adds
            // 0x800, a false one 0x400.
            long checkBoxFlags = dirtyFlags & 0x3dL;
            if (checkBoxFlags != 0L) {
                if (page != null) {
                    useCheckBox = page.getUseCheckBox();
                } else {
                    useCheckBox = false;
                }
                if (checkBoxFlags != 0L) {
                    if (useCheckBox) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                useCheckBox = false;
            }
        } else {
            useCheckBox = false;
            buttonTopText = 0;
            bottomBackgroundColor = 0;
            animation = 0;
            topTextColor = 0;
            topBackgroundColor = 0;
            bottomTextColor = 0;
            buttonBottomText = 0;
            desc = 0;
            lastPage = false;
        }

        // 0x34 combines introVisible 0x4, model 0x10 and all 0x20.
        long introFlags = dirtyFlags & 0x34L;
        ObservableBoolean introVisible;
        boolean introVisibleValue;
        int bottomButtonVisibility;
        if (introFlags != 0L) {
            if (model != null) {
                introVisible = model.getIntroVisible();
            } else {
                introVisible = null;
            }
            // Registering field 2 keeps the intro observable watched so its changes reach
            // onChangeIntroVisible; registering null drops the previously watched observable.
            updateRegistration(2, introVisible);
            if (introVisible != null) {
                introVisibleValue = introVisible.get();
            } else {
                introVisibleValue = false;
            }
            if (introFlags != 0L) {
                if (introVisibleValue) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // View.VISIBLE (0) while the intro shows, otherwise View.INVISIBLE (4), so the bottom
            // button keeps its space.
            bottomButtonVisibility = introVisibleValue ? 0 : 4;
        } else {
            introVisibleValue = false;
            introVisible = null;
            bottomButtonVisibility = 0;
        }

        boolean topButtonClickable;
        boolean showChecked;
        // Entered when lastPage (0x2000) or useCheckBox (0x800) came out true above.
        if ((dirtyFlags & 0x2800L) != 0L) {
            if ((dirtyFlags & 0x2000L) != 0L) {
                ObservableBoolean topIntroVisible;
                if (model != null) {
                    topIntroVisible = model.getIntroVisible();
                } else {
                    topIntroVisible = null;
                }
                // Field 1 watches the same getIntroVisible observable under a second id, so its
                // changes set 0x2 and rerun the lastPage and top-click masks.
                updateRegistration(1, topIntroVisible);
                // On the last page the top button is clickable only while the intro is hidden.
                topButtonClickable = !(topIntroVisible != null ? topIntroVisible.get() : false);
            } else {
                topButtonClickable = false;
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                if (model != null) {
                    introVisible = model.getIntroVisible();
                }
                // With a null model, introVisible is still null from the intro step, so field 2 is
                // unregistered.
                updateRegistration(2, introVisible);
                if (introVisible != null) {
                    introVisibleValue = introVisible.get();
                }
                if ((dirtyFlags & 0x34L) != 0L) {
                    if (introVisibleValue) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The checkbox area is shown only while the intro is hidden.
                showChecked = !introVisibleValue;
            } else {
                showChecked = false;
            }
        } else {
            showChecked = false;
            topButtonClickable = false;
        }

        long checkBoxVisibleFlags = dirtyFlags & 0x3dL;
        if (checkBoxVisibleFlags != 0L) {
            // A page without the checkbox never shows it, whatever the intro state.
            if (!useCheckBox) {
                showChecked = false;
            }
            if (checkBoxVisibleFlags != 0L) {
                if (showChecked) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        } else {
            showChecked = false;
        }
        // Forces the top button non-clickable unless its inputs changed in this pass and the page
        // is the last one.
        if ((dirtyFlags & 0x3aL) == 0L || !lastPage) {
            topButtonClickable = false;
        }

        int topButtonVisibility;
        boolean checkedValue;
        // checked is read and registered as field 0 only when the checkbox is shown (0x20000);
        // otherwise checkedValue is false and no registration call is made.
        if ((dirtyFlags & 0x20000L) != 0L) {
            ObservableBoolean checked;
            if (model != null) {
                checked = model.checked;
                topButtonVisibility = 0;
            } else {
                topButtonVisibility = 0;
                checked = null;
            }
            updateRegistration(0, checked);
            if (checked != null) {
                checkedValue = checked.get();
            } else {
                checkedValue = false;
            }
        } else {
            topButtonVisibility = 0;
            checkedValue = false;
        }

        long visibilityFlags = dirtyFlags & 0x3dL;
        int skipVisibility;
        if (visibilityFlags != 0L) {
            // A hidden checkbox counts as unchecked.
            if (!showChecked) {
                checkedValue = false;
            }
            if (visibilityFlags != 0L) {
                long withTopFlag;
                long skipFlag;
                if (checkedValue) {
                    withTopFlag = dirtyFlags | 0x80L;
                    skipFlag = 32768L;
                } else {
                    withTopFlag = dirtyFlags | 0x40L;
                    skipFlag = 16384L;
                }
                dirtyFlags = withTopFlag | skipFlag;
            }
            // Trace: with useCheckBox true, the intro hidden and checked true, skipText gets
            // VISIBLE (0) and the top button stays VISIBLE (0). With checked false, skipText gets
            // GONE (8) and the top button INVISIBLE (4).
            skipVisibility = checkedValue ? 0 : 8;
            if (!checkedValue) {
                topButtonVisibility = 4;
            }
        } else {
            skipVisibility = 0;
        }

        // Static page content is written only for 0x8 or 0x20, which are the bits under which it
        // was computed.
        if ((0x28L & dirtyFlags) != 0L) {
            this.animationView.setAnimation(animation);
            // The skip listener goes to the background view through BindingAdapters.setOnClick,
            // with lastPage as the third argument.
            BindingAdapters.setOnClick(this.backgroundView, this.skipListener, lastPage);
            this.topButton.setBackground(new ColorDrawable(topBackgroundColor));
            this.topButton.setText(buttonTopText);
            this.topButton.setTextColor(topTextColor);
            this.bodyText.setText(desc);
            this.bottomButton.setBackground(new ColorDrawable(bottomBackgroundColor));
            this.bottomButton.setText(buttonBottomText);
            this.bottomButton.setTextColor(bottomTextColor);
        }
        if ((dirtyFlags & 0x3dL) != 0L) {
            this.topButton.setVisibility(topButtonVisibility);
            this.skipText.setVisibility(skipVisibility);
        }
        if ((0x3aL & dirtyFlags) != 0L) {
            // The top button gets its listener the same way, with the computed topButtonClickable
            // as the third argument.
            BindingAdapters.setOnClick(this.topButton, this.topListener, topButtonClickable);
        }
        if ((0x20L & dirtyFlags) != 0L) {
            // Only full invalidation attaches the bottom listener; the listener object is final,
            // so attaching it once per invalidation suffices.
            this.bottomButton.setOnClickListener(this.bottomListener);
        }
        if ((dirtyFlags & 0x34L) != 0L) {
            this.bottomButton.setVisibility(bottomButtonVisibility);
        }
    }
}
