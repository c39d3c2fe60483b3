package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.paycard.PaymentCardViewModel;

/**
 * Base binding for a status card tied to the pay card screen's PaymentCardViewModel.
 */
public abstract class StatusBinding extends ViewDataBinding {
    public final ImageView actionImage;
    public final ImageView badgeImage;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout buttonLayout;
    public final TextView captionText;
    public final ImageView closeImage;
    public final ConstraintLayout contentLayout;
    public final TextView detailText;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final ImageView iconImage;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;
    public PaymentCardViewModel viewModel;

    public abstract void setViewModel(PaymentCardViewModel cardListViewModel);

    public StatusBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout4, ImageView imageView3, ConstraintLayout constraintLayout5, ProgressBar progressBar2, TextView textView5, ImageView imageView4) {
        // The binding is set up with 10 local observable slots.
        super(obj, view, 10);
        this.headerLayout = constraintLayout;
        this.bodyLayout = constraintLayout2;
        this.iconImage = imageView;
        this.footerLayout = constraintLayout3;
        this.titleText = textView;
        this.actionImage = imageView2;
        this.subtitleText = textView2;
        this.captionText = textView3;
        this.detailText = textView4;
        this.contentLayout = constraintLayout4;
        this.closeImage = imageView3;
        this.buttonLayout = constraintLayout5;
        this.progressBar = progressBar2;
        this.statusText = textView5;
        this.badgeImage = imageView4;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
