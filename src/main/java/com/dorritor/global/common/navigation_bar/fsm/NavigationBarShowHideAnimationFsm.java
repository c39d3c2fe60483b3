/*
 * Runs the navigation bar's show/hide behaviour as a four-state machine (SHOWN, ANIMATING_TO_HIDE,
 * HIDDEN, ANIMATING_TO_SHOW) and turns each change into calls on an owner implementing
 * NavigationBarShowHideAnimationAction. Each public event method stores its name in _transition,
 * hands the call to the current state object and then clears the name. A state change always runs
 * the old state's Exit, then setState, then the new state's Entry, so the owner's callbacks come
 * in that order. All four states extend NavigationBarShowHideAnimationStateMap_Default, whose
 * Default returns quietly, so an event a state does not handle is ignored rather than thrown.
 */
package com.dorritor.global.common.navigation_bar.fsm;

import statemap.FSMContext;

public class NavigationBarShowHideAnimationFsm extends FSMContext {

    /**
     * Starts in SHOWN but does not run SHOWN's Entry; call enterStartState afterwards if the owner
     * should get setBodyShrunken(true) and configureFooterViewVisibility at startup.
     */
    public NavigationBarShowHideAnimationFsm(final NavigationBarShowHideAnimationAction owner) {
        super(NavigationBarShowHideAnimationStateMap.SHOWN);

        _owner = owner;
    }

    /**
     * Lets a caller start from any state, for example HIDDEN when the bar should begin invisible.
     */
    public NavigationBarShowHideAnimationFsm(final NavigationBarShowHideAnimationAction owner, final NavigationBarShowHideAnimationActionState state) {
        super(state);

        _owner = owner;
    }

    /**
     * Runs only the current state's Entry, with no Exit and no state change, so calling it twice
     * repeats the Entry callbacks.
     */
    public void enterStartState() {
        getState().Entry(this);
        return;
    }

    /**
     * Only SHOWN handles this event; in every other state it is ignored, so the footer is
     * configured only while the bar is fully shown.
     */
    public void configureFooterViewVisibility() {
        _transition = "configureFooterViewVisibility";
        getState().configureFooterViewVisibility(this);
        _transition = "";
        return;
    }

    /**
     * Only SHOWN handles hide, moving to ANIMATING_TO_HIDE; a hide during the opening animation or
     * while already hidden is ignored.
     */
    public void hide() {
        _transition = "hide";
        getState().hide(this);
        _transition = "";
        return;
    }

    /**
     * Jumps to HIDDEN from any state except HIDDEN itself, where it is a no-op; from an animating
     * state the Exit first clears the running animation.
     */
    public void hideWithoutAnimation() {
        _transition = "hideWithoutAnimation";
        getState().hideWithoutAnimation(this);
        _transition = "";
        return;
    }

    /**
     * The owner calls this when its animation ends; only the two animating states react, finishing
     * in SHOWN or HIDDEN, and a late notification in a settled state is ignored.
     */
    public void notifyAnimationComplete() {
        _transition = "notifyAnimationComplete";
        getState().notifyAnimationComplete(this);
        _transition = "";
        return;
    }

    /**
     * Only HIDDEN handles show, moving to ANIMATING_TO_SHOW; in other states it is ignored.
     */
    public void show() {
        _transition = "show";
        getState().show(this);
        _transition = "";
        return;
    }

    /**
     * Jumps to SHOWN from any state except SHOWN itself, where it is a no-op.
     */
    public void showWithoutAnimation() {
        _transition = "showWithoutAnimation";
        getState().showWithoutAnimation(this);
        _transition = "";
        return;
    }

    /**
     * Flips directly between SHOWN and HIDDEN without an animation; during either animation it is
     * ignored.
     */
    public void toggle() {
        _transition = "toggle";
        getState().toggle(this);
        _transition = "";
        return;
    }

    /**
     * Throws while no state is set, which is the case inside SHOWN's configureFooterViewVisibility
     * callback after clearState, so an event fired from that callback fails here.
     */
    public NavigationBarShowHideAnimationActionState getState()
            throws
            statemap.StateUndefinedException {
        if (_state == null) {
            throw (
                    new statemap.StateUndefinedException());
        }

        return ((NavigationBarShowHideAnimationActionState) _state);
    }

    /**
     * State objects are shared singletons with no reference to an owner, so they reach the owner
     * through the context passed to each handler.
     */
    protected NavigationBarShowHideAnimationAction getOwner() {
        return (_owner);
    }

    /**
     * Rejects null because every state's Entry and Exit call methods on the owner without checking
     * it.
     */
    public void setOwner(final NavigationBarShowHideAnimationAction owner) {
        if (owner == null) {
            throw (
                    new NullPointerException(
                            "null owner"));
        } else {
            _owner = owner;
        }

        return;
    }

    /**
     * Holds one static instance per state; these are shared by all machines, so state classes must
     * keep no per-machine data and take everything from the context argument.
     */
    abstract static class NavigationBarShowHideAnimationStateMap {

