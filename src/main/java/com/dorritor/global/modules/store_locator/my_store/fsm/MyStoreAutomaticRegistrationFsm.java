/*
 * Runs the automatic my-store registration flow as a state machine. Each public event method
 * records its name and passes this context to the current state object. That state's handler runs
 * the old state's Exit, switches state, then runs the new state's Entry. Entry and Exit actions
 * call back into the owner to arm and cancel a timer, search and register stores, check user info
 * and show a pop-up. From INIT the flow waits for init to finish and for a location or a GPS
 * decision, then either searches and registers stores or goes straight to checking user info,
 * ending in USER_INSERTED.
 */
package com.dorritor.global.modules.store_locator.my_store.fsm;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class MyStoreAutomaticRegistrationFsm extends FSMContext {

    /**
     * Starts in INIT and stores the owner without the null check that setOwner makes, so a null
     * owner only fails once an Entry, Exit or branch uses the result of getOwner.
     */
    public MyStoreAutomaticRegistrationFsm(MyStoreAutomaticRegistrationAction owner)
    {
        super(MyStoreAutomaticRegistrationStateMap.INIT);

            _owner = owner;
    }

    /**
     * Lets the machine start in any state, for example WAIT_LOCATION; call enterStartState
     * afterwards so that state's Entry (there, setTimer) actually runs.
     */
    public MyStoreAutomaticRegistrationFsm(MyStoreAutomaticRegistrationAction owner, MyStoreAutomaticRegistrationActionState initState)
        {
            super(initState);

            _owner = owner;
        }

    /**
     * Runs only the current state's Entry, with no Exit before it; with the one-argument
     * constructor this does nothing, because INIT defines no Entry.
     */
    public void enterStartState()
    {
        getState().Entry(this);
        return;
    }

    public void arrowGpsUse()
    {
        // Every event method follows this pattern. The name is stored so
        // TransitionUndefinedException can report it, the current state handles the event, then
        // the name is cleared. If the handler throws, the clear is skipped and the name stays set.
        _transition = "arrowGpsUse";
        getState().arrowGpsUse(this);
        _transition = "";
        return;
    }

    public void finishInitSequence()
    {
        _transition = "finishInitSequence";
        getState().finishInitSequence(this);
        _transition = "";
        return;
    }

    public void finishInitSequenceAndRequireGps()
    {
        _transition = "finishInitSequenceAndRequireGps";
        getState().finishInitSequenceAndRequireGps(this);
        _transition = "";
        return;
    }

    public void finishInsertUserInfo()
    {
        _transition = "finishInsertUserInfo";
        getState().finishInsertUserInfo(this);
        _transition = "";
        return;
    }

    public void finishRegisterMyStores()
    {
        _transition = "finishRegisterMyStores";
        getState().finishRegisterMyStores(this);
        _transition = "";
        return;
    }

    public void finishSearch()
    {
        _transition = "finishSearch";
        getState().finishSearch(this);
        _transition = "";
        return;
    }

    public void forbidGpsUse()
    {
        _transition = "forbidGpsUse";
        getState().forbidGpsUse(this);
        _transition = "";
        return;
    }

    public void insertUserInfo()
    {
        _transition = "insertUserInfo";
        getState().insertUserInfo(this);
        _transition = "";
        return;
    }

    public void receiveLocation()
    {
        _transition = "receiveLocation";
        getState().receiveLocation(this);
        _transition = "";
        return;
    }

    /**
     * Only WAIT_LOCATION and REGISTERING_MY_STORES react to timeout, the two states whose Entry
     * arms the timer; in every other state it is ignored.
     */
    public void timeout()
    {
        _transition = "timeout";
        getState().timeout(this);
        _transition = "";
        return;
    }

    /**
     * Narrows the library's stored state to this map's type. _state is null only between
     * clearState and setState, as inside finishRegisterMyStores, so an event sent in that window
     * throws StateUndefinedException.
     */
    public MyStoreAutomaticRegistrationActionState getState()
            throws StateUndefinedException
    {
        if (_state == null)
        {
            throw(
                new StateUndefinedException());
        }

        return ((MyStoreAutomaticRegistrationActionState) _state);
    }

    protected MyStoreAutomaticRegistrationAction getOwner()
    {
        return (_owner);
    }

    /**
     * Replaces the owner for all later actions; the owner field is transient, so it is left out of
     * Java serialization and a restored context needs this call before any event.
     */
    public void setOwner(MyStoreAutomaticRegistrationAction owner)
    {
        if (owner == null)
        {
            throw (
                    new NullPointerException(
                            "null owner"));
        }
        else
        {
            _owner = owner;
        }

        return;
    }

    //===== transient =====

    private transient MyStoreAutomaticRegistrationAction _owner;

    /**
     * End of the flow: Entry shows the pop-up, and since no event is overridden here, every later
     * event is ignored.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_USER_INSERTED
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_USER_INSERTED(String name,
                                                        int id)
        {
            super(name, id);
        }

        protected void Entry(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            ctxt.showPopUp();

            return;
        }

    }

    /**
     * Entered from four handlers: a store search that finds none, registration finishing,
     * registration timing out, and the user-info-only path. Entry asks the owner to check the user
     * record.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_WAIT_INSERT_USER_INFO
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_WAIT_INSERT_USER_INFO(String name,
                                                                int id)
        {
            super(name, id);
        }

        protected void Entry(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            ctxt.checkUserInserted();

            return;
        }

        /**
         * The only way out of this state; any other event leaves the flow waiting here.
         */
        protected void finishInsertUserInfo(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.USER_INSERTED);
            context.getState().Entry(context);

            return;
        }

    }

    /**
     * Registers stores under a timer. Entry starts registration, marks it not done and arms the
     * timer, and Exit cancels the timer, so both ways out (finish or timeout) leave no timer
     * running.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_REGISTERING_MY_STORES
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_REGISTERING_MY_STORES(String name,
                                                                int id)
        {
            super(name, id);
        }

        protected void Entry(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            // Registration is requested first, then the flag is set to false and the timer armed;
            // only finishRegisterMyStores later sets the flag to true.
            ctxt.registerMyStore();
            ctxt.setMyStoreRegistered(false);
            ctxt.setTimer();

            return;
        }

        protected void Exit(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            ctxt.cancelTimer();

            return;
        }

        protected void finishRegisterMyStores(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            // Exit runs first and cancels the timer. Clearing the state means any event fired from
            // within setMyStoreRegistered finds no state and throws, instead of being handled by
            // the old state.
            context.getState().Exit(context);
            context.clearState();
            try
            {
                ctxt.setMyStoreRegistered(true);

            }
            finally
            {
                // Being in finally, this runs even if setMyStoreRegistered throws, so the context
                // is never left without a state; such an exception propagates after
                // WAIT_INSERT_USER_INFO's Entry has run.
                context.setState(MyStoreAutomaticRegistrationStateMap.WAIT_INSERT_USER_INFO);
                context.getState().Entry(context);
            }

            return;
        }

        /**
         * Gives up on registration and moves to user-info checking; the flag keeps the false value
         * set by Entry.
         */
        protected void timeout(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.WAIT_INSERT_USER_INFO);
            context.getState().Entry(context);

            return;
        }

    }

    /**
     * Entry starts the store search, and finishSearch then picks the next state.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_SEARCHING_STORES
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_SEARCHING_STORES(String name,
                                                           int id)
        {
            super(name, id);
        }

        protected void Entry(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            ctxt.searchStores();

            return;
        }

        protected void finishSearch(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            // storesExists is read before Exit, while still in this state. True leads to
            // REGISTERING_MY_STORES (registration plus timer); false goes straight to
            // WAIT_INSERT_USER_INFO and skips registration.
            if (ctxt.storesExists())
            {
                context.getState().Exit(context);
                context.setState(MyStoreAutomaticRegistrationStateMap.REGISTERING_MY_STORES);
                context.getState().Entry(context);
            }
            else
            {
                context.getState().Exit(context);
                context.setState(MyStoreAutomaticRegistrationStateMap.WAIT_INSERT_USER_INFO);
                context.getState().Entry(context);
            }

            return;
        }

    }

    /**
     * Entered when GPS is forbidden (from REQUIRE_GPS or POSSIBLE_TO_REGIST_USER_INFO_AND_STORES)
     * or when the location wait times out. User info can proceed without a store search, or
     * allowing GPS returns to the location wait.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_POSSIBLE_TO_REGIST_USER_INFO
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_POSSIBLE_TO_REGIST_USER_INFO(String name,
                                                                       int id)
        {
            super(name, id);
        }

        protected void arrowGpsUse(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.WAIT_LOCATION);
            context.getState().Entry(context);

            return;
        }

        /**
         * Goes straight to user-info checking, so no store search or registration happens on this
         * path.
         */
        protected void insertUserInfo(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.WAIT_INSERT_USER_INFO);
            context.getState().Entry(context);

            return;
        }

    }

    /**
     * Entered once both init and a location are in, from WAIT_INIT_SEQUENCE or from
     * WAIT_LOCATION's receiveLocation. Inserting user info here starts the store search;
     * forbidding GPS drops to the user-info-only path.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_POSSIBLE_TO_REGIST_USER_INFO_AND_STORES
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_POSSIBLE_TO_REGIST_USER_INFO_AND_STORES(String name, int id)
        {
            super(name, id);
        }

        protected void forbidGpsUse(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.POSSIBLE_TO_REGIST_USER_INFO);
            context.getState().Entry(context);

            return;
        }

        protected void insertUserInfo(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.SEARCHING_STORES);
            context.getState().Entry(context);

            return;
        }

    }

    /**
     * Entered when a location arrives before init finishes (INIT's receiveLocation). Finishing
     * init then skips the location wait, because a location is already known.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_WAIT_INIT_SEQUENCE
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_WAIT_INIT_SEQUENCE(String name, int id)
        {
            super(name, id);
        }

        protected void finishInitSequence(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.POSSIBLE_TO_REGIST_USER_INFO_AND_STORES);
            context.getState().Entry(context);

            return;
        }

    }

    /**
     * Waits for a location under a timer: Entry arms it and Exit cancels it, so both
     * receiveLocation and timeout stop it before switching. Example: INIT, then finishInitSequence
     * into this state, then timeout, ends in POSSIBLE_TO_REGIST_USER_INFO.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_WAIT_LOCATION
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_WAIT_LOCATION(String name,
                                                        int id)
        {
            super(name, id);
        }

        protected void Entry(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            ctxt.setTimer();

            return;
        }

        protected void Exit(MyStoreAutomaticRegistrationFsm context)
        {
            MyStoreAutomaticRegistrationAction ctxt = context.getOwner();

            ctxt.cancelTimer();

            return;
        }

        protected void receiveLocation(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.POSSIBLE_TO_REGIST_USER_INFO_AND_STORES);
            context.getState().Entry(context);

            return;
        }

        protected void timeout(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.POSSIBLE_TO_REGIST_USER_INFO);
            context.getState().Entry(context);

            return;
        }

    }

    /**
     * Waits for the GPS decision: allowing it leads to the location wait, and forbidding it leads
     * to the user-info-only path.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_REQUIRE_GPS
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_REQUIRE_GPS(String name,
                                                             int id)
        {
            super(name, id);
        }

        protected void arrowGpsUse(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.WAIT_LOCATION);
            context.getState().Entry(context);

            return;
        }

        protected void forbidGpsUse(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.POSSIBLE_TO_REGIST_USER_INFO);
            context.getState().Entry(context);

            return;
        }

    }

    /**
     * Start state, with no Entry. Init finishing leads to WAIT_LOCATION, init finishing with GPS
     * required leads to REQUIRE_GPS, and a location arriving first leads to WAIT_INIT_SEQUENCE;
     * other events are ignored.
     */
    private static final class MyStoreAutomaticRegistrationStateMap_INIT
            extends MyStoreAutomaticRegistrationStateMap_Default
    {

        private MyStoreAutomaticRegistrationStateMap_INIT(String name,
                                               int id)
        {
            super(name, id);
        }

        protected void finishInitSequence(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.WAIT_LOCATION);
            context.getState().Entry(context);

            return;
        }

        protected void finishInitSequenceAndRequireGps(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.REQUIRE_GPS);
            context.getState().Entry(context);

            return;
        }

        protected void receiveLocation(MyStoreAutomaticRegistrationFsm context)
        {
            context.getState().Exit(context);
            context.setState(MyStoreAutomaticRegistrationStateMap.WAIT_INIT_SEQUENCE);
            context.getState().Entry(context);

            return;
        }

    }

    /**
     * Common base of every state in this map; overriding Default to return turns an event a state
     * does not handle into a no-op instead of TransitionUndefinedException.
     */
    protected static class MyStoreAutomaticRegistrationStateMap_Default
            extends MyStoreAutomaticRegistrationActionState
    {
        protected MyStoreAutomaticRegistrationStateMap_Default(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void Default(MyStoreAutomaticRegistrationFsm context)
        {
            return;
        }

    }

    /**
     * Holds one static instance per state, with ids 0 to 9 and -1 for Default. The state classes
     * declare no fields of their own, so one set of instances is shared by every machine, and each
     * machine's data stays in its context.
     */
    abstract static class MyStoreAutomaticRegistrationStateMap
    {
        public final static MyStoreAutomaticRegistrationStateMap_INIT INIT = new MyStoreAutomaticRegistrationStateMap_INIT("MyStoreAutomaticRegistrationStateMap.INIT",0);

        public final static MyStoreAutomaticRegistrationStateMap_REQUIRE_GPS REQUIRE_GPS = new MyStoreAutomaticRegistrationStateMap_REQUIRE_GPS("MyStoreAutomaticRegistrationStateMap.REQUIRE_GPS",1);

        public final static MyStoreAutomaticRegistrationStateMap_WAIT_LOCATION WAIT_LOCATION = new MyStoreAutomaticRegistrationStateMap_WAIT_LOCATION("MyStoreAutomaticRegistrationStateMap.WAIT_LOCATION",2);

        public final static MyStoreAutomaticRegistrationStateMap_WAIT_INIT_SEQUENCE WAIT_INIT_SEQUENCE = new MyStoreAutomaticRegistrationStateMap_WAIT_INIT_SEQUENCE("MyStoreAutomaticRegistrationStateMap.WAIT_INIT_SEQUENCE",3);

        public final static MyStoreAutomaticRegistrationStateMap_POSSIBLE_TO_REGIST_USER_INFO_AND_STORES POSSIBLE_TO_REGIST_USER_INFO_AND_STORES = new MyStoreAutomaticRegistrationStateMap_POSSIBLE_TO_REGIST_USER_INFO_AND_STORES("MyStoreAutomaticRegistrationStateMap.POSSIBLE_TO_REGIST_USER_INFO_AND_STORES",4);

        public final static MyStoreAutomaticRegistrationStateMap_POSSIBLE_TO_REGIST_USER_INFO POSSIBLE_TO_REGIST_USER_INFO = new MyStoreAutomaticRegistrationStateMap_POSSIBLE_TO_REGIST_USER_INFO("MyStoreAutomaticRegistrationStateMap.POSSIBLE_TO_REGIST_USER_INFO",5);

        public final static MyStoreAutomaticRegistrationStateMap_SEARCHING_STORES SEARCHING_STORES = new MyStoreAutomaticRegistrationStateMap_SEARCHING_STORES("MyStoreAutomaticRegistrationStateMap.SEARCHING_STORES",6);

        public final static MyStoreAutomaticRegistrationStateMap_REGISTERING_MY_STORES REGISTERING_MY_STORES = new MyStoreAutomaticRegistrationStateMap_REGISTERING_MY_STORES("MyStoreAutomaticRegistrationStateMap.REGISTERING_MY_STORES",7);

        public final static MyStoreAutomaticRegistrationStateMap_WAIT_INSERT_USER_INFO WAIT_INSERT_USER_INFO = new MyStoreAutomaticRegistrationStateMap_WAIT_INSERT_USER_INFO("MyStoreAutomaticRegistrationStateMap.WAIT_INSERT_USER_INFO",8);

        public final static MyStoreAutomaticRegistrationStateMap_USER_INSERTED USER_INSERTED = new MyStoreAutomaticRegistrationStateMap_USER_INSERTED("MyStoreAutomaticRegistrationStateMap.USER_INSERTED",9);

        private final static MyStoreAutomaticRegistrationStateMap_Default Default = new MyStoreAutomaticRegistrationStateMap_Default("MyStoreAutomaticRegistrationStateMap.Default",-1);
    }

    /**
     * Declares one handler per event plus empty Entry and Exit hooks; each handler forwards to
     * Default, so a state overrides only the events it reacts to.
     */
    public static abstract class MyStoreAutomaticRegistrationActionState extends State
    {

        protected MyStoreAutomaticRegistrationActionState(String name, int id)
        {
            super(name, id);

            return;
        }

        protected void Entry(MyStoreAutomaticRegistrationFsm context) {}
        protected void Exit(MyStoreAutomaticRegistrationFsm context) {}

        protected void arrowGpsUse(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void finishInitSequence(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void finishInitSequenceAndRequireGps(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void finishInsertUserInfo(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void finishRegisterMyStores(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void finishSearch(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void forbidGpsUse(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void insertUserInfo(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void receiveLocation(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        protected void timeout(MyStoreAutomaticRegistrationFsm context)
        {
            Default(context);
            return;
        }

        /**
         * Throws with the current state's name and the event name held in _transition; every state
         * shown extends the subclass that overrides this to do nothing.
         */
        protected void Default(MyStoreAutomaticRegistrationFsm context)
        {
            throw (new TransitionUndefinedException("State: " + context.getState().getName() + ", Transition: " + context.getTransition()));
        }

    }

}
