/*
 * Touch listener for a payment tab that moves the fragment's view pager to the tab's own position,
 * unless the double-click guard reports a repeat.
 */
package payment;

import android.view.MotionEvent;
import android.view.View;
import app.databinding.TabbedToolbarBinding;
import kotlin.jvm.internal.Intrinsics;
import util.DoubleClickGuard;

public final class TabTouchListener implements View.OnTouchListener {
    public final PaymentTabFragment fragment;
    public final int position;

    public TabTouchListener(PaymentTabFragment paymentTabFragment, int i) {
        this.fragment = paymentTabFragment;
        this.position = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = PaymentTabFragment.initMarker;
        PaymentTabFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Every touch event reaches this check, not only a tap.
        if (!DoubleClickGuard.isDoubleClick()) {
            TabbedToolbarBinding tabbedToolbarBinding = this$0.binding;
            if (tabbedToolbarBinding != null) {
                tabbedToolbarBinding.viewPager.setCurrentItem(this.position);
            } else {
                // Reached when the binding has not been set yet; this call throws
                // UninitializedPropertyAccessException naming binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // Returning true consumes every event, whether or not the guard let it through.
        return true;
    }
}
