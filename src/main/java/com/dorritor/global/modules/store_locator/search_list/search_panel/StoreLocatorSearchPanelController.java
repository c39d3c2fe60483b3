/*
 * Shows and hides the store locator search panel, with an optional vertical slide, by feeding
 * open, close, toggle, start and stop calls into a StoreLocatorSearchPanelStateMachine. The
 * machine calls back into this class through StoreLocatorSearchPanelAction, and this class then
 * changes the view's visibility or starts a 400 ms translationY animation. When an animation
 * finishes, the shared listener reports it back to the machine, which settles into OPEN or CLOSED.
 * The caller sets the view with setView before start, because start and every later transition can
 * reach view_. searchBoxHidden_ is the one flag shared both ways: start and toggle read it, and
 * the machine's states write it.
 */
package com.dorritor.global.modules.store_locator.search_list.search_panel;

import android.support.annotation.Nullable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.dorritor.global.common.SimpleAnimationListener;
import com.dorritor.global.modules.store_locator.search_list.StoreLocatorSearchPanel;
import com.dorritor.global.modules.store_locator.search_list.search_panel.fsm.StoreLocatorSearchPanelAction;
import com.dorritor.global.modules.store_locator.search_list.search_panel.fsm.StoreLocatorSearchPanelStateMachine;

public class StoreLocatorSearchPanelController
        implements StoreLocatorSearchPanelAction, StoreLocatorSearchPanelDelegate {

    /**
     * One interpolator instance, shared by the open and close animations of every controller.
     */
    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /**
     * Null until setView runs. onShow, onHide and both animation starts dereference it.
     */
    private StoreLocatorSearchPanel view_;
    private final StoreLocatorSearchPanelStateMachine stateMachine_;
    /**
     * The constructor value is what STOPPED.start reads to pick OPEN or CLOSED. After that, the
     * Entry actions of OPEN and CLOSED rewrite it, and CLOSED.open rewrites it too.
     */
    private boolean searchBoxHidden_;
    /**
     * One listener reused by every animation. On completion it sends notifyAnimationComplete into
     * the machine, which only ANIMATING_TO_OPEN and ANIMATING_TO_CLOSED act on.
     */
    private final Animator.AnimatorListener animatorListener_ = new SimpleAnimationListener() {
        @Override
        public void onAnimationComplete(Animator animation) {
            stateMachine_.notifyAnimationComplete();
        }
    };

    /**
     * The machine begins in STOPPED, which has no Entry action, so enterStartState touches no
     * view. This is why the controller can be built before setView.
     */
    public StoreLocatorSearchPanelController(boolean searchBoxHidden) {
        searchBoxHidden_ = searchBoxHidden;
        stateMachine_ = new StoreLocatorSearchPanelStateMachine(this);
        stateMachine_.setDebugFlag(false);
        stateMachine_.enterStartState();
    }

    /**
     * Moves any state to STOPPED without touching the view or cancelling a running animation. That
     * animation's later completion is ignored in STOPPED.
     */
    public void stop() {
        stateMachine_.stop();
    }

    /**
     * Acts only in STOPPED, where it enters OPEN or CLOSED according to searchBoxHidden_. In any
     * other state it is ignored.
     */
    public void start() {
        stateMachine_.start();
    }

    @Override
    public void toggle(boolean animate) {
        // While animating, the flag is still false in both directions, so close is sent and the
        // animating state ignores it. This makes toggle a no-op mid-slide.
        if (isSearchBoxHidden()) {
            open(animate);
        } else {
            close(animate);
        }
    }

    @Override
    public void open(boolean animate) {
        stateMachine_.open(animate);
    }

    public void notifyAnimationComplete() {
        stateMachine_.notifyAnimationComplete();
    }

    @Override
    public void close(boolean animate) {
        stateMachine_.close(animate);
    }

    // getters/setters //

    public StoreLocatorSearchPanel getView() {
        return view_;
    }

    /**
     * Registers this controller as the view's delegate so that the view can request open, close or
     * toggle. A null view only clears the reference.
     */
    public void setView(@Nullable StoreLocatorSearchPanel view) {
        this.view_ = view;
        if (view != null) {
            view.setDelegate(this);
        }
    }

    private int getSearchPanelClosedHeight() {
        return view_.getSearchPanelClosedHeight();
    }

    @Override
    public boolean isSearchBoxHidden() {
        return searchBoxHidden_;
    }

    @Override
    public void setSearchBoxHidden(boolean searchBoxHidden) {
        searchBoxHidden_ = searchBoxHidden;
    }

    @Override
    public void onShow() {
        view_.setPanelVisibility(View.VISIBLE);
    }

    @Override
    public void onHide() {
        view_.setPanelVisibility(View.GONE);
        view_.clearAnimation();
    }

    /**
     * Slides from minus the closed height to 0. For a closed height of 120, the panel starts 120
     * px up and comes to rest in 400 ms. The panel is already VISIBLE, because CLOSED.open calls
     * onShow before entering ANIMATING_TO_OPEN.
     */
    @Override
    public void onStartOpenAnimation() {
        ObjectAnimator ani = ObjectAnimator
                .ofFloat(view_, "translationY", -getSearchPanelClosedHeight(), 0f);
        ani.setDuration(400L);
        ani.setInterpolator(INTERPOLATOR);
        ani.addListener(animatorListener_);
        ani.start();
    }

    /**
     * Slides from 0 up by the closed height while the panel stays visible. It becomes GONE only
     * when the completion enters CLOSED.
     */
    @Override
    public void onStartCloseAnimation() {
        ObjectAnimator ani = ObjectAnimator.ofFloat(view_, "translationY", 0f,
                                                    -getSearchPanelClosedHeight());
        ani.setDuration(400L);
        ani.setInterpolator(INTERPOLATOR);
        ani.addListener(animatorListener_);
        ani.start();
    }

}
