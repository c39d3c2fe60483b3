/*
 * A state machine that decides whether the screen is locked to portrait or left free to rotate.
 * After start, or after rotation is re-enabled, it waits for a timeout before unlocking. Events
 * enter through the public methods, and each one is handed to the current shared state object.
 * That object runs Exit on the old state, switches the state, and runs Entry on the new one. Entry
 * and Exit call the owner's ChirashiOrientationAction callbacks. Example: start goes to PENDING
 * and arms the timer, timeout goes to FREE and unlocks, and disableRotation leaves FREE, relocks
 * to portrait and goes to FIXED.
 */
package com.dorritor.global.modules.chirashi.controller;

import statemap.FSMContext;

public class ChirashiOrientationFsm extends FSMContext {
    /**
     * Receives every action the states perform. transient keeps it out of Java serialization of
     * the context, so it must be reset with setOwner after deserializing.
     */
    private transient ChirashiOrientationAction _owner;

    public ChirashiOrientationFsm(ChirashiOrientationAction owner) {
        // The machine begins in STOPPED. enterStartState only runs STOPPED's Entry, which does
        // nothing.
        super(ChirashiOrientationStateMap.STOPPED);

        _owner = owner;
    }

    public ChirashiOrientationFsm(ChirashiOrientationAction owner, ChirashiOrientationActionState initState) {
        super(initState);

        _owner = owner;
    }

    /**
     * Runs Entry of the current state without any transition, for example arming the timer if the
     * machine was built starting in PENDING.
     */
    @Override
    public void enterStartState() {
        getState().Entry(this);
        return;
    }

    /**
     * Each event method sets _transition to its own name while the state handles it, so an
     * undefined-transition error can name the event. It then resets _transition to empty.
     */
    public void disableRotation() {
        _transition = "disableRotation";
        getState().disableRotation(this);
        _transition = "";
        return;
    }

