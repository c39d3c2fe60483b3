/*
 * Sequences the loading behind an AR camera dialog as a state machine driven by an
 * ARCameraDialogAction owner. start moves INIT to CHECKING_PARAMS, whose Entry calls checkParams;
 * the check result leads either to REQUESTING_API or straight to DOWNLOADING_IMAGE, and leaving
 * CHECKING_PARAMS calls setTimer. receiveApi, receiveImage and receiveItemInfo advance toward
 * WAITING, whose Entry calls clearTimer and then onReady. A timeout in the request or download
 * states also jumps to WAITING. destroy returns any other state to INIT, and events a state does
 * not handle hit an empty Default and are ignored.
 */
package com.dorritor.global.fsm.gen;

import com.dorritor.global.fsm.ARCameraDialogAction;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class ARCameraDialogFsm extends FSMContext {

    /**
     * Starts in INIT, which has no Entry, so enterStartState does nothing here; send start to
     * begin.
     */
    public ARCameraDialogFsm(final ARCameraDialogAction owner) {
        super(ARCameraDialogStateMap.INIT);
        _owner = owner;
    }

    /**
     * Any state may be given, but its Entry runs only on enterStartState, so starting in
     * CHECKING_PARAMS would not call checkParams until then.
     */
    public ARCameraDialogFsm(final ARCameraDialogAction owner,
                             final ARCameraDialogActionState initState) {
        super(initState);
        _owner = owner;
    }

    public void enterStartState() {
        getState().Entry(this);
        return;
    }

    /**
     * Handled by every state except INIT, where it is ignored. It runs the current state's Exit,
     * so a destroy from CHECKING_PARAMS still calls setTimer.
     */
    public void destroy() {
        // The event name is kept in _transition only during dispatch so that getTransition can
        // report it.
        _transition = "destroy";
        getState().destroy(this);
        _transition = "";
        return;
    }

    /**
     * Only CHECKING_PARAMS handles this; it skips the API request and goes to DOWNLOADING_IMAGE.
     */
    public void failParamsCheck() {
        _transition = "failParamsCheck";
        getState().failParamsCheck(this);
        _transition = "";
        return;
    }

    /**
     * Only CHECKING_PARAMS handles this, going to REQUESTING_API.
     */
    public void passParamsCheck() {
        _transition = "passParamsCheck";
        getState().passParamsCheck(this);
        _transition = "";
        return;
    }

    /**
     * Ignored unless the machine is in REQUESTING_API; the two flags pass unchanged to that
     * state's handler.
     */
    public void receiveApi(final boolean image,
                           final boolean itemInfo) {
        _transition = "receiveApi";
        getState().receiveApi(this,
                image,
                itemInfo);
        _transition = "";
        return;
    }

    /**
     * Handled only in DOWNLOADING_IMAGE, which moves to WAITING.
     */
    public void receiveImage() {
        _transition = "receiveImage";
        getState().receiveImage(this);
        _transition = "";
        return;
    }

    /**
     * Handled only in DOWNLOADING_ITEM_INFO, which moves to WAITING.
     */
    public void receiveItemInfo() {
        _transition = "receiveItemInfo";
        getState().receiveItemInfo(this);
        _transition = "";
        return;
    }

    /**
     * Only WAITING handles this; it re-enters itself so clearTimer and onReady run again.
     */
    public void restart() {
        _transition = "restart";
        getState().restart(this);
        _transition = "";
        return;
    }

    /**
     * Only INIT handles this, so further start calls are ignored until destroy returns the machine
     * to INIT.
     */
    public void start() {
        _transition = "start";
        getState().start(this);
        _transition = "";
        return;
    }

    /**
     * Moves REQUESTING_API and both download states to WAITING; it is ignored in INIT,
     * CHECKING_PARAMS and WAITING.
     */
    public void timeout() {
        _transition = "timeout";
        getState().timeout(this);
        _transition = "";
        return;
    }

    /**
     * Throws StateUndefinedException when no state is set, otherwise narrows the stored state to
     * this machine's state type.
     */
    public ARCameraDialogActionState getState() {
        if (_state == null) {
            throw (new StateUndefinedException());
        }

        return ((ARCameraDialogActionState) _state);
    }

    protected ARCameraDialogAction getOwner() {
        return (_owner);
    }

    /**
     * Rejects null, unlike the constructors, because the Entry and Exit actions of several states
     * call the owner.
     */
    public void setOwner(final ARCameraDialogAction owner) {
        if (owner == null) {
            throw (new NullPointerException(
                    "null owner"));
        }

        _owner = owner;
    }

    transient private ARCameraDialogAction _owner;

    /**
     * Singleton states with ids 0 to 5; the -1 Default is the shared base and is never entered by
     * a transition.
     */
    abstract static class ARCameraDialogStateMap {

        // Static Variables
        public final static ARCameraDialogStateMap_INIT INIT
                = new ARCameraDialogStateMap_INIT("ARCameraDialogStateMap.INIT", 0);
        public final static ARCameraDialogStateMap_CHECKING_PARAMS CHECKING_PARAMS
                = new ARCameraDialogStateMap_CHECKING_PARAMS("ARCameraDialogStateMap.CHECKING_PARAMS", 1);
        public final static ARCameraDialogStateMap_REQUESTING_API REQUESTING_API
                = new ARCameraDialogStateMap_REQUESTING_API("ARCameraDialogStateMap.REQUESTING_API", 2);
        public final static ARCameraDialogStateMap_DOWNLOADING_ITEM_INFO DOWNLOADING_ITEM_INFO
                = new ARCameraDialogStateMap_DOWNLOADING_ITEM_INFO("ARCameraDialogStateMap.DOWNLOADING_ITEM_INFO", 3);
        public final static ARCameraDialogStateMap_DOWNLOADING_IMAGE DOWNLOADING_IMAGE
                = new ARCameraDialogStateMap_DOWNLOADING_IMAGE("ARCameraDialogStateMap.DOWNLOADING_IMAGE", 4);
        public final static ARCameraDialogStateMap_WAITING WAITING
                = new ARCameraDialogStateMap_WAITING("ARCameraDialogStateMap.WAITING", 5);

        // Statics
        private static final ARCameraDialogStateMap_Default Default
                = new ARCameraDialogStateMap_Default("ARCameraDialogStateMap.Default", -1);
    }

    /**
     * Base for all six states. Default is emptied so unhandled events are ignored, and destroy and
     * timeout get shared transitions that individual states override where those events must do
     * nothing.
     */
    protected static class ARCameraDialogStateMap_Default
            extends ARCameraDialogActionState {

        protected ARCameraDialogStateMap_Default(final String name,
                                                 final int id) {
            super(name, id);
        }

        protected void Default(final ARCameraDialogFsm context) {
        }

        /**
         * Runs the current state's Exit and then moves to INIT, which has no Entry, so nothing
         * more happens until start.
         */
        protected void destroy(final ARCameraDialogFsm context) {
            context.getState().Exit(context);
            context.setState(ARCameraDialogStateMap.INIT);
            context.getState().Entry(context);
            return;
        }

        /**
         * Used by REQUESTING_API, DOWNLOADING_ITEM_INFO and DOWNLOADING_IMAGE. Entering WAITING
         * clears the timer and calls onReady, so a stalled request or download still ends in the
         * ready state.
         */
        protected void timeout(final ARCameraDialogFsm context) {
            context.getState().Exit(context);
            context.setState(ARCameraDialogStateMap.WAITING);
            context.getState().Entry(context);
            return;
        }
    }

    private final static class ARCameraDialogStateMap_INIT
            extends ARCameraDialogStateMap_Default {

        private ARCameraDialogStateMap_INIT(final String name,
                                            final int id) {
            super(name, id);
        }

        /**
         * The machine is already in INIT, so destroy is a no-op rather than a self-transition.
         */
        protected void destroy(final ARCameraDialogFsm context) {
        }

        protected void start(final ARCameraDialogFsm context) {
            context.getState().Exit(context);
            context.setState(ARCameraDialogStateMap.CHECKING_PARAMS);
            context.getState().Entry(context);
            return;
        }

        /**
         * Ignored here, so a timeout arriving in INIT neither leaves INIT nor calls onReady.
         */
        protected void timeout(final ARCameraDialogFsm context) {
        }
    }

    private final static class ARCameraDialogStateMap_CHECKING_PARAMS
            extends ARCameraDialogStateMap_Default {

        private ARCameraDialogStateMap_CHECKING_PARAMS(final String name,
                                                       final int id) {
            super(name, id);
        }

        /**
         * checkParams runs on entry; the machine then stays here until failParamsCheck,
         * passParamsCheck or destroy arrives.
         */
        protected void Entry(final ARCameraDialogFsm context) {
            final ARCameraDialogAction ctxt = context.getOwner();

            ctxt.checkParams();
        }

        /**
         * setTimer runs on every way out, so the timer covers the request or download that
         * follows; the matching clearTimer is in WAITING's Entry.
         */
        protected void Exit(final ARCameraDialogFsm context) {
            final ARCameraDialogAction ctxt = context.getOwner();

            ctxt.setTimer();
        }

        /**
         * A failed check skips the API request and goes to DOWNLOADING_IMAGE, which has no Entry
         * action.
         */
        protected void failParamsCheck(final ARCameraDialogFsm context) {
            context.getState().Exit(context);
            context.setState(ARCameraDialogStateMap.DOWNLOADING_IMAGE);
            context.getState().Entry(context);
            return;
        }

        protected void passParamsCheck(final ARCameraDialogFsm context) {
            context.getState().Exit(context);
            context.setState(ARCameraDialogStateMap.REQUESTING_API);
            context.getState().Entry(context);
            return;
        }

        /**
         * A timeout here is ignored, so the machine keeps waiting for the check result.
         */
        protected void timeout(final ARCameraDialogFsm context) {
        }
    }

    private final static class ARCameraDialogStateMap_REQUESTING_API
            extends ARCameraDialogStateMap_Default {

        private ARCameraDialogStateMap_REQUESTING_API(final String name,
                                                      final int id) {
            super(name, id);
        }

        /**
         * Maps the four flag combinations. Both false goes to WAITING, only itemInfo true goes to
         * DOWNLOADING_IMAGE, only image true goes to DOWNLOADING_ITEM_INFO, and both true goes to
         * WAITING. For example, receiveApi(true, false) enters DOWNLOADING_ITEM_INFO, which then
         * needs receiveItemInfo or timeout to reach WAITING.
         */
        protected void receiveApi(final ARCameraDialogFsm context,
                                  final boolean image,
                                  final boolean itemInfo) {
            if (!image
                    && !itemInfo) {
                context.getState().Exit(context);
                context.setState(ARCameraDialogStateMap.WAITING);
                context.getState().Entry(context);
            } else if (!image
                    && itemInfo) {
                context.getState().Exit(context);
                context.setState(ARCameraDialogStateMap.DOWNLOADING_IMAGE);
                context.getState().Entry(context);
            } else if (image
                    && !itemInfo) {
                context.getState().Exit(context);
                context.setState(ARCameraDialogStateMap.DOWNLOADING_ITEM_INFO);
                context.getState().Entry(context);
            } else if (image
                    && itemInfo) {
                context.getState().Exit(context);
                context.setState(ARCameraDialogStateMap.WAITING);
                context.getState().Entry(context);
            } else {
                // Fall back to the inherited transition, which ends in Default.
                super.receiveApi(context,
                        image,
                        itemInfo);
            }

            return;
        }
    }

    private final static class ARCameraDialogStateMap_DOWNLOADING_ITEM_INFO
            extends ARCameraDialogStateMap_Default {

        private ARCameraDialogStateMap_DOWNLOADING_ITEM_INFO(final String name,
                                                             final int id) {
            super(name, id);
        }

        /**
         * Apart from timeout and destroy, this is the only event that leaves this state; neither
         * download state has Entry or Exit actions.
         */
        protected void receiveItemInfo(final ARCameraDialogFsm context) {
            context.getState().Exit(context);
            context.setState(ARCameraDialogStateMap.WAITING);
            context.getState().Entry(context);
            return;
        }
    }

    private final static class ARCameraDialogStateMap_DOWNLOADING_IMAGE
            extends ARCameraDialogStateMap_Default {

        private ARCameraDialogStateMap_DOWNLOADING_IMAGE(final String name,
                                                         final int id) {
            super(name, id);
        }

        /**
         * Apart from timeout and destroy, this is the only event that leaves DOWNLOADING_IMAGE.
         */
        protected void receiveImage(final ARCameraDialogFsm context) {
            context.getState().Exit(context);
            context.setState(ARCameraDialogStateMap.WAITING);
            context.getState().Entry(context);
            return;
        }
    }

    private final static class ARCameraDialogStateMap_WAITING
            extends ARCameraDialogStateMap_Default {

        private ARCameraDialogStateMap_WAITING(final String name,
                                               final int id) {
            super(name, id);
        }

        /**
         * clearTimer runs before onReady, so the timer set on leaving CHECKING_PARAMS is stopped
         * before the owner handles readiness.
         */
        protected void Entry(final ARCameraDialogFsm context) {
            final ARCameraDialogAction ctxt = context.getOwner();

            ctxt.clearTimer();
            ctxt.onReady();
        }

        /**
         * A self-transition: WAITING has no Exit, and re-entering runs clearTimer and onReady
         * again.
         */
        protected void restart(final ARCameraDialogFsm context) {
            context.getState().Exit(context);
            context.setState(ARCameraDialogStateMap.WAITING);
            context.getState().Entry(context);
            return;
        }

        /**
         * Overrides the shared timeout so that a late timeout does not re-enter WAITING and call
         * onReady a second time.
         */
        protected void timeout(final ARCameraDialogFsm context) {
        }
    }

    /**
     * Every event falls to Default, which here throws TransitionUndefinedException with the state
     * name and getTransition; all six states inherit the empty override from
     * ARCameraDialogStateMap_Default instead.
     */
    public abstract static class ARCameraDialogActionState extends State {

        protected ARCameraDialogActionState(final String name,
                                            final int id) {
            super(name, id);
        }

        protected void Entry(final ARCameraDialogFsm context) {
        }

        protected void Exit(final ARCameraDialogFsm context) {
        }

        protected void Default(final ARCameraDialogFsm context) {
            throw (new TransitionUndefinedException("State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }

        protected void destroy(final ARCameraDialogFsm context) {
            Default(context);
        }

        protected void failParamsCheck(final ARCameraDialogFsm context) {
            Default(context);
        }

        protected void passParamsCheck(final ARCameraDialogFsm context) {
            Default(context);
        }

        protected void receiveApi(final ARCameraDialogFsm context,
                                  final boolean image,
                                  final boolean itemInfo) {
            Default(context);
        }

        protected void receiveImage(final ARCameraDialogFsm context) {
            Default(context);
        }

        protected void receiveItemInfo(final ARCameraDialogFsm context) {
            Default(context);
        }

        protected void restart(final ARCameraDialogFsm context) {
            Default(context);
        }

        protected void start(final ARCameraDialogFsm context) {
            Default(context);
        }

        protected void timeout(final ARCameraDialogFsm context) {
            Default(context);
        }
    }
}
