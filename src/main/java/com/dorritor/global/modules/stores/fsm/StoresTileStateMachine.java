/*
 * Keeps a store tile's ready and running flags in step with four states, INIT, IDLE, READY and
 * RUNNING, using the statemap FSMContext pattern. Each public trigger stores its own name in
 * _transition, hands the call to the current shared state object, and then clears the name, so an
 * undefined-transition error can report which trigger failed. A move between states always runs
 * Exit on the old state, then setState, then Entry on the new one, and Entry writes both flags to
 * the owner. For example, after enterStartState the flags are false/false; resume gives READY
 * (true/false), startAnimation gives RUNNING (true/true), pause gives IDLE (false/false), and
 * destroy returns to INIT.
 */
package com.dorritor.global.modules.stores.fsm;

public class StoresTileStateMachine extends statemap.FSMContext {
    public StoresTileStateMachine(StoresTileAction owner) {
        // INIT is only recorded here: its Entry does not run and the flags stay unset until
        // enterStartState is called.
        super(StoresTileStateMap.INIT);
        _owner = owner;
    }

    public StoresTileStateMachine(StoresTileAction owner,
            StoresTileActionState initState) {
        super(initState);
        _owner = owner;
    }

    /**
     * Runs Entry on the current state without calling Exit first, so it belongs once, right after
     * construction.
     */
    public void enterStartState() {
        getState().Entry(this);
    }

    /**
     * If the state handler throws, the reset below is skipped and _transition still holds
     * "destroy".
     */
    public void destroy() {
        _transition = "destroy";
        getState().destroy(this);
        _transition = "";
        return;
    }

    public void pause() {
        _transition = "pause";
        getState().pause(this);
        _transition = "";
        return;
    }

    public void resume() {
        _transition = "resume";
        getState().resume(this);
        _transition = "";
        return;
    }

    public void startAnimation() {
        _transition = "startAnimation";
        getState().startAnimation(this);
        _transition = "";
        return;
    }

    public void stopAnimation() {
        _transition = "stopAnimation";
        getState().stopAnimation(this);
        _transition = "";
        return;
    }

    /**
     * Throws StateUndefinedException when no state has been set, rather than returning null.
     */
    public StoresTileActionState getState() throws statemap.StateUndefinedException {
        if (_state == null)
            throw(new statemap.StateUndefinedException());

        return ((StoresTileActionState)_state);
    }

    protected StoresTileAction getOwner() {
        return ((StoresTileAction)_owner);
    }

    /**
     * Null is rejected because every Entry method dereferences the owner through getOwner.
     */
    public void setOwner(StoresTileAction owner) {
        if (owner == null)
            throw(new NullPointerException("null owner"));
        else
            _owner = owner;

        return;
    }

    //---------------------------------------------------------------
    // Inner classes.
    //

    abstract static class StoresTileStateMap
    {
        //-----------------------------------------------------------
        // Member data.
        //

        public static final StoresTileStateMap_INIT
            INIT =
                new StoresTileStateMap_INIT("StoresTileStateMap.INIT", 0);
        /**
         * The ids run from 0 for INIT to 3 for RUNNING; Default has -1 and is never passed to
         * setState by any handler here.
         */
        public static final StoresTileStateMap_IDLE
            IDLE = 
                new StoresTileStateMap_IDLE("StoresTileStateMap.IDLE", 1);
        public static final StoresTileStateMap_READY
            READY = 
                new StoresTileStateMap_READY("StoresTileStateMap.READY", 2);
        public static final StoresTileStateMap_RUNNING
            RUNNING = 
                new StoresTileStateMap_RUNNING("StoresTileStateMap.RUNNING",
                                               3);
        private static final StoresTileStateMap_Default
            Default = 
                new StoresTileStateMap_Default("StoresTileStateMap.Default",
                                               -1);
    }

    /**
     * Start and reset state: destroy leads here from any state that does not override it.
     */
    private static final class StoresTileStateMap_INIT extends StoresTileStateMap_Default
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        private StoresTileStateMap_INIT(String name, int id)
        {
            super(name, id);
        }

        /**
         * Clears both flags so the tile starts neither ready nor running.
         */
        protected void Entry(StoresTileStateMachine context)
        {
            StoresTileAction ctxt = context.getOwner();
            ctxt.setReady(false);
            ctxt.setRunning(false);
        }

        /**
         * Overrides the inherited destroy, which would exit INIT and enter it again, so a second
         * destroy does nothing here.
         */
        protected void destroy(StoresTileStateMachine context)
        {
        }

        protected void pause(StoresTileStateMachine context)
        {
        }