    public void enableRotation() {
        _transition = "enableRotation";
        getState().enableRotation(this);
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

    public void timeout() {
        _transition = "timeout";
        getState().timeout(this);
        _transition = "";
        return;
    }

    /**
     * Narrows the inherited state to this machine's state type. It throws StateUndefinedException
     * if no state has been set.
     */
    public ChirashiOrientationActionState getState()
            throws statemap.StateUndefinedException {
        if (_state == null) {
            throw(
                    new statemap.StateUndefinedException());
        }

        return((ChirashiOrientationActionState) _state);
    }

    protected ChirashiOrientationAction getOwner() {
        return (_owner);
    }

    /**
     * Rejects null, because every Entry and Exit handler calls the owner without a check.
     */
    public void setOwner(ChirashiOrientationAction owner) {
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
     * Singleton states with ids 0 to 3, shared by every machine. They hold no per-machine data and
     * get everything from the context passed in.
     */
    static abstract class ChirashiOrientationStateMap {

        // Static class references.
        public static final ChirashiOrientationStateMap_STOPPED STOPPED = new ChirashiOrientationStateMap_STOPPED(
                "ChirashiOrientationStateMap.STOPPED", 0);
        public static final ChirashiOrientationStateMap_FIXED_ORIENTATION FIXED_ORIENTATION = new ChirashiOrientationStateMap_FIXED_ORIENTATION(
                "ChirashiOrientationStateMap.FIXED_ORIENTATION", 1);
        public static final ChirashiOrientationStateMap_PENDING_ORIENTATION PENDING_ORIENTATION = new ChirashiOrientationStateMap_PENDING_ORIENTATION(
                "ChirashiOrientationStateMap.PENDING_ORIENTATION", 2);
        public static final ChirashiOrientationStateMap_FREE_ORIENTATION FREE_ORIENTATION = new ChirashiOrientationStateMap_FREE_ORIENTATION(
                "ChirashiOrientationStateMap.FREE_ORIENTATION", 3);

        private static final ChirashiOrientationStateMap_Default Default = new ChirashiOrientationStateMap_Default(
                "ChirashiOrientationStateMap.Default", -1);

    }

    /**
     * Base state in which Entry and Exit do nothing and every event falls through to Default.
     * Default here throws TransitionUndefinedException naming the current state and event.
     */
    public static abstract class ChirashiOrientationActionState extends statemap.State {
        protected ChirashiOrientationActionState(String name, int id) {
            super(name, id);
        }

        protected void Entry(ChirashiOrientationFsm context) {
        }

        protected void Exit(ChirashiOrientationFsm context) {
        }

        protected void disableRotation(ChirashiOrientationFsm context) {
            Default(context);
        }

        protected void enableRotation(ChirashiOrientationFsm context) {
            Default(context);
        }

        protected void start(ChirashiOrientationFsm context) {
            Default(context);
        }

        protected void stop(ChirashiOrientationFsm context) {
            Default(context);
        }

        protected void timeout(ChirashiOrientationFsm context) {
            Default(context);
        }

        protected void Default(ChirashiOrientationFsm context) {
            throw (
                    new statemap.TransitionUndefinedException(
                            "State: "
                                    + context.getState().getName()
                                    + ", Transition: "
                                    + context.getTransition()));
        }
    }

    /**
     * Only start leaves STOPPED. Rotation requests made while stopped are dropped, so the next
     * start always goes through PENDING whatever was asked.
     */
    private static final class ChirashiOrientationStateMap_STOPPED
            extends ChirashiOrientationStateMap_Default {
        private ChirashiOrientationStateMap_STOPPED(String name, int id) {
            super(name, id);
        }

        @Override
        protected void disableRotation(ChirashiOrientationFsm context) {
            // Do nothing.
        }

        @Override
        protected void enableRotation(ChirashiOrientationFsm context) {
            // Do nothing.
        }

        @Override
        protected void start(ChirashiOrientationFsm context) {
            // The old state is captured before the switch so its Exit runs before setState, and
            // the new state's Entry runs after it. Every transition below repeats this order.
            ChirashiOrientationActionState state_pop0 = context.getState();

            state_pop0.Exit(context);
            context.setState(ChirashiOrientationStateMap.PENDING_ORIENTATION);
            context.getState().Entry(context);

            return;
        }

        @Override
        protected void stop(ChirashiOrientationFsm context) {
            // Do nothing.
        }
    }

    /**
     * Portrait is held here while rotation is disabled. disableRotation is overridden to do
     * nothing so a repeat does not re-enter FIXED, and enableRotation starts the delay through
     * PENDING.
     */
    private static final class ChirashiOrientationStateMap_FIXED_ORIENTATION
            extends ChirashiOrientationStateMap_Default {
        private ChirashiOrientationStateMap_FIXED_ORIENTATION(String name, int id) {
            super(name, id);
        }

        @Override
        protected void disableRotation(ChirashiOrientationFsm context) {
            // Do nothing.
        }

        @Override
        protected void enableRotation(ChirashiOrientationFsm context) {
            ChirashiOrientationActionState state_pop0 = context.getState();

            state_pop0.Exit(context);
            context.setState(ChirashiOrientationStateMap.PENDING_ORIENTATION);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * The waiting period. Entry arms the timer and Exit cancels it, so leaving through stop or
     * disableRotation before the 2000 ms pass drops the timeout. Only timeout reaches FREE.
     */
    private static final class ChirashiOrientationStateMap_PENDING_ORIENTATION
            extends ChirashiOrientationStateMap_Default {
        private ChirashiOrientationStateMap_PENDING_ORIENTATION(String name, int id) {
            super(name, id);
        }

        @Override
        protected void Entry(ChirashiOrientationFsm context) {
            ChirashiOrientationAction ctxt = context.getOwner();

            ctxt.setTimer();
            return;
        }

        @Override
        protected void Exit(ChirashiOrientationFsm context) {
            ChirashiOrientationAction ctxt = context.getOwner();

            ctxt.clearTimer();
            return;
        }

        @Override
        protected void timeout(ChirashiOrientationFsm context) {
            // Exit cancels the timer that has just fired, and FREE's Entry then unlocks
            // orientation.
            ChirashiOrientationActionState state_pop0 = context.getState();

            state_pop0.Exit(context);
            context.setState(ChirashiOrientationStateMap.FREE_ORIENTATION);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * Orientation is free only in this state. Because Exit relocks to portrait and clears
     * fullscreen, every way out, whether stop or disableRotation, restores the lock.
     */
    private static final class ChirashiOrientationStateMap_FREE_ORIENTATION
            extends ChirashiOrientationStateMap_Default {
        private ChirashiOrientationStateMap_FREE_ORIENTATION(String name, int id) {

            super(name, id);
        }

        @Override
        protected void Entry(ChirashiOrientationFsm context) {
            ChirashiOrientationAction ctxt = context.getOwner();

            ctxt.setOrientationFree(true);
            return;
        }

        @Override
        protected void Exit(ChirashiOrientationFsm context) {
            ChirashiOrientationAction ctxt = context.getOwner();

            ctxt.setOrientationFree(false);
            return;
        }
    }

    /**
     * Shared parent of all four states. stop from any state goes to STOPPED, and disableRotation
     * goes to FIXED unless a state overrides it.
     */
    protected static class ChirashiOrientationStateMap_Default
            extends ChirashiOrientationActionState {
        protected ChirashiOrientationStateMap_Default(String name, int id) {
            super(name, id);
        }

        /**
         * The Exit hook guarantees cleanup on stop: the PENDING timer is cancelled and FREE
         * relocks to portrait.
         */
        @Override
        protected void stop(ChirashiOrientationFsm context) {
            ChirashiOrientationActionState state_pop0 = context.getState();

            state_pop0.Exit(context);
            context.setState(ChirashiOrientationStateMap.STOPPED);
            context.getState().Entry(context);

            return;
        }

        @Override
        protected void disableRotation(ChirashiOrientationFsm context) {
            ChirashiOrientationActionState state_pop0 = context.getState();

            state_pop0.Exit(context);
            context.setState(ChirashiOrientationStateMap.FIXED_ORIENTATION);
            context.getState().Entry(context);

            return;
        }

        /**
         * Does nothing, so an event no state handles is ignored instead of throwing. Examples are
         * start in FREE, enableRotation in PENDING, or timeout outside PENDING.
         */
        @Override
        protected void Default(ChirashiOrientationFsm context){
        }
    }
}
