/*
 * Exposes the views of a payment status card to a PaymentCardViewModel-bound layout: card, QR,
 * code and status sections built from constraint layouts, with their images, texts and a progress
 * bar. The concrete subclass supplies setViewModel. This class fixes the view references in its
 * constructor and offers getCardPayContainer as a named accessor for the card section.
 */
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
    public final ImageView cardNoticeIcon;
    public final ImageView payLogoImage;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout qrLayout;
    public final TextView messageText;
    public final ImageView qrCodeImage;
    public final ConstraintLayout codeLayout;
    public final TextView codeText;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout statusLayout;
    public final ImageView cardBrandImage;
    public final ProgressBar progressBar;
    public final TextView unregisteredText;
    public final TextView cardLabelText;
    public final TextView cardNoticeText;
    public PaymentCardViewModel viewModel;

    /**
     * Implemented by the concrete subclass.
     */
    public abstract void setViewModel(PaymentCardViewModel cardListViewModel);

    /** The card layout that the pay screen blurs while the QR code is locked. */
    public ConstraintLayout getCardPayContainer() {
        return cardLayout;
    }

    public StatusBinding(Object obj, View view, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3, TextView textView, ImageView imageView2, TextView textView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout4, ImageView imageView3, ConstraintLayout constraintLayout5, ProgressBar progressBar2, TextView textView5, ImageView imageView4) {
        // Declares 10 local fields to ViewDataBinding. Parameters are assigned by position, and
        // the five layouts, four images and five texts arrive interleaved, so reordering
        // same-typed arguments silently swaps views.
        super(obj, view, 10);
        this.statusLayout = constraintLayout;
        this.cardLayout = constraintLayout2;
        this.cardBrandImage = imageView;
        this.rootLayout = constraintLayout3;
        this.cardNoticeText = textView;
        this.cardNoticeIcon = imageView2;
        this.cardLabelText = textView2;
        this.messageText = textView3;
        this.codeText = textView4;
        this.codeLayout = constraintLayout4;
        this.qrCodeImage = imageView3;
        this.qrLayout = constraintLayout5;
        this.progressBar = progressBar2;
        this.unregisteredText = textView5;
        this.payLogoImage = imageView4;
    }

    /**
     * Accepts no variable by id; the view model goes through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
