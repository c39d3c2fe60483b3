/*
 * Drives a navigation bar through a four-state cycle: hide takes SHOWN to ANIMATING_TO_HIDE,
 * notifyAnimationComplete then reaches HIDDEN, show takes HIDDEN to ANIMATING_TO_SHOW, and
 * notifyAnimationComplete returns to SHOWN. Each public event method records its name and
 * dispatches to the current state object. That state runs its Exit, swaps in the next state and
 * runs the new Entry, which calls the owner's NavigationBarAction methods. Events a state does not
 * handle reach the empty NavigationBarStateMap_Default.Default and are ignored, so show while
 * SHOWN does nothing.
 */
package com.dorritor.global.fsm;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class NavigationBarFsm extends FSMContext {

    /**
     * Starts in SHOWN without running its Entry, so the spacer is not shown until enterStartState
     * is called; the owner is not null-checked here.
     */
    public NavigationBarFsm(final NavigationBarAction owner) {
        super(NavigationBarStateMap.SHOWN);
        _owner = owner;
    }

    /**
     * Lets a caller start in any state; that state's Entry also waits for enterStartState.
     */
    public NavigationBarFsm(final NavigationBarAction owner, final NavigationBarActionState initState) {
        super(initState);
        _owner = owner;
    }

    /**
     * Runs the current state's Entry once; the constructors do not, so call this after
     * construction and before sending events.
     */
    public void enterStartState() {
        getState().Entry(this);
    }

    /**
     * Only SHOWN handles hide; in every other state the empty Default ignores it.
     */
    public void hide() {
        // _transition holds the event name while it is dispatched so getTransition can report it,
        // and is reset to empty afterward.
        _transition = "hide";
        getState().hide(this);
        _transition = "";
    }

    /**
     * Handled only in the two animating states, moving ANIMATING_TO_HIDE to HIDDEN and
     * ANIMATING_TO_SHOW to SHOWN; in SHOWN or HIDDEN it is ignored.
     */
    public void notifyAnimationComplete() {
        _transition = "notifyAnimationComplete";
        getState().notifyAnimationComplete(this);
        _transition = "";
    }

    /**
     * Only HIDDEN handles show, so calling it during the hide animation is ignored and the hide
     * runs to completion.
     */
    public void show() {
        _transition = "show";
        getState().show(this);
        _transition = "";
    }

    /**
     * Throws StateUndefinedException when no state is set, otherwise narrows the stored state to
     * this machine's state type.
     */
    public NavigationBarActionState getState() {
        if (_state == null) {
            throw (new StateUndefinedException());
        }

        return ((NavigationBarActionState) _state);
    }

    protected NavigationBarAction getOwner() {
        return (_owner);
    }

    /**
     * Unlike the constructors, this rejects a null owner, since the Entry and Exit actions call
     * methods on it.
     */
    public void setOwner(final NavigationBarAction owner) {
        if (owner == null) {
            throw (new NullPointerException(
                    "null owner"));
        }

        _owner = owner;
    }

    /**
     * Transient, so Java serialization of this context leaves the owner out.
     */
    transient private NavigationBarAction _owner;

    /**
     * Holds the singleton state objects; ids 0 to 3 are the reachable states, and -1 marks the
     * shared Default base.
     */
    abstract static class NavigationBarStateMap {

        // Static Variables
        public final static NavigationBarStateMap_SHOWN SHOWN
                = new NavigationBarStateMap_SHOWN("NavigationBarStateMap.SHOWN", 0);
        public final static NavigationBarStateMap_ANIMATING_TO_HIDE ANIMATING_TO_HIDE
                = new NavigationBarStateMap_ANIMATING_TO_HIDE("NavigationBarStateMap.ANIMATING_TO_HIDE", 1);
        public final static NavigationBarStateMap_HIDDEN HIDDEN
                = new NavigationBarStateMap_HIDDEN("NavigationBarStateMap.HIDDEN", 2);
        public final static NavigationBarStateMap_ANIMATING_TO_SHOW ANIMATING_TO_SHOW
                = new NavigationBarStateMap_ANIMATING_TO_SHOW("NavigationBarStateMap.ANIMATING_TO_SHOW", 3);

        // Statics
        private static final NavigationBarStateMap_Default Default
                = new NavigationBarStateMap_Default("NavigationBarStateMap.Default", -1);
    }

    /**
     * Base of every state here; its empty Default replaces the throwing one in
     * NavigationBarActionState, so unhandled events are no-ops.
     */
    protected static class NavigationBarStateMap_Default extends NavigationBarActionState {

        protected NavigationBarStateMap_Default(final String name, final int id) {
            super(name, id);
        }

        protected void Default(final NavigationBarFsm context) {
        }
    }

    private final static class NavigationBarStateMap_SHOWN
            extends NavigationBarStateMap_Default {

        private NavigationBarStateMap_SHOWN(final String name, final int id) {
            super(name, id);
        }

        /**
         * The spacer is made visible on entering SHOWN and hidden on leaving it, so its visibility
         * follows this state.
         */
        protected void Entry(final NavigationBarFsm context) {
            final NavigationBarAction ctxt = context.getOwner();

            ctxt.setSpacerVisible(true);
        }

        protected void Exit(final NavigationBarFsm context) {
            final NavigationBarAction ctxt = context.getOwner();

            ctxt.setSpacerVisible(false);
        }

        /**
         * Exit runs before setState, so the spacer is hidden before the new state's Entry starts
         * the hide animation.
         */
        protected void hide(final NavigationBarFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarStateMap.ANIMATING_TO_HIDE);
            context.getState().Entry(context);
            return;
        }
    }

    private final static class NavigationBarStateMap_ANIMATING_TO_HIDE
            extends NavigationBarStateMap_Default {

        private NavigationBarStateMap_ANIMATING_TO_HIDE(final String name, final int id) {
            super(name, id);
        }

        /**
         * Starts the animation; only notifyAnimationComplete leaves this state, so the owner must
         * report when the animation ends.
         */
        protected void Entry(final NavigationBarFsm context) {
            final NavigationBarAction ctxt = context.getOwner();

            ctxt.startAnimationToHide();
        }

        protected void notifyAnimationComplete(final NavigationBarFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarStateMap.HIDDEN);
            context.getState().Entry(context);
            return;
        }
    }

    private final static class NavigationBarStateMap_HIDDEN
            extends NavigationBarStateMap_Default {

        private NavigationBarStateMap_HIDDEN(final String name, final int id) {
            super(name, id);
        }

        /**
         * HIDDEN has no Entry or Exit; show is the only event that leaves it.
         */
        protected void show(final NavigationBarFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarStateMap.ANIMATING_TO_SHOW);
            context.getState().Entry(context);
            return;
        }
    }

    private final static class NavigationBarStateMap_ANIMATING_TO_SHOW
            extends NavigationBarStateMap_Default {

        private NavigationBarStateMap_ANIMATING_TO_SHOW(final String name, final int id) {
            super(name, id);
        }

        /**
         * As with hiding, only notifyAnimationComplete moves on from here.
         */
        protected void Entry(final NavigationBarFsm context) {
            final NavigationBarAction ctxt = context.getOwner();

            ctxt.startAnimationToShow();
        }

        /**
         * Entering SHOWN makes the spacer visible again, which closes the cycle.
         */
        protected void notifyAnimationComplete(final NavigationBarFsm context) {
            context.getState().Exit(context);
            context.setState(NavigationBarStateMap.SHOWN);
            context.getState().Entry(context);
            return;
        }
    }

    /**
     * Declares every event as a call to Default, and Default as throwing
     * TransitionUndefinedException naming the state and event; the states shown here inherit the
     * empty override instead.
     */
    public abstract static class NavigationBarActionState extends State {

        protected NavigationBarActionState(final String name, final int id) {
            super(name, id);
        }

        protected void Entry(final NavigationBarFsm context) {
        }

        protected void Exit(final NavigationBarFsm context) {
        }

        protected void hide(final NavigationBarFsm context) {
            Default(context);
        }

        protected void notifyAnimationComplete(final NavigationBarFsm context) {
            Default(context);
        }

        protected void show(final NavigationBarFsm context) {
            Default(context);
        }

        protected void Default(final NavigationBarFsm context) {
            throw (new TransitionUndefinedException("State: " + context.getState().getName()
                    + ", Transition: " + context.getTransition()));
        }
    }
}
