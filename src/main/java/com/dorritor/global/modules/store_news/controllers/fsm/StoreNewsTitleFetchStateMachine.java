/*
 * Drives title fetching through five states (INIT, WAITING_FOR_READY, READY, FETCHING, PAUSED) on
 * the statemap FSMContext base, calling the owner's onStartFetching each time FETCHING is entered
 * and onReceiveResult when a result arrives there. Fetching begins only after both accept and
 * start have been received, in either order: INIT→accept→WAITING_FOR_READY→start→FETCHING, or
 * INIT→start→READY→accept→FETCHING. stop moves every other state to PAUSED, and from there accept
 * and start resume the same two-step path. Each public trigger records its transition name,
 * delegates to the current state object, then clears the name.
 */
package com.dorritor.global.modules.store_news.controllers.fsm;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class StoreNewsTitleFetchStateMachine
    extends FSMContext
{
    /**
     * Starts in INIT, whose Entry does nothing; the caller still has to call enterStartState
     * before triggering transitions if the start state's Entry must run.
     */
    public StoreNewsTitleFetchStateMachine(StoreNewsTitleFetchAction owner)
    {
        //=========================================================================
        // Constructs a state machine with the indicated
        // start state and owner.
        //=========================================================================

        super(StoreNewsTitleFetchStateMap.INIT);
        _owner = owner;

        return;
    }

    /**
     * With initState FETCHING, a later enterStartState call fires onStartFetching at once. Unlike
     * setOwner, this constructor does not reject a null owner, and a null owner fails only when
     * FETCHING touches it.
     */
    public StoreNewsTitleFetchStateMachine(StoreNewsTitleFetchAction owner, StoreNewsTitleFetchActionState initState)
    {
        //=========================================================================
        // Constructs a state machine with the indicated
        // start state and owner.
        //=========================================================================

        super(initState);
        _owner = owner;

        return;
    }

    /**
     * Runs only the start state's Entry action, with no Exit of any prior state, so it belongs
     * right after construction.
     */
    @Override
    public void enterStartState()
    {
        getState().Entry(this);

        return;
    }

    public void accept()
    {
        // The name is kept only for the duration of the call. The base class's throwing Default
        // reads it through getTransition to label its exception.
        _transition = "accept";
        getState().accept(this);
        _transition = "";

        return;
    }

    /**
     * Outside FETCHING, the result falls through to the inherited Default and is dropped without
     * reaching the owner.
     */
    public void receiveResult(String storeNewsTitle)
    {
        _transition = "receiveResult";
        getState().receiveResult(this, storeNewsTitle);
        _transition = "";
        return;
    }

    public void start()
    {
        _transition = "start";
        getState().start(this);
        _transition = "";

        return;
    }

    public void stop()
    {
        _transition = "stop";
        getState().stop(this);
        _transition = "";

        return;
    }

    /**
     * Throws StateUndefinedException while the state is cleared, which is the case inside
     * FETCHING's receiveResult callback.
     */
    public StoreNewsTitleFetchActionState getState()
        throws StateUndefinedException
    {
        if (_state == null)
        {
            throw
                (new StateUndefinedException());
        }

        return
            ((StoreNewsTitleFetchActionState) _state);
    }

    protected StoreNewsTitleFetchAction getOwner()
    {
        return 
            _owner;
    }

    /**
     * Rejects null here because every owner callback dereferences the owner without a check.
     */
    public void setOwner(StoreNewsTitleFetchAction owner)
    {
        if (owner == null)
        {
            throw 
                (new NullPointerException("null owner"));
        }
        else
        {
            _owner = owner;
        }

        return;
    }

    /**
     * Shared singleton state objects. Each state keeps no per-machine data and reaches the machine
     * only through the context argument, so many machines can use the same instances.
     */
    abstract static class StoreNewsTitleFetchStateMap
    {
        public static final StoreNewsTitleFetchStateMap_INIT INIT = new StoreNewsTitleFetchStateMap_INIT("StoreNewsTitleFetchStateMap.INIT", 0);
        public static final StoreNewsTitleFetchStateMap_WAITING_FOR_READY WAITING_FOR_READY = new StoreNewsTitleFetchStateMap_WAITING_FOR_READY("StoreNewsTitleFetchStateMap.WAITING_FOR_READY", 1);
        public static final StoreNewsTitleFetchStateMap_READY READY = new StoreNewsTitleFetchStateMap_READY("StoreNewsTitleFetchStateMap.READY", 2);
        public static final StoreNewsTitleFetchStateMap_FETCHING FETCHING = new StoreNewsTitleFetchStateMap_FETCHING("StoreNewsTitleFetchStateMap.FETCHING", 3);
        public static final StoreNewsTitleFetchStateMap_PAUSED PAUSED = new StoreNewsTitleFetchStateMap_PAUSED("StoreNewsTitleFetchStateMap.PAUSED", 4);

        private static final StoreNewsTitleFetchStateMap_Default Default = new StoreNewsTitleFetchStateMap_Default("StoreNewsTitleFetchStateMap.Default", -1);
    }

    private static final class StoreNewsTitleFetchStateMap_INIT
        extends StoreNewsTitleFetchStateMap_Default
    {
        /**
         * INIT handles accept and start. A stop goes to PAUSED through the inherited Default-class
         * handler.
         */
        private StoreNewsTitleFetchStateMap_INIT
        (
            String name,
            int id
        )
        {
            super(name, id);
        }

        @Override
        protected void accept(StoreNewsTitleFetchStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoreNewsTitleFetchStateMap.WAITING_FOR_READY);
            context.getState().Entry(context);

            return;
        }

        @Override
        protected void start(StoreNewsTitleFetchStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoreNewsTitleFetchStateMap.READY);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * Waiting for start after accept has already arrived. A second accept here is ignored.
     */
    private static final class StoreNewsTitleFetchStateMap_WAITING_FOR_READY
            extends StoreNewsTitleFetchStateMap_Default
    {
        private StoreNewsTitleFetchStateMap_WAITING_FOR_READY
                (
                        String name,
                        int id
                )
        {
            super(name, id);
        }

        @Override
        protected void start(StoreNewsTitleFetchStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoreNewsTitleFetchStateMap.FETCHING);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * Waiting for accept after start has already arrived. A repeated start here is ignored.
     */
    private static final class StoreNewsTitleFetchStateMap_READY
        extends StoreNewsTitleFetchStateMap_Default
    {
        private StoreNewsTitleFetchStateMap_READY
                (
                        String name,
                        int id
                )
        {
            super(name, id);
        }

        @Override
        protected void accept(StoreNewsTitleFetchStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoreNewsTitleFetchStateMap.FETCHING);
            context.getState().Entry(context);

            return;
        }
    }

    /**
     * stop is overridden to do nothing, so pausing twice has no effect. accept and start lead back
     * into the same half-steps that INIT uses.
     */
    private static final class StoreNewsTitleFetchStateMap_PAUSED
            extends StoreNewsTitleFetchStateMap_Default
    {
        private StoreNewsTitleFetchStateMap_PAUSED
                (
                        String name,
                        int id
                )
        {
            super(name, id);
        }

        @Override
        protected void accept(StoreNewsTitleFetchStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoreNewsTitleFetchStateMap.WAITING_FOR_READY);
            context.getState().Entry(context);

            return;
        }

        @Override
        protected void start(StoreNewsTitleFetchStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoreNewsTitleFetchStateMap.READY);
            context.getState().Entry(context);

            return;
        }

        /**
         * Overrides the inherited PAUSED transition so that no Exit/Entry pair runs when the
         * machine is already paused.
         */
        @Override
        protected void stop(StoreNewsTitleFetchStateMachine context)
        {

            return;
        }
    }

    private static final class StoreNewsTitleFetchStateMap_FETCHING
        extends StoreNewsTitleFetchStateMap_Default
    {
        private StoreNewsTitleFetchStateMap_FETCHING
                (
                        String name,
                        int id
                )
        {
            super(name, id);
        }

        /**
         * Fires on every entry into FETCHING, whether the machine arrives from WAITING_FOR_READY
         * or from READY.
         */
        @Override
        protected void Entry(StoreNewsTitleFetchStateMachine context)
        {
            StoreNewsTitleFetchAction ctxt = context.getOwner();
            ctxt.onStartFetching();

            return;
        }

        @Override
        protected void receiveResult(StoreNewsTitleFetchStateMachine context, String storeNewsTitle)
        {
            StoreNewsTitleFetchAction ctxt = context.getOwner();
            context.getState().Exit(context);

            // Clearing the state before the owner callback means a transition fired from inside
            // onReceiveResult hits getState's null check and throws rather than acting on
            // FETCHING. The finally block still lands the machine in READY, even if the callback
            // throws.
            context.clearState();
            try
            {
                ctxt.onReceiveResult(storeNewsTitle);
            }
            finally
            {
                // READY, not FETCHING, so another fetch needs a fresh accept. A start alone is
                // ignored in READY.
                context.setState(StoreNewsTitleFetchStateMap.READY);
                context.getState().Entry(context);
            }

            return;
        }

    }

    /**
     * Common parent of every state in the map. It turns stop into a move to PAUSED and turns any
     * unhandled transition into a silent no-op.
     */
    protected static class StoreNewsTitleFetchStateMap_Default
            extends StoreNewsTitleFetchActionState
    {
        protected StoreNewsTitleFetchStateMap_Default
                (String name,
                 int id
                )
        {
            super(name, id);
        }

        @Override
        protected void stop(StoreNewsTitleFetchStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(StoreNewsTitleFetchStateMap.PAUSED);
            context.getState().Entry(context);

            return;
        }

        /**
         * Overrides the throwing base Default, so accept, start or receiveResult in a state that
         * does not handle them are ignored instead of raising TransitionUndefinedException.
         */
        @Override
        protected void Default(StoreNewsTitleFetchStateMachine context)
        {
            return;
        }
    }

    public abstract static class StoreNewsTitleFetchActionState
            extends State
    {
        protected StoreNewsTitleFetchActionState
                (
                        String name,
                        int id
                )
        {
            super(name, id);
        }

        /**
         * Entry and Exit default to no action. In this map, only FETCHING overrides Entry.
         */
        protected void Entry(StoreNewsTitleFetchStateMachine context)
        {


            return;
        }

        protected void Exit(StoreNewsTitleFetchStateMachine context)
        {

            return;
        }

        protected void accept(StoreNewsTitleFetchStateMachine context)
        {
            Default(context);

            return;
        }

        protected void receiveResult(StoreNewsTitleFetchStateMachine context, String storeNewsTitle)
        {
            Default(context);
        }

        protected void start(StoreNewsTitleFetchStateMachine context)
        {
            Default(context);

            return;
        }

        protected void stop(StoreNewsTitleFetchStateMachine context)
        {
            Default(context);

            return;
        }

        /**
         * Reached only by state classes that do not extend the map's Default class, which silences
         * it.
         */
        protected void Default(StoreNewsTitleFetchStateMachine context)
        {
            throw
                    (new TransitionUndefinedException("State: " +
                            context.getState().getName() +
                            ", Transition: " +
                            context.getTransition()));
        }
    }

    /**
     * Transient, so the owner is skipped by Java serialization and has to be restored with
     * setOwner after deserialization.
     */
    private transient StoreNewsTitleFetchAction _owner;
};
