/*
 * Tracks whether the search panel is stopped, open, closed or sliding between the two. It turns
 * open, close, start, stop and animation-complete events into calls on its
 * StoreLocatorSearchPanelAction owner. Each event method records its name in _transition and
 * forwards to the current state object. That state either moves the machine on by calling Exit on
 * the old state, setState, then Entry on the new one, or it falls through to Default. Every state
 * extends StoreLocatorSearchPanelStateMap_Default, whose Default returns silently, so an event a
 * state does not handle is ignored, and stop leads from any state to STOPPED.
 */
package com.dorritor.global.modules.store_locator.search_list.search_panel.fsm;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class StoreLocatorSearchPanelStateMachine extends FSMContext {

    //---------------------------------------------------------------
    // Member methods.
    //

    public StoreLocatorSearchPanelStateMachine(StoreLocatorSearchPanelAction owner) {
        // Starts in STOPPED, whose Entry does nothing. Nothing reaches the owner until start is
        // called.
        super(StoreLocatorSearchPanelStateMap.STOPPED);
        _owner = owner;
    }

    /**
     * With OPEN or CLOSED as initState, the later enterStartState runs that state's Entry, and so
     * calls onShow or onHide on the owner at once.
     */
    public StoreLocatorSearchPanelStateMachine(StoreLocatorSearchPanelAction owner,
                                               StoreLocatorSearchPanelActionState initState) {
        super(initState);
        _owner = owner;
    }

    @Override
    public void enterStartState() {
        // Runs only the current state's Entry, with no Exit and no change of state.
        getState().Entry(this);
    }

    /**
     * Acted on only in OPEN. It goes to ANIMATING_TO_CLOSED when _bool is true, or straight to
     * CLOSED when false. Everywhere else it is ignored.
     */
    public void close(boolean _bool) {
        _transition = "close";
        getState().close(this, _bool);
        _transition = "";
        return;
    }

    /**
     * Acted on only in the two animating states, which finish in OPEN or CLOSED.
     */
    public void notifyAnimationComplete() {
        _transition = "notifyAnimationComplete";
        getState().notifyAnimationComplete(this);
        _transition = "";
        return;
    }

    /**
     * Acted on only in CLOSED. In OPEN or mid-animation it is ignored.
     */
    public void open(boolean _bool) {
        _transition = "open";
        getState().open(this, _bool);
        _transition = "";
        return;
    }

    /**
     * _transition holds the event name only for the length of the dispatch, so getTransition can
     * name it if Default reports an undefined transition.
     */
    public void start() {
        _transition = "start";
        getState().start(this);
        _transition = "";
        return;
    }

    /**
     * Every state except STOPPED inherits the Default-class stop, which enters STOPPED. STOPPED
     * overrides stop to stay where it is.
     */
    public void stop() {
        _transition = "stop";
        getState().stop(this);
        _transition = "";
        return;
    }

    /**
     * Throws StateUndefinedException when there is no current state.
     */
    public StoreLocatorSearchPanelActionState getState()
            throws StateUndefinedException {
        if (_state == null) {
            throw (
                    new StateUndefinedException());
        }
        return ((StoreLocatorSearchPanelActionState) _state);
    }

    //---------------------------------------------------------------
    // Member data.
    //

    transient private StoreLocatorSearchPanelAction _owner;

    /**
     * The owner carries all per-panel data, since the state objects are static singletons shared
     * by every machine. The constructors store the owner unchecked, while setOwner rejects null.
     */
    protected StoreLocatorSearchPanelAction getOwner() {
        return (_owner);
    }

    /**
     * Because _owner is transient, a serialized machine comes back without an owner. This setter
     * is how one is attached again.
     */
    public void setOwner(StoreLocatorSearchPanelAction owner) {
        if (owner == null) {
            throw (new NullPointerException(
                    "null owner"));
        } else {
            _owner = owner;
        }

        return;
    }

    //---------------------------------------------------------------
    // Inner classes.
    //

    //-----------------------------------------------------------
    // Class StoreLocatorSearchPanelStateMap.
    //-----------------------------------------------------------

    abstract static class StoreLocatorSearchPanelStateMap {

        //-------------------------------------------------------
        // Constants.
        //

        public static final StoreLocatorSearchPanelStateMap_STOPPED STOPPED =
                new StoreLocatorSearchPanelStateMap_STOPPED(
                        "StoreLocatorSearchPanelStateMap.STOPPED", 0);
        /**
         * Each state is a single static instance holding only the name and id passed to State. The
         * name is what Default puts in its exception message.
         */
        public static final StoreLocatorSearchPanelStateMap_OPEN OPEN =
                new StoreLocatorSearchPanelStateMap_OPEN(
                        "StoreLocatorSearchPanelStateMap.OPEN", 1);
        public static final StoreLocatorSearchPanelStateMap_CLOSED CLOSED =
                new StoreLocatorSearchPanelStateMap_CLOSED(
                        "StoreLocatorSearchPanelStateMap.CLOSED", 2);
        public static final StoreLocatorSearchPanelStateMap_ANIMATING_TO_OPEN ANIMATING_TO_OPEN =
                new StoreLocatorSearchPanelStateMap_ANIMATING_TO_OPEN(
                "StoreLocatorSearchPanelStateMap.ANIMATING_TO_OPEN", 3);
        public static final StoreLocatorSearchPanelStateMap_ANIMATING_TO_CLOSED ANIMATING_TO_CLOSED =
                new StoreLocatorSearchPanelStateMap_ANIMATING_TO_CLOSED(
                "StoreLocatorSearchPanelStateMap.ANIMATING_TO_CLOSED", 4);
        /**
         * This Default instance is itself a StoreLocatorSearchPanelStateMap_Default, so it
         * inherits the silent Default and the stop-to-STOPPED behaviour.
         */
        private static final StoreLocatorSearchPanelStateMap_Default Default =
                new StoreLocatorSearchPanelStateMap_Default(
                        "StoreLocatorSearchPanelStateMap.Default", -1);
    }

    //-----------------------------------------------------------
    // State StoreLocatorSearchPanelStateMap.STOPPED.
    //-----------------------------------------------------------

    private static final class StoreLocatorSearchPanelStateMap_STOPPED
            extends StoreLocatorSearchPanelStateMap_Default {

        //---------------------------------------------------
        // Member methods.
        //

        private StoreLocatorSearchPanelStateMap_STOPPED(String name, int id) {
            super(name, id);
        }

        /**
         * Chooses the first real state from the owner's flag. For example, a controller built with
         * searchBoxHidden true enters CLOSED, whose Entry sets the flag to true again and makes
         * the panel GONE. With false, the machine enters OPEN and the panel becomes VISIBLE.
         */
        @Override
        protected void start(StoreLocatorSearchPanelStateMachine context) {
            StoreLocatorSearchPanelAction ctxt = context.getOwner();

            if (ctxt.isSearchBoxHidden()) {
                context.getState().Exit(context);
                context.setState(StoreLocatorSearchPanelStateMap.CLOSED);
                context.getState().Entry(context);
            } else {
                context.getState().Exit(context);
                context.setState(StoreLocatorSearchPanelStateMap.OPEN);
                context.getState().Entry(context);
            }

            return;
        }

        /**
         * Overrides the inherited stop so that stopping an already stopped machine does not
         * re-enter STOPPED.
         */
        @Override
        protected void stop(StoreLocatorSearchPanelStateMachine context) {
            return;
        }
    }

    //-----------------------------------------------------------
    // State StoreLocatorSearchPanelStateMap.OPEN.
    //-----------------------------------------------------------

    private static final class StoreLocatorSearchPanelStateMap_OPEN
            extends StoreLocatorSearchPanelStateMap_Default {

        //---------------------------------------------------
        // Member methods.
        //

        private StoreLocatorSearchPanelStateMap_OPEN(String name, int id) {
            super(name, id);
        }

        /**
         * Every arrival in OPEN, whether from start, a non-animated open or a finished slide-in,
         * sets the flag to false and makes the panel VISIBLE.
         */
        @Override
        protected void Entry(StoreLocatorSearchPanelStateMachine context) {
            StoreLocatorSearchPanelAction ctxt = context.getOwner();
            ctxt.setSearchBoxHidden(false);
            ctxt.onShow();
            return;
        }

        /**
         * Animated closes go through ANIMATING_TO_CLOSED, whose Entry starts the slide-up.
         * Non-animated closes go straight to CLOSED and hide the panel at once.
         */
        @Override
        protected void close(StoreLocatorSearchPanelStateMachine context, boolean animate) {
            if (animate) {
                context.getState().Exit(context);
                context.setState(StoreLocatorSearchPanelStateMap.ANIMATING_TO_CLOSED);
                context.getState().Entry(context);
            } else {
                context.getState().Exit(context);
                context.setState(StoreLocatorSearchPanelStateMap.CLOSED);
                context.getState().Entry(context);
            }

            return;
        }
    }

    //-----------------------------------------------------------
    // State StoreLocatorSearchPanelStateMap.CLOSED.
    //-----------------------------------------------------------

    private static final class StoreLocatorSearchPanelStateMap_CLOSED
            extends StoreLocatorSearchPanelStateMap_Default {

        //---------------------------------------------------
        // Member methods.
        //

        private StoreLocatorSearchPanelStateMap_CLOSED(String name, int id) {
            super(name, id);
        }

        /**
         * Every arrival in CLOSED sets the flag to true, makes the panel GONE and clears view
         * animations.
         */
        @Override
        protected void Entry(StoreLocatorSearchPanelStateMachine context) {
            StoreLocatorSearchPanelAction ctxt = context.getOwner();
            ctxt.setSearchBoxHidden(true);
            ctxt.onHide();
        }

        /**
         * An animated open first marks the panel shown and makes it visible, and only then enters
         * ANIMATING_TO_OPEN to slide it in. This ordering keeps the panel visible for the whole
         * slide, and the flag already reads false during it.
         */
        @Override
        protected void open(StoreLocatorSearchPanelStateMachine context, boolean animate) {
            StoreLocatorSearchPanelAction ctxt = context.getOwner();

            if (animate) {
                context.getState().Exit(context);
                // The state is cleared before the owner actions run. The finally block below then
                // sets ANIMATING_TO_OPEN and runs its Entry, even if setSearchBoxHidden or onShow
                // throws.
                context.clearState();

                try {
                    ctxt.setSearchBoxHidden(false);
                    ctxt.onShow();
                } finally {
                    context.setState(StoreLocatorSearchPanelStateMap.ANIMATING_TO_OPEN);
                    context.getState().Entry(context);
                }
            } else {
                context.getState().Exit(context);
                context.setState(StoreLocatorSearchPanelStateMap.OPEN);
                context.getState().Entry(context);
            }

            return;
        }
    }

    //-----------------------------------------------------------
    // State StoreLocatorSearchPanelStateMap.ANIMATING_TO_OPEN.
    //-----------------------------------------------------------

    private static final class StoreLocatorSearchPanelStateMap_ANIMATING_TO_OPEN
            extends StoreLocatorSearchPanelStateMap_Default {

        //---------------------------------------------------
        // Member methods.
        //

        private StoreLocatorSearchPanelStateMap_ANIMATING_TO_OPEN(String name, int id) {
            super(name, id);
        }

        /**
         * Starts the slide-in and stays in this state until notifyAnimationComplete arrives. Open
         * and close received meanwhile are ignored.
         */
        @Override
        protected void Entry(StoreLocatorSearchPanelStateMachine context) {
            StoreLocatorSearchPanelAction ctxt = context.getOwner();
            ctxt.onStartOpenAnimation();
            return;
        }

        /**
         * Entering OPEN sets the flag to false and calls onShow again, which the panel already
         * satisfies.
         */
        @Override
        protected void notifyAnimationComplete(StoreLocatorSearchPanelStateMachine context) {
            context.getState().Exit(context);
            context.setState(StoreLocatorSearchPanelStateMap.OPEN);
            context.getState().Entry(context);

            return;
        }
    }

    //-----------------------------------------------------------
    // State StoreLocatorSearchPanelStateMap.ANIMATING_TO_CLOSED.
    //-----------------------------------------------------------

    private static final class StoreLocatorSearchPanelStateMap_ANIMATING_TO_CLOSED
            extends StoreLocatorSearchPanelStateMap_Default {

        //---------------------------------------------------
        // Member methods.
        //

        private StoreLocatorSearchPanelStateMap_ANIMATING_TO_CLOSED(String name, int id) {
            super(name, id);
        }

        /**
         * Starts the slide-up while the panel stays visible. The flag stays false until CLOSED is
         * entered.
         */
        @Override
        protected void Entry(StoreLocatorSearchPanelStateMachine context) {
            StoreLocatorSearchPanelAction ctxt = context.getOwner();
            ctxt.onStartCloseAnimation();
            return;
        }

        /**
         * Only this completion makes the panel GONE after an animated close, through CLOSED's
         * Entry.
         */
        @Override
        protected void notifyAnimationComplete(StoreLocatorSearchPanelStateMachine context) {
            context.getState().Exit(context);
            context.setState(StoreLocatorSearchPanelStateMap.CLOSED);
            context.getState().Entry(context);

            return;
        }
    }

    //-----------------------------------------------------------
    // State StoreLocatorSearchPanelStateMap.Default.
    //-----------------------------------------------------------

    protected static class StoreLocatorSearchPanelStateMap_Default
            extends StoreLocatorSearchPanelStateMachine.StoreLocatorSearchPanelActionState {

        //---------------------------------------------------
        // Member methods.
        //

        protected StoreLocatorSearchPanelStateMap_Default(String name, int id) {
            super(name, id);
        }

        /**
         * Gives every state that extends this class a way to STOPPED. Any Exit runs first, and
         * that Exit is the inherited no-op in every shown state.
         */
        @Override
        protected void stop(StoreLocatorSearchPanelStateMachine context) {
            context.getState().Exit(context);
            context.setState(StoreLocatorSearchPanelStateMap.STOPPED);
            context.getState().Entry(context);

            return;
        }

        /**
         * Replaces the throwing Default of the base class. Because each state extends this class,
         * an unhandled event returns without effect.
         */
        @Override
        protected void Default(StoreLocatorSearchPanelStateMachine context) {
            return;
        }
    }

    //-----------------------------------------------------------
    // Class StoreLocatorSearchPanelActionState.
    //-----------------------------------------------------------

    public abstract static class StoreLocatorSearchPanelActionState
            extends State {

        //---------------------------------------------------
        // Member methods.
        //

        protected StoreLocatorSearchPanelActionState(String name, int id) {
            super(name, id);
        }

        /**
         * No shown state overrides Exit, so each transition's Exit call does nothing.
         */
        protected void Entry(StoreLocatorSearchPanelStateMachine context) {
            return;
        }

        protected void Exit(StoreLocatorSearchPanelStateMachine context) {
            return;
        }

        /**
         * Each event hook routes to Default by dynamic dispatch, so the subclass override of
         * Default decides whether an unhandled event is ignored or throws.
         */
        protected void close(StoreLocatorSearchPanelStateMachine context, boolean animate) {
            Default(context);

            return;
        }

        protected void notifyAnimationComplete(StoreLocatorSearchPanelStateMachine context) {
            Default(context);

            return;
        }

        protected void open(StoreLocatorSearchPanelStateMachine context, boolean animate) {
            Default(context);

            return;
        }

        protected void start(StoreLocatorSearchPanelStateMachine context) {
            Default(context);

            return;
        }

        protected void stop(StoreLocatorSearchPanelStateMachine context) {
            Default(context);

            return;
        }

        /**
         * Builds its message from the current state's name and the _transition value set by the
         * event method. This throw runs only for a state that does not override Default.
         */
        protected void Default(StoreLocatorSearchPanelStateMachine context) {
            throw (
                    new TransitionUndefinedException(
                            "State: " +
                                    context.getState().getName() +
                                    ", Transition: " +
                                    context.getTransition()));
        }
    }
}
