/*
 * Finite state machine in the statemap FSMContext style that sequences connecting the location
 * client, requesting one update, and then delivering the fix or falling back on timeout. Each
 * public event method records its own name, then dispatches to the current state object. That
 * object either ignores the event or runs Exit on the old state, switches state and runs Entry on
 * the new one. Side effects go through the GeolocationAction owner, so the machine itself holds no
 * location data. The constructor sets the stopped state without running its entry action;
 * enterStartState must be called for that.
 */
package com.dorritor.global.geolocation.fsm;

import android.location.Location;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

/**
 * Keeps the current state in the inherited _state field. Each state object is a shared static
 * singleton, so per-machine data lives only in the owner.
 */
public class GeolocationStateMachine extends FSMContext {
//---------------------------------------------------------------
// Member methods.
//

    public GeolocationStateMachine(GeolocationAction owner) {
        // Starts in STOPPED; no entry action runs until enterStartState is called.
        super(GeolocationStateMap.STOPPED);

        _owner = owner;
    }

    /**
     * Lets any state be the starting point, again without running its Entry.
     */
    public GeolocationStateMachine(GeolocationAction owner, GeolocationActionState initState) {
        super(initState);

        _owner = owner;
    }

    /**
     * Runs the current state's Entry; for STOPPED that is the owner's disconnect.
     */
    public void enterStartState() {
        getState().Entry(this);
    }

    public void notifyConnected() {
        // The event name is held only during dispatch, so the fallback Default can report it
        // through getTransition.
        _transition = "notifyConnected";
        getState().notifyConnected(this);
        _transition = "";
        return;
    }

    public void notifyDisabled() {
        _transition = "notifyDisabled";
        getState().notifyDisabled(this);
        _transition = "";
        return;
    }

    public void notifyEnabled() {
        _transition = "notifyEnabled";
        getState().notifyEnabled(this);
        _transition = "";
        return;
    }

    public void notifyError() {
        _transition = "notifyError";
        getState().notifyError(this);
        _transition = "";
        return;
    }

    public void notifyTimeout() {
        _transition = "notifyTimeout";
        getState().notifyTimeout(this);
        _transition = "";
        return;
    }

    public void receiveLocation(Location location) {
        _transition = "receiveLocation";
        getState().receiveLocation(this, location);
        _transition = "";
        return;
    }

    public void requestUpdate() {
        _transition = "requestUpdate";
        getState().requestUpdate(this);
        _transition = "";
        return;
    }

    public void start() {
        _transition = "start";
        getState().start(this);
        _transition = "";
        return;
    }

    public void stop() {
        _transition = "stop";
        getState().stop(this);
        _transition = "";
        return;
    }

    /**
     * Throws StateUndefinedException while no state is set, which is the case between clearState
     * and the finally block in the requesting state's handlers.
     */
    public GeolocationActionState getState() throws StateUndefinedException {
        if (_state == null) {
            throw(
                    new StateUndefinedException());
        }
        return ((GeolocationActionState) _state);
    }

    protected GeolocationAction getOwner() {
        return (_owner);
    }

    /**
     * Rejects null so that state actions, which use getOwner without checking it, are not handed
     * null through this setter.
     */
    public void setOwner(GeolocationAction owner) {
        if (owner == null) {
            throw (new NullPointerException(
                    "null owner"));
        } else {
            _owner = owner;
        }

        return;
    }

//---------------------------------------------------------------
// Member data.
//

    transient private GeolocationAction _owner;

//---------------------------------------------------------------
// Inner classes.
//

    abstract static class GeolocationStateMap {
        //-----------------------------------------------------------
        // Constants.
        //

