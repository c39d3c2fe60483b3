/*
 * Runs the camera lifecycle on the statemap runtime. The owner fires create, creationFailed,
 * ready, start, stop and destroy, and the current state chooses which CameraAction callbacks run
 * and what the next state is. The path goes UNINITIALIZED to CREATING on create. On ready,
 * CREATING goes to RUNNING or PAUSED depending on the owner's resumed, surface and dialog checks.
 * start and stop move between PAUSED and RUNNING, and destroy or creationFailed return to
 * UNINITIALIZED. Only RUNNING's entry and exit call startPreview and stopPreview. Most unhandled
 * events are ignored, but ready in PAUSED or RUNNING calls throwIllegalStateException.
 */
package com.dorritor.global.modules.uniqlo_scan.camera.fsm;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

@SuppressWarnings({"UnusedDeclaration"})
public class CameraFsm
    extends FSMContext
{
//---------------------------------------------------------------
// Member methods.
//

    public CameraFsm(final CameraAction owner)
    {
        // UNINITIALIZED has no entry action, so enterStartState causes no owner call for this
        // start state.
        super(CameraStateMap.UNINITIALIZED);

        this._owner = owner;
    }

    public CameraFsm(
        final CameraAction owner,
        final CameraActionState initState)
    {
        super(initState);

        this._owner = owner;
    }

    @Override
    public void enterStartState()
    {
        getState().Entry(this);
        return;
    }

    public void create()
    {
        // Records the event name for getTransition and error messages, and clears it after the
        // state returns.
        _transition = "create";
        getState().create(this);
        _transition = "";
        return;
    }

    public void creationFailed()
    {
        _transition = "creationFailed";
        getState().creationFailed(this);
        _transition = "";
        return;
    }

    public void destroy()
    {
        _transition = "destroy";
        getState().destroy(this);
        _transition = "";
        return;
    }

    public void ready()
    {
        _transition = "ready";
        getState().ready(this);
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

    public CameraActionState getState()
        throws StateUndefinedException
    {
        // The state is null while an owner action runs between clearState and setState, so an
        // event fired from inside that action throws StateUndefinedException.
        if (_state == null)
        {
            throw (
                new StateUndefinedException());
        }

        return
            ((CameraActionState) _state);
    }

    protected CameraAction getOwner()
    {
        return (this._owner);
    }

    public void setOwner(final CameraAction owner)
    {
        // Every state action reaches the owner through getOwner, so a null owner is refused up
        // front.
        if (null == owner)
        {
            throw (
                new NullPointerException("null owner"));
        }

        this._owner = owner;

        return;
    }

//---------------------------------------------------------------
// Member data.
//

    private transient CameraAction _owner;

//---------------------------------------------------------------
// Inner classes.
//

    // カメラアクションの状態
    abstract static class CameraStateMap
    {

    //-----------------------------------------------------------
    // Statics.
    //

        public static final CameraStateMap_UNINITIALIZED UNINITIALIZED =
            new CameraStateMap_UNINITIALIZED(
                "CameraStateMap.UNINITIALIZED",
                0);

        public static final CameraStateMap_CREATING CREATING =
            new CameraStateMap_CREATING(
                "CameraStateMap.CREATING",
                1);

        public static final CameraStateMap_PAUSED PAUSED =
            new CameraStateMap_PAUSED(
                "CameraStateMap.PAUSED",
                2);

        public static final CameraStateMap_RUNNING RUNNING =
            new CameraStateMap_RUNNING(
                "CameraStateMap.RUNNING",
                3);

        private static final CameraStateMap_Default Default =
            new CameraStateMap_Default(
                "CameraStateMap.Default",
                -1);
    }

    // Every event defaults to Default, which throws. Each concrete state extends
    // CameraStateMap_Default, which overrides Default to do nothing, so unhandled events leave the
    // state unchanged.
    public abstract static class CameraActionState
        extends State
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        protected CameraActionState(
            final String name,
            final int id)
        {
            super(name, id);
        }

        protected void Entry(CameraFsm context) {}
        protected void Exit(CameraFsm context) {}

        protected void create(CameraFsm context)
        {
            Default(context);
        }

        protected void creationFailed(CameraFsm context)
        {
            Default(context);
        }

        protected void destroy(CameraFsm context)
        {
            Default(context);
        }

        protected void ready(CameraFsm context)
        {
            Default(context);
        }

        protected void start(CameraFsm context)
        {
            Default(context);
        }

        protected void stop(CameraFsm context)
        {
            Default(context);
        }

        protected void Default(CameraFsm context)
        {
            throw (
                new TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }

    private static final class CameraStateMap_UNINITIALIZED
        extends CameraStateMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        private CameraStateMap_UNINITIALIZED(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void create(CameraFsm context)
        {
            CameraAction ctxt = context.getOwner();

            context.getState().Exit(context);
            // The state stays empty while the owner creates the camera, so an event fired from
            // inside create throws instead of running against a half-finished transition.
            context.clearState();
            try
            {
                ctxt.create();
            }
            finally
            {
                // The finally block moves to CREATING even if ctxt.create throws, so the machine
                // then waits for ready, creationFailed or destroy.
                context.setState(CameraStateMap.CREATING);
                context.getState().Entry(context);
            }
        }

        @Override
        protected void ready(CameraFsm context)
        {
            CameraAction ctxt = context.getOwner();

            // ready before create asks the owner to destroy, then restores UNINITIALIZED without
            // running Exit or Entry.
            CameraActionState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.destroy();
            }
            finally
            {
                context.setState(endState);
            }
        }

        /**
         * Overrides the base destroy so an uninitialized camera triggers no owner destroy call.
         */
        @Override
        protected void destroy(CameraFsm context)
        {
            // do nothing.
        }
    }

    private static final class CameraStateMap_CREATING
        extends CameraStateMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        private CameraStateMap_CREATING(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void creationFailed(CameraFsm context)
        {
            // A failed creation goes back to UNINITIALIZED without calling destroy, and a later
            // create can try again.
            context.getState().Exit(context);
            context.setState(CameraStateMap.UNINITIALIZED);
            context.getState().Entry(context);
        }

        @Override
        protected void destroy(CameraFsm context)
        {
            CameraAction ctxt = context.getOwner();

            context.getState().Exit(context);
            context.clearState();
            try
            {
                // During creation, destroy calls cancelCreation rather than destroy, then ends in
                // UNINITIALIZED even if the cancel throws.
                ctxt.cancelCreation();
            }
            finally
            {
                context.setState(CameraStateMap.UNINITIALIZED);
                context.getState().Entry(context);
            }
        }

        @Override
        protected void ready(CameraFsm context)
        {
            CameraAction ctxt = context.getOwner();

            // Example: if resumed is true, the surface exists and no dialog is shown, the state
            // becomes RUNNING and the preview starts. If a dialog is showing, the state becomes
            // PAUSED and no preview starts.
            if (ctxt.isResumed() && ctxt.isSurfaceCreated() && !ctxt.isDialogDisplaying()) {
                context.getState().Exit(context);
                context.setState(CameraStateMap.RUNNING);
                context.getState().Entry(context);
            } else {
                context.getState().Exit(context);
                context.setState(CameraStateMap.PAUSED);
                context.getState().Entry(context);
            }
        }
    }

    private static final class CameraStateMap_PAUSED
        extends CameraStateMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        private CameraStateMap_PAUSED(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void start(CameraFsm context) {
            CameraAction ctxt = context.getOwner();

            // The same three checks as ready in CREATING gate the move to RUNNING.
            if (ctxt.isResumed() && ctxt.isSurfaceCreated() && !ctxt.isDialogDisplaying()) {
                context.getState().Exit(context);
                context.setState(CameraStateMap.RUNNING);
                context.getState().Entry(context);
            } else {
                // The base start reaches CameraStateMap_Default's no-op Default, so the state
                // stays PAUSED and start can be fired again once the checks would pass.
                super.start(context);
            }
        }
    }

    private static final class CameraStateMap_RUNNING
        extends CameraStateMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        private CameraStateMap_RUNNING(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void Entry(CameraFsm context)
        {
            CameraAction ctxt = context.getOwner();

            // Entering RUNNING is the only point where the preview starts.
            ctxt.startPreview();
        }

        @Override
        protected void Exit(CameraFsm context)
        {
            CameraAction ctxt = context.getOwner();

            // Runs on every way out of RUNNING, whether through stop or destroy, so the preview is
            // always stopped first.
            ctxt.stopPreview();
        }

        @Override
        protected void stop(CameraFsm context)
        {
            // stop goes back to PAUSED through Exit, which stops the preview; stop in the other
            // states is ignored.
            context.getState().Exit(context);
            context.setState(CameraStateMap.PAUSED);
            context.getState().Entry(context);
        }
    }

    // Shared base for the four states: destroy tears down and returns to UNINITIALIZED, ready
    // throws through the owner, and other unhandled events do nothing.
    protected static class CameraStateMap_Default
        extends CameraActionState
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        protected CameraStateMap_Default(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void destroy(CameraFsm context)
        {
            CameraAction ctxt = context.getOwner();

            // Exit runs before the owner's destroy, so leaving RUNNING stops the preview before
            // the camera is torn down.
            context.getState().Exit(context);
            context.clearState();
            try
            {
                ctxt.destroy();
            }
            finally
            {
                // The finally block reaches UNINITIALIZED even if the owner's destroy throws.
                context.setState(CameraStateMap.UNINITIALIZED);
                context.getState().Entry(context);
            }
        }

        @Override
        protected void ready(CameraFsm context)
        {
            CameraAction ctxt = context.getOwner();
            CameraActionState endState = context.getState();
            // ready in PAUSED or RUNNING is an internal transition with no Exit or Entry, so the
            // preview state is left as it was.
            context.clearState();
            try
            {
                ctxt.throwIllegalStateException();
            }
            finally
            {
                // Restores the captured state after the owner's throwIllegalStateException call,
                // so the state is unchanged whatever that call throws.
                context.setState(endState);
            }
        }

        @Override
        protected void Default(CameraFsm context)
        {
            //do nothing.
        }
    }
}
