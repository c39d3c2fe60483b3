/*
 * Abstract binding for a dialog with a terms check box, submit and cancel buttons, and two
 * ConstraintLayouts inside a NestedScrollView. Concrete subclasses supply setViewModel for a
 * CouponAnalyticsViewModel. The constructor only stores the views it is given, and inflate leaves
 * both inflation and the choice of subclass to DataBindingUtil.
 */
package app.binding;

import com.dorritor.ja.catalogue.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import home.CouponAnalyticsViewModel;

public abstract class CheckoutBinding2 extends ViewDataBinding {
    public static final int PAGE_PRESENT_ID = 0;

    public final CheckBox termsCheckBox;

    public final androidx.constraintlayout.widget.ConstraintLayout summaryLayout;

    public final Button submitButton;

    public final androidx.core.widget.NestedScrollView scrollView;

    public final Button cancelButton;

    public final ConstraintLayout footerLayout;

    public CouponAnalyticsViewModel viewModel;

    public CheckoutBinding2(Object obj, View view, CheckBox checkBox, ConstraintLayout constraintLayout, Button button, androidx.core.widget.NestedScrollView nestedScrollView, Button button2, ConstraintLayout constraintLayout2) {
        // Declares zero observable local fields to ViewDataBinding.
        super(obj, view, 0);
        this.termsCheckBox = checkBox;
        this.summaryLayout = constraintLayout;
        this.submitButton = button;
        this.scrollView = nestedScrollView;
        this.cancelButton = button2;
        this.footerLayout = constraintLayout2;
    }

    public abstract void setViewModel(CouponAnalyticsViewModel couponAnalyticsViewModel);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Inflates R.layout.dialog_welcome_coupon_appeal through DataBindingUtil, which returns the
     * binding class registered for that layout; with attachToRoot false, the view is not added to
     * root.
     */
    public static CheckoutBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_welcome_coupon_appeal, root, attachToRoot);
    }
}
