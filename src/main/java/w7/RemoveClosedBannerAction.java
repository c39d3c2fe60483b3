/*
 * An RxJava Action bound to a target; running it casts the target to HomeViewModel and pushes a
 * single Signal into that view model's removeBanner stream.
 */
package w7;

import com.dorritor.ja.catalogue.screen.home.HomeViewModel;

import app.events.Signal;
import io.reactivex.functions.Action;

/**
 * Runs once the home screen's showcase ads are refreshed after the showcase banner at index was
 * closed (kind 2): the closed banner leaves the home feed.
 */
public final class RemoveClosedBannerAction implements Action {

    public final Object target;

    public final int index;

    public final int kind;

    public RemoveClosedBannerAction(Object target, int index, int kind) {

        this.target = target;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final void run() {

        // The cast throws ClassCastException unless the action was built with a HomeViewModel
        // target.
        HomeViewModel homeViewModel = (HomeViewModel) target;

        homeViewModel.getRemoveBanner().onNext(Signal.INSTANCE);
    }
}