        protected void resume(StoresTileStateMachine context)
        {
            // Exit runs while the old state is still current, and the later Entry of READY sets
            // ready to true and running to false.
            context.getState().Exit(context);
            context.setState(StoresTileStateMap.READY);
            context.getState().Entry(context);
            return;
        }
    }

    /**
     * Paused state; its flags match INIT, but destroy is inherited, so it moves to INIT and
     * re-runs INIT's Entry.
     */
    private static final class StoresTileStateMap_IDLE extends StoresTileStateMap_Default
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        private StoresTileStateMap_IDLE(String name, int id)
        {
            super(name, id);
        }

        protected void Entry(StoresTileStateMachine context)
        {
            StoresTileAction ctxt = context.getOwner();
            ctxt.setReady(false);
            ctxt.setRunning(false);
        }

        /**
         * A second pause while paused is ignored instead of reaching the throwing Default.
         */
        protected void pause(StoresTileStateMachine context)
        {
        }

        protected void resume(StoresTileStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoresTileStateMap.READY);
            context.getState().Entry(context);
            return;
        }
    }

    private static final class StoresTileStateMap_READY extends StoresTileStateMap_Default
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        private StoresTileStateMap_READY(String name, int id)
        {
            super(name, id);
        }

        protected void Entry(StoresTileStateMachine context)
        {
            StoresTileAction ctxt = context.getOwner();
            ctxt.setReady(true);
            ctxt.setRunning(false);
        }

        /**
         * Pausing from READY or RUNNING always lands in IDLE, and both flags are cleared.
         */
        protected void pause(StoresTileStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoresTileStateMap.IDLE);
            context.getState().Entry(context);
            return;
        }

        /**
         * Only READY accepts startAnimation; in the other states that use the inherited handler it
         * is ignored.
         */
        protected void startAnimation(StoresTileStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoresTileStateMap.RUNNING);
            context.getState().Entry(context);
            return;
        }
    }

    private static final class StoresTileStateMap_RUNNING extends StoresTileStateMap_Default
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        private StoresTileStateMap_RUNNING(String name, int id)
        {
            super(name, id);
        }

        protected void Entry(StoresTileStateMachine context)
        {
            StoresTileAction ctxt = context.getOwner();
            ctxt.setReady(true);
            ctxt.setRunning(true);
        }

        protected void pause(StoresTileStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoresTileStateMap.IDLE);
            context.getState().Entry(context);
            return;
        }

        /**
         * Returns to READY, keeping ready true and clearing running; resume while RUNNING falls to
         * the empty Default and is ignored.
         */
        protected void stopAnimation(StoresTileStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoresTileStateMap.READY);
            context.getState().Entry(context);
            return;
        }
    }

    /**
     * Base class of all four states: startAnimation and stopAnimation do nothing, destroy goes to
     * INIT, and the empty Default override stops unhandled triggers from throwing.
     */
    protected static class StoresTileStateMap_Default extends StoresTileActionState
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        protected StoresTileStateMap_Default(String name, int id)
        {
            super(name, id);
        }

        protected void startAnimation(StoresTileStateMachine context)
        {
        }

        protected void stopAnimation(StoresTileStateMachine context)
        {
        }

        protected void destroy(StoresTileStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoresTileStateMap.INIT);
            context.getState().Entry(context);
            return;
        }

        protected void Default(StoresTileStateMachine context)
        {
        }
    }

    /**
     * Sends every trigger to Default unless a subclass overrides it; the base Default throws
     * TransitionUndefinedException naming the current state and the stored trigger name.
     */
    public static abstract class StoresTileActionState extends statemap.State
    {
        protected StoresTileActionState(String name, int id)
        {
            super(name, id);
        }

        /**
         * Entry and Exit do nothing unless overridden; the states here override Entry only.
         */
        protected void Entry(StoresTileStateMachine context) {}
        protected void Exit(StoresTileStateMachine context) {}

        protected void destroy(StoresTileStateMachine context)
        {
            Default(context);
        }

        protected void pause(StoresTileStateMachine context)
        {
            Default(context);
        }

        protected void resume(StoresTileStateMachine context)
        {
            Default(context);
        }

        protected void startAnimation(StoresTileStateMachine context)
        {
            Default(context);
        }

        protected void stopAnimation(StoresTileStateMachine context)
        {
            Default(context);
        }

        protected void Default(StoresTileStateMachine context)
        {
            throw(
                new statemap.TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }

    //---------------------------------------------------------------
    // Member data.
    //

    transient private StoresTileAction _owner;
}