        public static final NavigationBarShowHideAnimationStateMap_SHOWN SHOWN = new NavigationBarShowHideAnimationStateMap_SHOWN("NavigationBarShowHideAnimationStateMap.SHOWN", 0);
        public static final NavigationBarShowHideAnimationStateMap_ANIMATING_TO_HIDE ANIMATING_TO_HIDE = new NavigationBarShowHideAnimationStateMap_ANIMATING_TO_HIDE("NavigationBarShowHideAnimationStateMap.ANIMATING_TO_HIDE", 1);
        public static final NavigationBarShowHideAnimationStateMap_HIDDEN HIDDEN = new NavigationBarShowHideAnimationStateMap_HIDDEN("NavigationBarShowHideAnimationStateMap.HIDDEN", 2);
        public static final NavigationBarShowHideAnimationStateMap_ANIMATING_TO_SHOW ANIMATING_TO_SHOW = new NavigationBarShowHideAnimationStateMap_ANIMATING_TO_SHOW("NavigationBarShowHideAnimationStateMap.ANIMATING_TO_SHOW", 3);
        private static final NavigationBarShowHideAnimationStateMap_Default Default = new NavigationBarShowHideAnimationStateMap_Default("NavigationBarShowHideAnimationStateMap.Default", -1);
    }

    /**
     * Entered only from HIDDEN via show, whose Exit has already made the bar visible before the
     * opening animation starts.
     */
    private static final class NavigationBarShowHideAnimationStateMap_ANIMATING_TO_SHOW extends NavigationBarShowHideAnimationStateMap_Default {

        private NavigationBarShowHideAnimationStateMap_ANIMATING_TO_SHOW(final String name, final int id) {
            super(name, id);
        }

        @Override
        protected void Entry(final NavigationBarShowHideAnimationFsm context) {
            final NavigationBarShowHideAnimationAction ctxt = context.getOwner();
            ctxt.startOpenAnimation();
            ctxt.onAnimationStart();

            return;
        }

        /**
         * Runs on any way out, including showWithoutAnimation or hideWithoutAnimation in the
         * middle of the animation, so the animation is always cleared and onAnimationComplete
         * always fires.
         */
        @Override
        protected void Exit(final NavigationBarShowHideAnimationFsm context) {
            final NavigationBarShowHideAnimationAction ctxt = context.getOwner();
            ctxt.clearAnimation();
            ctxt.onAnimationComplete();

            return;
        }

        /**
         * Owner callbacks in order: clearAnimation, onAnimationComplete, then SHOWN's
         * setBodyShrunken(true) and configureFooterViewVisibility.
         */
        @Override
        protected void notifyAnimationComplete(final NavigationBarShowHideAnimationFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarShowHideAnimationStateMap.SHOWN);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * Entered only from SHOWN via hide, whose Exit has already called setBodyShrunken(false)
     * before the closing animation starts.
     */
    private static final class NavigationBarShowHideAnimationStateMap_ANIMATING_TO_HIDE extends NavigationBarShowHideAnimationStateMap_Default {

        private NavigationBarShowHideAnimationStateMap_ANIMATING_TO_HIDE(final String name, final int id) {
            super(name, id);
        }

        @Override
        protected void Entry(final NavigationBarShowHideAnimationFsm context) {
            final NavigationBarShowHideAnimationAction ctxt = context.getOwner();
            ctxt.startCloseAnimation();
            ctxt.onAnimationStart();

            return;
        }

        @Override
        protected void Exit(final NavigationBarShowHideAnimationFsm context) {
            final NavigationBarShowHideAnimationAction ctxt = context.getOwner();
            ctxt.clearAnimation();
            ctxt.onAnimationComplete();

            return;
        }

        /**
         * Owner callbacks in order: clearAnimation, onAnimationComplete, then HIDDEN's
         * setNavigationBarVisible(false).
         */
        @Override
        protected void notifyAnimationComplete(final NavigationBarShowHideAnimationFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarShowHideAnimationStateMap.HIDDEN);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * Keeps the bar invisible only while in this state; leaving by any transition makes it visible
     * before the next state's Entry runs.
     */
    private static final class NavigationBarShowHideAnimationStateMap_HIDDEN extends NavigationBarShowHideAnimationStateMap_Default {

        private NavigationBarShowHideAnimationStateMap_HIDDEN(final String name, final int id) {
            super(name, id);
        }

        @Override
        protected void Entry(final NavigationBarShowHideAnimationFsm context) {
            final NavigationBarShowHideAnimationAction ctxt = context.getOwner();
            ctxt.setNavigationBarVisible(false);

            return;
        }

        @Override
        protected void Exit(final NavigationBarShowHideAnimationFsm context) {
            final NavigationBarShowHideAnimationAction ctxt = context.getOwner();
            ctxt.setNavigationBarVisible(true);

            return;
        }

        /**
         * Overridden as a no-op so the inherited fallback does not run Exit and Entry here, which
         * would set the bar visible and then invisible again.
         */
        @Override
        protected void hideWithoutAnimation(final NavigationBarShowHideAnimationFsm context) {
            return;
        }

        @Override
        protected void show(final NavigationBarShowHideAnimationFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarShowHideAnimationStateMap.ANIMATING_TO_SHOW);
            context.getState().Entry(context);

