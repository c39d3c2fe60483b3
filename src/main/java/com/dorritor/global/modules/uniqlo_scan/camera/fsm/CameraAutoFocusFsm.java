/*
 * Runs the autofocus cycle on the statemap runtime, with three states: STOPPED, WATING and
 * AUTOFOCUS_RUNNING. The owner fires start, startAutoFocus, autofocusFinished,
 * changeCameraParameters and stop, and each state's Entry and Exit actions call the matching
 * CameraAutoFocusAction hooks. A typical run goes STOPPED to WATING on start, which starts the
 * timer. It then goes to AUTOFOCUS_RUNNING on startAutoFocus when the surface exists, which stops
 * the timer and starts focusing. It returns to WATING on autofocusFinished, and goes to STOPPED on
 * stop from any state. Events a state doesn't handle are ignored.
 */
package com.dorritor.global.modules.uniqlo_scan.camera.fsm;

import android.hardware.Camera;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

@SuppressWarnings({"UnusedDeclaration"})
public class CameraAutoFocusFsm
    extends FSMContext
{
//---------------------------------------------------------------
// Member methods.
//

    public CameraAutoFocusFsm(final CameraAutoFocusAction owner)
    {
        // The constructor does not run STOPPED's Entry, so setStopped(true) reaches the owner only
        // after enterStartState is called.
        super(CameraAutoFocusStateMap.STOPPED);

        this._owner = owner;
    }

    public CameraAutoFocusFsm(
        final CameraAutoFocusAction owner,
        final CameraAutoFocusActionState initState)
    {
        super(initState);

        this._owner = owner;
    }

    @Override
    public void enterStartState()
    {
        // Runs only the initial state's entry action; call it once after construction, before the
        // first event.
        getState().Entry(this);
        return;
    }

    public void autofocusFinished()
    {
        // The event name is recorded so that getTransition and any TransitionUndefinedException
        // message can name it, and it is cleared once the state has handled the event.
        this._transition = "autofocusFinished";
        getState().autofocusFinished(this);
        this._transition = "";
        return;
    }

    public void changeCameraParameters(Camera.Parameters parameters)
    {
        this._transition = "changeCameraParameters";
        // Only WATING and AUTOFOCUS_RUNNING apply the parameters; in STOPPED the event is ignored
        // and the parameters are dropped.
        getState().changeCameraParameters(this, parameters);
        this._transition = "";
        return;
    }

    public void start()
    {
        this._transition = "start";
        getState().start(this);
        this._transition = "";
        return;
    }

    public void startAutoFocus()
    {
        this._transition = "startAutoFocus";
        getState().startAutoFocus(this);
        this._transition = "";
        return;
    }

    public void stop()
    {
        this._transition = "stop";
        getState().stop(this);
        this._transition = "";
        return;
    }

    public CameraAutoFocusActionState getState()
        throws StateUndefinedException
    {
        // The state is empty while an owner action runs between clearState and setState, so an
        // event fired from inside such an action ends here with StateUndefinedException.
        if (_state == null)
        {
            throw (
                new StateUndefinedException());
        }

        return
            ((CameraAutoFocusActionState) _state);
    }

    protected CameraAutoFocusAction getOwner()
    {
        return (this._owner);
    }

    public void setOwner(final CameraAutoFocusAction owner)
    {
        // Rejects null because every state action reads the owner through getOwner.
        if (null == owner) {
            throw new NullPointerException("null owner");
        }

        this._owner = owner;

        return;
    }

//---------------------------------------------------------------
// Member data.
//

    private transient CameraAutoFocusAction _owner;

//---------------------------------------------------------------
// Inner classes.
//

    // 自動フォーカスの状態
    abstract static class CameraAutoFocusStateMap
    {

    //-----------------------------------------------------------
    // Statics.
    //

        public static final CameraAutoFocusStateMap_STOPPED STOPPED =
            new CameraAutoFocusStateMap_STOPPED(
                "CameraAutoFocusStateMap.STOPPED",
                0);

        public static final CameraAutoFocusStateMap_AUTOFOCUS_RUNNING AUTOFOCUS_RUNNING =
            new CameraAutoFocusStateMap_AUTOFOCUS_RUNNING(
                "CameraAutoFocusStateMap.AUTOFOCUS_RUNNING",
                1);

        public static final CameraAutoFocusStateMap_WATING WATING =
            new CameraAutoFocusStateMap_WATING(
                "CameraAutoFocusStateMap.WATING",
                2);

        private static final CameraAutoFocusStateMap_Default Default =
            new CameraAutoFocusStateMap_Default(
                "CameraAutoFocusStateMap.Default",
                -1);
    }

    // Every event falls back to Default, which throws here. All three states extend
    // CameraAutoFocusStateMap_Default, which turns Default into a no-op, so unhandled events are
    // silently ignored.
    public abstract static class CameraAutoFocusActionState
        extends State
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        protected CameraAutoFocusActionState(
            final String name,
            final int id)
        {
            super(name, id);
        }

        protected void Entry(CameraAutoFocusFsm context) {}
        protected void Exit(CameraAutoFocusFsm context) {}

        protected void autofocusFinished(CameraAutoFocusFsm context)
        {
            Default(context);
        }

        protected void changeCameraParameters(CameraAutoFocusFsm context, Camera.Parameters parameters)
        {
            Default(context);
        }

        protected void start(CameraAutoFocusFsm context)
        {
            Default(context);
        }

        protected void startAutoFocus(CameraAutoFocusFsm context)
        {
            Default(context);
        }

        protected void stop(CameraAutoFocusFsm context)
        {
            Default(context);
        }

        protected void Default(CameraAutoFocusFsm context)
        {
            throw (
                new TransitionUndefinedException(
                    "State: " +
                    context.getState().getName() +
                    ", Transition: " +
                    context.getTransition()));
        }
    }

    private static final class CameraAutoFocusStateMap_STOPPED
        extends CameraAutoFocusStateMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        private CameraAutoFocusStateMap_STOPPED(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void Entry(CameraAutoFocusFsm context)
        {
          // STOPPED is the only state that reports stopped, so Entry sets the flag and Exit clears
          // it.
          context.getOwner().setStopped(true);
        }

        @Override
        protected void Exit(CameraAutoFocusFsm context)
        {
          context.getOwner().setStopped(false);
        }

        @Override
        protected void start(CameraAutoFocusFsm context)
        {
            // WATINGへ
            context.getState().Exit(context);
            // The order Exit, setState, Entry clears the stopped flag before the timer starts.
            context.setState(CameraAutoFocusStateMap.WATING);
            context.getState().Entry(context);
        }

        /**
         * Overrides the inherited stop, which would leave and re-enter STOPPED and flip the owner
         * flag to false and back to true.
         */
        @Override
        protected void stop(CameraAutoFocusFsm context)
        {
        }
    }

    private static final class CameraAutoFocusStateMap_AUTOFOCUS_RUNNING
        extends CameraAutoFocusStateMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        private CameraAutoFocusStateMap_AUTOFOCUS_RUNNING(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void Entry(CameraAutoFocusFsm context)
        {
            CameraAutoFocusAction ctxt = context.getOwner();
            // Autofocus runs only while in this state; Exit stops it on every way out, including
            // stop.
            ctxt.onStartAutoFocus();
        }

        @Override
        protected void Exit(CameraAutoFocusFsm context)
        {
            CameraAutoFocusAction ctxt = context.getOwner();
            ctxt.onStopAutoFocus();
        }

        @Override
        protected void autofocusFinished(CameraAutoFocusFsm context)
        {
            // WATINGへ
            context.getState().Exit(context);
            // After focusing completes, the timer starts again. So the cycle WATING,
            // AUTOFOCUS_RUNNING, WATING repeats for as long as the owner keeps firing
            // startAutoFocus and autofocusFinished.
            context.setState(CameraAutoFocusStateMap.WATING);
            context.getState().Entry(context);
        }

        @Override
        protected void changeCameraParameters(CameraAutoFocusFsm context, Camera.Parameters parameters)
        {
            CameraAutoFocusAction ctxt = context.getOwner();

            // WATINGへ
            context.getState().Exit(context);

            // Empties the state while the owner applies parameters, so any event fired from
            // setCameraParameter fails instead of acting on a half-finished transition.
            context.clearState();
            try
            {
                ctxt.setCameraParameter(parameters);
            }
            finally
            {
                // The finally block lands in WATING and restarts the timer even if
                // setCameraParameter throws, and the exception still propagates afterward.
                context.setState(CameraAutoFocusStateMap.WATING);
                context.getState().Entry(context);
            }

        }
    }

    private static final class CameraAutoFocusStateMap_WATING
        extends CameraAutoFocusStateMap_Default
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        private CameraAutoFocusStateMap_WATING(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void Entry(CameraAutoFocusFsm context)
        {
            CameraAutoFocusAction ctxt = context.getOwner();
            // The timer runs only in this state; leaving WATING, including a self-transition,
            // always stops it first.
            ctxt.onStartAutoFocusTimer();
        }

        @Override
        protected void Exit(CameraAutoFocusFsm context)
        {
            CameraAutoFocusAction ctxt = context.getOwner();
            ctxt.onStopAutoFocusTimer();
        }

        @Override
        protected void changeCameraParameters(CameraAutoFocusFsm context, Camera.Parameters parameters)
        {
            CameraAutoFocusAction ctxt = context.getOwner();

            // Here the parameters change without Exit or Entry, so the running timer is left
            // alone. The state is captured before clearState so it can be restored afterward.
            CameraAutoFocusActionState endState = context.getState();

            context.clearState();
            try
            {
                ctxt.setCameraParameter(parameters);
            }
            finally
            {
                context.setState(endState);
            }
        }

        @Override
        protected void startAutoFocus(CameraAutoFocusFsm context)
        {
            CameraAutoFocusAction ctxt = context.getOwner();

            // Focusing needs the surface. Without it the state re-enters itself, and its Exit and
            // Entry stop and restart the timer instead of starting autofocus.
            if(ctxt.isSurfaceCreated())
            {
                // AUTOFOCUS_RUNNINGへ
                context.getState().Exit(context);
                context.setState(CameraAutoFocusStateMap.AUTOFOCUS_RUNNING);
                context.getState().Entry(context);
            }else
            {
                // 自身へ遷移する
                context.getState().Exit(context);
                context.setState(CameraAutoFocusStateMap.WATING);
                context.getState().Entry(context);
            }
        }
    }

    // Shared base for the three states: stop from any state leads to STOPPED, and Default swallows
    // every other unhandled event.
    protected static class CameraAutoFocusStateMap_Default
        extends CameraAutoFocusActionState
    {

    //-----------------------------------------------------------
    // Member methods.
    //

        protected CameraAutoFocusStateMap_Default(
            final String name,
            final int id)
        {
            super(name, id);
        }

        @Override
        protected void stop(CameraAutoFocusFsm context)
        {
            // Exit runs first, so leaving WATING stops the timer and leaving AUTOFOCUS_RUNNING
            // stops autofocus before STOPPED sets the stopped flag.
            context.getState().Exit(context);
            context.setState(CameraAutoFocusStateMap.STOPPED);
            context.getState().Entry(context);
        }

        @Override
        protected void Default(CameraAutoFocusFsm context)
        {
            //do nothing.
        }
    }
}
