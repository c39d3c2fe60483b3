/*
 * RxJava Action whose index picks which loading-hide call to make on the owner, so one class
 * serves as several completion callbacks.
 */
package app.productlist;

import app.catalogue.NetworkBoundPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements io.reactivex.functions.Action {
    public final int index;
    public final ProductViewModel owner;

    public ActionRunnable(ProductViewModel productViewModel, int i) {
        this.index = i;
        this.owner = productViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        // Index 0 hides loading through NetworkBoundPresenter.hideLoading; every other value,
        // negatives included, calls ProductViewModel.hideLoading2.
        switch (this.index) {
            case 0:
                // The cast throws ClassCastException at run time unless the owner is also a
                // NetworkBoundPresenter.
                NetworkBoundPresenter networkBoundPresenter = (NetworkBoundPresenter) this.owner;
                // Fails at run time if the owner is null, before hideLoading is reached.
                Intrinsics.checkNotNullParameter(networkBoundPresenter, "this$0");
                networkBoundPresenter.hideLoading();
                return;
            default:
                ProductViewModel productViewModel = (ProductViewModel) this.owner;
                Intrinsics.checkNotNullParameter(productViewModel, "this$0");
                productViewModel.hideLoading2();
                return;
        }
    }
}