            return;
        }

        /**
         * Skips the opening animation: the owner gets setNavigationBarVisible(true), then
         * setBodyShrunken(true) and configureFooterViewVisibility.
         */
        @Override
        protected void toggle(final NavigationBarShowHideAnimationFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarShowHideAnimationStateMap.SHOWN);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * The resting state with the bar shown and the body shrunken; Entry and Exit switch the shrink
     * on and off around it.
     */
    private static final class NavigationBarShowHideAnimationStateMap_SHOWN extends NavigationBarShowHideAnimationStateMap_Default {

        private NavigationBarShowHideAnimationStateMap_SHOWN(final String name,
                                                             final int id) {
            super(name, id);
        }

        @Override
        protected void Entry(final NavigationBarShowHideAnimationFsm context) {
            final NavigationBarShowHideAnimationAction ctxt = context.getOwner();
            ctxt.setBodyShrunken(true);
            ctxt.configureFooterViewVisibility();

            return;
        }

        @Override
        protected void Exit(final NavigationBarShowHideAnimationFsm context) {
            context.getOwner().setBodyShrunken(false);
        }

        /**
         * Calls the owner without leaving SHOWN, so neither Exit nor Entry runs.
         */
        @Override
        protected void configureFooterViewVisibility(NavigationBarShowHideAnimationFsm context) {
            final NavigationBarShowHideAnimationAction ctxt = context.getOwner();
            // Saves the current state so it can be put back after the owner call.
            final NavigationBarShowHideAnimationActionState endState = context.getState();

            // While the state is cleared, any event the owner fires from its callback fails in
            // getState instead of re-entering the machine.
            context.clearState();
            try {
                ctxt.configureFooterViewVisibility();
            } finally {
                context.setState(endState);
            }

            return;
        }

        @Override
        protected void hide(final NavigationBarShowHideAnimationFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarShowHideAnimationStateMap.ANIMATING_TO_HIDE);
            context.getState().Entry(context);

            return;
        }

        /**
         * Overridden as a no-op so the fallback does not run Exit and Entry, which would unshrink
         * and then reshrink the body.
         */
        @Override
        protected void showWithoutAnimation(final NavigationBarShowHideAnimationFsm context) {
            return;
        }

        /**
         * Hides at once: the owner gets setBodyShrunken(false), then
         * setNavigationBarVisible(false), with no animation callbacks.
         */
        @Override
        protected void toggle(final NavigationBarShowHideAnimationFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarShowHideAnimationStateMap.HIDDEN);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * Holds the fallbacks shared by the four states: the two without-animation events jump
     * straight to their target, and Default ignores unhandled events where the base class throws.
     */
    protected static class NavigationBarShowHideAnimationStateMap_Default extends NavigationBarShowHideAnimationActionState {

        protected NavigationBarShowHideAnimationStateMap_Default(final String name, final int id) {
            super(name, id);
        }

        protected void showWithoutAnimation(final NavigationBarShowHideAnimationFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarShowHideAnimationStateMap.SHOWN);
            context.getState().Entry(context);

            return;
        }

        protected void hideWithoutAnimation(final NavigationBarShowHideAnimationFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarShowHideAnimationStateMap.HIDDEN);
            context.getState().Entry(context);

            return;
        }

        protected void Default(final NavigationBarShowHideAnimationFsm context) {
            return;
        }
    }

    /**
     * Base for all states: Entry and Exit do nothing, and each event goes to Default, which throws
     * with the state name and the stored transition name unless a subclass overrides it.
     */
    public abstract static class NavigationBarShowHideAnimationActionState extends statemap.State {

        protected NavigationBarShowHideAnimationActionState(final String name, final int id) {
            super(name, id);
        }

        protected void Entry(final NavigationBarShowHideAnimationFsm context) {
            return;
        }

        protected void Exit(final NavigationBarShowHideAnimationFsm context) {
            return;
        }

        protected void configureFooterViewVisibility(NavigationBarShowHideAnimationFsm context) {
            Default(context);
        }

        protected void hide(final NavigationBarShowHideAnimationFsm context) {
            Default(context);

            return;
        }

        protected void hideWithoutAnimation(final NavigationBarShowHideAnimationFsm context) {
            Default(context);

            return;
        }

        protected void notifyAnimationComplete(final NavigationBarShowHideAnimationFsm context) {
            Default(context);

            return;
        }

        protected void show(final NavigationBarShowHideAnimationFsm context) {
            Default(context);

            return;
        }

        protected void showWithoutAnimation(final NavigationBarShowHideAnimationFsm context) {
            Default(context);

            return;
        }

        protected void toggle(final NavigationBarShowHideAnimationFsm context) {
            Default(context);

            return;
        }

        protected void Default(final NavigationBarShowHideAnimationFsm context) {
            throw (
                    new statemap.TransitionUndefinedException(
                            "State: " + context.getState().getName() +
                                    ", Transition: " + context.getTransition()));
        }
    }

    /**
     * Transient, so it is not serialized with the machine and is null after deserialization until
     * setOwner is called.
     */
    private transient NavigationBarShowHideAnimationAction _owner;
}