        public static final GeolocationStateMap_STOPPED STOPPED = new GeolocationStateMap_STOPPED("GeolocationStateMap.STOPPED", 0);
        /**
         * Ids 0 to 5 identify the six states; Default uses -1 and is never passed to setState.
         */
        public static final GeolocationStateMap_CONNECTING CONNECTING = new GeolocationStateMap_CONNECTING("GeolocationStateMap.CONNECTING", 1);
        public static final GeolocationStateMap_READY READY = new GeolocationStateMap_READY("GeolocationStateMap.READY", 2);
        public static final GeolocationStateMap_REQUESTING REQUESTING = new GeolocationStateMap_REQUESTING("GeolocationStateMap.REQUESTING", 3);
        public static final GeolocationStateMap_ERROR ERROR = new GeolocationStateMap_ERROR("GeolocationStateMap.ERROR", 4);
        public static final GeolocationStateMap_DISABLED DISABLED = new GeolocationStateMap_DISABLED("GeolocationStateMap.DISABLED", 5);
        private static final GeolocationStateMap_Default Default =
                new GeolocationStateMap_Default("GeolocationStateMap.Default", -1);
    }

    /**
     * Base for all states: Entry and Exit do nothing, and every event goes to Default, which
     * throws TransitionUndefinedException naming the state and the event.
     */
    public static abstract class GeolocationActionState extends State {
        //-----------------------------------------------------------
        // Member methods.
        //

        protected GeolocationActionState(String name, int id) {
            super(name, id);
            return;
        }

        protected void Entry(GeolocationStateMachine context) {
            return;
        }

        protected void Exit(GeolocationStateMachine context) {
            return;
        }

        protected void notifyConnected(GeolocationStateMachine context) {
            Default(context);
            return;
        }

        protected void notifyDisabled(GeolocationStateMachine context) {
            Default(context);
            return;
        }

        protected void notifyEnabled(GeolocationStateMachine context) {
            Default(context);
            return;
        }

        protected void notifyError(GeolocationStateMachine context) {
            Default(context);
            return;
        }

        protected void notifyTimeout(GeolocationStateMachine context) {
            Default(context);
            return;
        }

        protected void receiveLocation(GeolocationStateMachine context, Location location) {
            Default(context);
            return;
        }

        protected void requestUpdate(GeolocationStateMachine context) {
            Default(context);
            return;
        }

        protected void start(GeolocationStateMachine context) {
            Default(context);
            return;
        }

        protected void stop(GeolocationStateMachine context) {
            Default(context);
            return;
        }

        /**
         * Fallback for unhandled events. GeolocationStateMap_Default overrides it to do nothing,
         * and each of the six states extends that class, so none of them reaches this throw.
         */
        protected void Default(GeolocationStateMachine context) {
            throw (
                    new TransitionUndefinedException(
                            "State: " +
                                    context.getState().getName() +
                                    ", Transition: " +
                                    context.getTransition()));
        }
    }

    /**
     * Idle state with the client disconnected; stop, notifyDisabled and notifyError are ignored
     * here, and only start leaves it.
     */
    private static final class GeolocationStateMap_STOPPED extends GeolocationStateMap_Default {
        //-----------------------------------------------------------
        // Member methods.
        //

        private GeolocationStateMap_STOPPED(String name, int id) {
            super(name, id);
            return;
        }

        /**
         * Disconnects on each entry, including the initial one from enterStartState.
         */
        protected void Entry(GeolocationStateMachine context) {
            GeolocationAction ctxt = context.getOwner();

            ctxt.disconnect();

            return;
        }

        /**
         * Goes to CONNECTING when GPS is enabled, otherwise to DISABLED, whose entry action also
         * resets the saved location to the default.
         */
        protected void start(GeolocationStateMachine context) {
            GeolocationAction ctxt = context.getOwner();

            if (ctxt.isGpsEnabled()) {
                // Exit of the old state, then the switch, then Entry of the new one: every
                // transition in this class follows this order.
                context.getState().Exit(context);
                context.setState(GeolocationStateMap.CONNECTING);
                context.getState().Entry(context);
            } else {
                context.getState().Exit(context);
                context.setState(GeolocationStateMap.DISABLED);
                context.getState().Entry(context);
            }

            return;
        }

