/*
 * Abstract binding for the payment card screen layout. It holds a frame, an image, a card, a
 * container and three bindings of nested layouts, plus a PaymentCardViewModel that a subclass
 * receives through setViewModel. Callers create it through inflate, which goes through
 * DataBindingUtil so that the binding class registered for that layout is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.dorritor.ja.catalogue.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.paycard.PaymentCardViewModel;

public abstract class MainContentBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public PaymentCardViewModel viewModel;
    public final FrameLayout frame;
    public final ImageView image;
    public final CardView card;
    public final ConstraintLayout container;
    /**
     * Bindings of the three nested layouts, passed in by the subclass constructor together with
     * the views of this layout.
     */
    public final LoadingBaseBinding headerBinding;
    public final ProgressBaseBinding footerBinding;
    public final StatusBinding qrLayout;

    static {
        DEFAULT_FLAGS = 0;
    }

    public MainContentBinding(Object obj, View view, FrameLayout frameLayout, ImageView imageView, CardView cardView,
            ConstraintLayout constraintLayout, LoadingBaseBinding loadingBaseBinding,
            ProgressBaseBinding progressBaseBinding, StatusBinding statusBinding) {
        // Six local observable-field slots are reserved for the subclass.
        super(obj, view, 6);
        this.frame = frameLayout;
        this.image = imageView;
        this.card = cardView;
        this.container = constraintLayout;
        this.headerBinding = loadingBaseBinding;
        this.footerBinding = progressBaseBinding;
        this.qrLayout = statusBinding;
    }

    /**
     * Abstract hooks that a subclass must implement; this class never calls them itself.
     */
    public abstract void invalidateFooter();

    public abstract void invalidateHeader();

    public abstract void setViewModel(PaymentCardViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returns false for every id, so the view model reaches the binding only through
        // setViewModel.
        return false;
    }

    public static MainContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the inflated view to root, and
        // false lets root supply only layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.lib_payment_fragment_paycard, root, attachToRoot);
    }
}