        /**
         * Overrides the inherited stop so that a repeated stop does not run the disconnect entry
         * action again.
         */
        protected void stop(GeolocationStateMachine context) {
            return;
        }

        protected void notifyDisabled(GeolocationStateMachine context) {
            return;
        }

        /**
         * Connection failures after stopping are ignored instead of moving to ERROR and notifying
         * listeners.
         */
        protected void notifyError(GeolocationStateMachine context) {
            return;
        }
    }

    /**
     * Waits for the client to connect. Only notifyConnected moves forward; requestUpdate and start
     * are ignored, and stop, notifyDisabled and notifyError use the inherited transitions.
     */
    private static final class GeolocationStateMap_CONNECTING extends GeolocationStateMap_Default {
        //-----------------------------------------------------------
        // Member methods.
        //

        private GeolocationStateMap_CONNECTING(String name, int id) {
            super(name, id);
            return;
        }

        /**
         * Starting the connection in Entry covers both routes into this state, start and
         * notifyEnabled.
         */
        protected void Entry(GeolocationStateMachine context) {
            GeolocationAction ctxt = context.getOwner();

            ctxt.connect();

            return;
        }

        /**
         * A connected client goes straight to REQUESTING, so the first fix is requested without
         * any requestUpdate call.
         */
        protected void notifyConnected(GeolocationStateMachine context) {
            context.getState().Exit(context);
            context.setState(GeolocationStateMap.REQUESTING);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * Connected and idle after a result. requestUpdate is the only event that starts a new
     * request; other events fall to the inherited handlers.
     */
    private static final class GeolocationStateMap_READY extends GeolocationStateMap_Default {
        //-----------------------------------------------------------
        // Member methods.
        //

        private GeolocationStateMap_READY(String name, int id) {
            super(name, id);
            return;
        }

        protected void requestUpdate(GeolocationStateMachine context) {
            context.getState().Exit(context);
            context.setState(GeolocationStateMap.REQUESTING);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * One request in flight with the timeout armed. It ends through receiveLocation or
     * notifyTimeout, or through an inherited stop, notifyDisabled or notifyError transition.
     */
    private static final class GeolocationStateMap_REQUESTING extends GeolocationStateMap_Default {
        //-----------------------------------------------------------
        // Member methods.
        //

        private GeolocationStateMap_REQUESTING(String name, int id) {
            super(name, id);
            return;
        }

        /**
         * Arms the 10 s timer and then asks for an update; whichever comes first, the fix or the
         * timer, ends this state.
         */
        protected void Entry(GeolocationStateMachine context) {
            GeolocationAction ctxt = context.getOwner();

            ctxt.setTimer();

            ctxt.doRequestUpdate();
            return;
        }

        /**
         * Clearing the timer on every exit keeps a stale timeout from firing notifyTimeout after
         * the request has ended by any route.
         */
        protected void Exit(GeolocationStateMachine context) {
            GeolocationAction ctxt = context.getOwner();

            ctxt.clearTimer();

            return;
        }

        /**
         * Delivers the fix and settles in READY; any further request there needs a new
         * requestUpdate.
         */
        protected void receiveLocation(GeolocationStateMachine context, Location location) {
            GeolocationAction ctxt = context.getOwner();

            context.getState().Exit(context);
            // Leaves the machine with no current state while the owner's action runs.
            context.clearState();
            try {
                ctxt.onReceiveLocation(location);
            } finally {
                // The finally block lands the machine in READY even if a listener throws; the
                // exception still propagates to the caller.
                context.setState(GeolocationStateMap.READY);
                context.getState().Entry(context);
            }

            return;
        }

        /**
         * Follows the same pattern as receiveLocation, but the owner's onTimeout chooses between
         * the last known fix and the saved coordinates.
         */
        protected void notifyTimeout(GeolocationStateMachine context) {
            GeolocationAction ctxt = context.getOwner();

            context.getState().Exit(context);
            context.clearState();
            try {
                ctxt.onTimeout();
            } finally {
                context.setState(GeolocationStateMap.READY);
                context.getState().Entry(context);
            }

            return;
        }
    }

    /**
     * Reached from CONNECTING, READY or REQUESTING on a connection failure. start, requestUpdate
     * and notifyEnabled are ignored here, so only stop or notifyDisabled leave it.
     */
    private static final class GeolocationStateMap_ERROR extends GeolocationStateMap_Default {
        //-----------------------------------------------------------
        // Member methods.
        //

        private GeolocationStateMap_ERROR(String name, int id) {
            super(name, id);
            return;
        }

        /**
         * Delivers the saved coordinates to the waiting listeners as the fallback result.
         */
        protected void Entry(GeolocationStateMachine context) {
            GeolocationAction ctxt = context.getOwner();

            ctxt.onError();

            return;
        }

        /**
         * Repeated failures do not run the entry action again.
         */
        protected void notifyError(GeolocationStateMachine context) {
            return;
        }
    }

    /**
     * GPS is off: the client is disconnected, and only notifyEnabled or stop leave this state.
     */
    private static final class GeolocationStateMap_DISABLED extends GeolocationStateMap_Default {
        //-----------------------------------------------------------
        // Member methods.
        //

        private GeolocationStateMap_DISABLED(String name, int id) {
            super(name, id);
            return;
        }

        /**
         * Disconnects, then resets the stored location to the default, so later fallbacks report
         * the default.
         */
        protected void Entry(GeolocationStateMachine context) {
            GeolocationAction ctxt = context.getOwner();

            ctxt.disconnect();
            ctxt.clearLocation();

            return;
        }

        /**
         * Re-enabling reconnects, which leads on to a fresh request once the client has connected.
         */
        protected void notifyEnabled(GeolocationStateMachine context) {
            context.getState().Exit(context);
            context.setState(GeolocationStateMap.CONNECTING);
            context.getState().Entry(context);

            return;
        }

        /**
         * Failures and repeated disable notices keep the state unchanged and skip the entry
         * actions.
         */
        protected void notifyError(GeolocationStateMachine context) {
            return;
        }

        protected void notifyDisabled(GeolocationStateMachine context) {
            return;
        }
    }

//---------------------------------------------------------------
// Inner classes.
//

    protected static class GeolocationStateMap_Default extends GeolocationStateMachine.GeolocationActionState {
        //-----------------------------------------------------------
        // Member methods.
        //

        protected GeolocationStateMap_Default(String name, int id) {
            super(name, id);
            return;
        }

        /**
         * Inherited by every state except STOPPED. The exit action runs first, so leaving
         * REQUESTING clears the timer before the disconnect.
         */
        protected void stop(GeolocationStateMachine context) {
            context.getState().Exit(context);
            context.setState(GeolocationStateMap.STOPPED);
            context.getState().Entry(context);

            return;
        }

        /**
         * Inherited by CONNECTING, READY and REQUESTING; STOPPED, ERROR and DISABLED override it
         * to do nothing.
         */
        protected void notifyError(GeolocationStateMachine context) {
            context.getState().Exit(context);
            context.setState(GeolocationStateMap.ERROR);
            context.getState().Entry(context);

            return;
        }

        /**
         * Inherited by CONNECTING, READY, REQUESTING and ERROR; entering DISABLED disconnects the
         * client and resets the saved location.
         */
        protected void notifyDisabled(GeolocationStateMachine context) {
            context.getState().Exit(context);
            context.setState(GeolocationStateMap.DISABLED);
            context.getState().Entry(context);

            return;
        }

        /**
         * Turns every unhandled event into a no-op in place of the base class's
         * TransitionUndefinedException; for example, requestUpdate in CONNECTING or start in READY
         * does nothing.
         */
        protected void Default(GeolocationStateMachine context) {
            return;
        }
    }
}
