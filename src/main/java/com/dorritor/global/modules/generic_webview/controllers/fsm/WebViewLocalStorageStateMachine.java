/*
 * Tracks a four-state lifecycle for a local storage action and turns page-loading events into
 * calls on the owning WebViewLocalStorageAction, using the statemap library's context and state
 * classes. Each public event method records its name in _transition and then hands off to the
 * current state object. That state may call the owner and move the context to another shared state
 * object, running Exit, setState and Entry in that order. From STOPPED, start leads to WAITING;
 * finishLoading there stores the URL and enters LOADING_FINISHED, whose entry evaluates
 * JavaScript; notifyError leads to ERROR, and startLoading returns to WAITING from either of those
 * later states. Events that a state does not handle are ignored rather than rejected.
 */
package com.dorritor.global.modules.generic_webview.controllers.fsm;

/**
 * Perform state machine actions based upon local storage action.
 */

public class WebViewLocalStorageStateMachine extends statemap.FSMContext
{
    //---------------------------------------------------------------
    // Member methods.
    //

    public WebViewLocalStorageStateMachine(final WebViewLocalStorageAction owner)
    {
        // This constructor starts in STOPPED without running any Entry action; call
        // enterStartState when the start state's Entry should run.
        super(WebViewLocalStorageStateMap.STOPPED);

        _owner = owner;
    }

    public WebViewLocalStorageStateMachine(final WebViewLocalStorageAction owner,
                                final WebViewLocalStorageActionState initState)
    {
        // Entry is again deferred to enterStartState, so the given initial state's entry action
        // has not run yet when the constructor returns.
        super(initState);

        _owner = owner;
    }

    public void enterStartState()
    {
        getState().Entry(this);
    }

    public void finishLoading(String url)
    {
        // The event name is held only while the event is dispatched, so that Default can report
        // which transition was undefined; it is reset to an empty string once the state handler
        // returns normally.
        _transition = "finishLoading";
        // In WAITING this stores url on the owner and enters LOADING_FINISHED; every other state
        // ignores it.
        getState().finishLoading(this, url);
        _transition = "";
    }

    public void notifyDataChanged()
    {
        _transition = "notifyDataChanged";
        // Every state handles this: LOADING_FINISHED re-runs onEvaluateJavaScript, the others call
        // onSkipDataChanged, and none of them changes state.
        getState().notifyDataChanged(this);
        _transition = "";
    }

    public void notifyError()
    {
        _transition = "notifyError";
        // Moves WAITING or LOADING_FINISHED to ERROR; STOPPED and ERROR ignore it.
        getState().notifyError(this);
        _transition = "";
    }

    public void start()
    {
        _transition = "start";
        // Only STOPPED reacts, moving to WAITING.
        getState().start(this);
        _transition = "";
    }

    public void startLoading()
    {
        _transition = "startLoading";
        // LOADING_FINISHED and ERROR go back to WAITING, which makes finishLoading effective
        // again; WAITING and STOPPED ignore it.
        getState().startLoading(this);
        _transition = "";
    }

    public void stop()
    {
        _transition = "stop";
        // Any state other than STOPPED exits and enters STOPPED; in STOPPED this is a no-op, so no
        // Exit/Entry pair runs.
        getState().stop(this);
        _transition = "";
    }

    public WebViewLocalStorageActionState getState()
            throws statemap.StateUndefinedException
    {
        // _state is null while a transition action runs between clearState and setState.
        if (_state == null)
        {
            throw(
                    new statemap.StateUndefinedException());
        }

        // The cast holds because every state this class sets is a WebViewLocalStorageActionState.
        return ((WebViewLocalStorageActionState) _state);
    }

    protected WebViewLocalStorageAction getOwner()
    {
        return (_owner);
    }

    public void setOwner(WebViewLocalStorageAction owner)
    {
        // Rejecting null matters because the state actions call methods on getOwner() without
        // checking it.
        if (owner == null)
        {
            throw(
                    new NullPointerException(
                            "null owner"));
        }
        else
        {
            _owner = owner;
        }
    }

    //---------------------------------------------------------------
    // Member data.
    //

    private transient WebViewLocalStorageAction _owner;

    //---------------------------------------------------------------
    // Inner classes.
    //

    protected static class WebViewLocalStorageStateMap_Default
            extends WebViewLocalStorageActionState
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        protected WebViewLocalStorageStateMap_Default(final String name,
                                              final int id)
        {
            super(name, id);
        }

        /**
         * Every state that does not override this uses it: the owner is told to skip the change,
         * and the current state is put back afterwards with no Exit or Entry, even if
         * onSkipDataChanged throws.
         */
        protected void notifyDataChanged(WebViewLocalStorageStateMachine context)
        {
            WebViewLocalStorageAction ctxt = context.getOwner();
            WebViewLocalStorageActionState endState = context.getState();
            // With the state cleared, getState throws if the owner fires another event from inside
            // the action, instead of dispatching it from a half-finished transition.
            context.clearState();

            try
            {
                ctxt.onSkipDataChanged();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        /**
         * WAITING, LOADING_FINISHED and ERROR use this stop: it runs the current state's Exit,
         * switches to STOPPED, then runs STOPPED's Entry; STOPPED overrides it to do nothing.
         */
        protected void stop(WebViewLocalStorageStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(WebViewLocalStorageStateMap.STOPPED);
            context.getState().Entry(context);

            return;
        }

        /**
         * This overrides the throwing Default of WebViewLocalStorageActionState, so in all four
         * states below an unhandled event returns quietly instead of raising
         * TransitionUndefinedException.
         */
        protected void Default(WebViewLocalStorageStateMachine context)
        {
            return;
        }
    }

    /* package */
    static abstract class WebViewLocalStorageStateMap
    {
        //-----------------------------------------------------------
        // Member data.
        //

        public static final WebViewLocalStorageStateMap_STOPPED
                STOPPED
                = new WebViewLocalStorageStateMap_STOPPED(
                "WebViewLocalStorageStateMap.STOPPED", 0);
        /**
         * The state classes hold nothing beyond name and id, so each singleton can serve every
         * context; ids 0 to 3 number the four states that transitions target.
         */
        public static final WebViewLocalStorageStateMap_WAITING
                WAITING
                = new WebViewLocalStorageStateMap_WAITING(
                "WebViewLocalStorageStateMap.WAITING", 1);
        public static final WebViewLocalStorageStateMap_LOADING_FINISHED
                LOADING_FINISHED
                = new WebViewLocalStorageStateMap_LOADING_FINISHED(
                "WebViewLocalStorageStateMap.LOADING_FINISHED", 2);
        public static final WebViewLocalStorageStateMap_ERROR
                ERROR
                = new WebViewLocalStorageStateMap_ERROR(
                "WebViewLocalStorageStateMap.ERROR", 3);

        private static final WebViewLocalStorageStateMap_Default
                Default
                = new WebViewLocalStorageStateMap_Default(
                "WebViewLocalStorageStateMap.Default", -1);

    }

    /**
     * STOPPED accepts only start; stop is overridden so that a repeated stop does not exit and
     * re-enter it.
     */
    private static final class WebViewLocalStorageStateMap_STOPPED
            extends WebViewLocalStorageStateMap_Default
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        @Override
        protected void start(WebViewLocalStorageStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(WebViewLocalStorageStateMap.WAITING);
            context.getState().Entry(context);

            return;
        }

        @Override
        protected void stop(WebViewLocalStorageStateMachine context)
        {
            // Do nothing

            return;
        }

        // Constructors

        private WebViewLocalStorageStateMap_STOPPED(final String name,
                                        final int id)
        {
            super(name, id);
        }
    }

    /**
     * In WAITING, startLoading is a no-op, so repeated load starts leave the machine waiting for
     * finishLoading.
     */
    private static final class WebViewLocalStorageStateMap_WAITING
            extends WebViewLocalStorageStateMap_Default
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        @Override
        protected void finishLoading(WebViewLocalStorageStateMachine context, String url)
        {
            WebViewLocalStorageAction ctxt = context.getOwner();
            context.getState().Exit(context);
            // The state is cleared before setUrl and set in finally, so LOADING_FINISHED and its
            // Entry are reached even if setUrl throws; the exception still propagates afterwards.
            context.clearState();
            try
            {
                ctxt.setUrl(url);
            }
            finally
            {
                context.setState(WebViewLocalStorageStateMap.LOADING_FINISHED);
                // Entry here calls onEvaluateJavaScript, so the sequence start,
                // finishLoading(url), notifyDataChanged makes the owner see setUrl(url),
                // onEvaluateJavaScript and onEvaluateJavaScript, in that order.
                context.getState().Entry(context);
            }

            return;
        }

        @Override
        protected void notifyError(WebViewLocalStorageStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(WebViewLocalStorageStateMap.ERROR);
            context.getState().Entry(context);

            return;
        }

        @Override
        protected void startLoading(WebViewLocalStorageStateMachine context)
        {
            // Do nothing

            return;
        }

        // Constructors

        private WebViewLocalStorageStateMap_WAITING(final String name,
                                        final int id)
        {
            super(name, id);
        }
    }

    /**
     * LOADING_FINISHED runs onEvaluateJavaScript on entry and again on each data change while it
     * stays current.
     */
    private static final class WebViewLocalStorageStateMap_LOADING_FINISHED
            extends WebViewLocalStorageStateMap_Default
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        @Override
        protected void Entry(WebViewLocalStorageStateMachine context)
        {
            WebViewLocalStorageAction ctxt = context.getOwner();
            ctxt.onEvaluateJavaScript();

            return;
        }

        @Override
        protected void notifyDataChanged(WebViewLocalStorageStateMachine context)
        {
            WebViewLocalStorageAction ctxt = context.getOwner();
            WebViewLocalStorageActionState endState = context.getState();
            // Same clear-and-restore pattern as the default notifyDataChanged, except that it
            // re-runs the script instead of skipping, still without Exit or Entry.
            context.clearState();

            try
            {
                ctxt.onEvaluateJavaScript();
            }
            finally
            {
                context.setState(endState);
            }

            return;
        }

        @Override
        protected void notifyError(WebViewLocalStorageStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(WebViewLocalStorageStateMap.ERROR);
            context.getState().Entry(context);

            return;
        }

        /**
         * A new page load drops back to WAITING, so the next finishLoading supplies a fresh URL.
         */
        @Override
        protected void startLoading(WebViewLocalStorageStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(WebViewLocalStorageStateMap.WAITING);
            context.getState().Entry(context);

            return;
        }

        // Constructors

        private WebViewLocalStorageStateMap_LOADING_FINISHED(final String name,
                                                 final int id)
        {
            super(name, id);
        }
    }

    /**
     * ERROR leaves only through startLoading or the inherited stop; it answers notifyDataChanged
     * with onSkipDataChanged and ignores finishLoading, notifyError and start.
     */
    private static final class WebViewLocalStorageStateMap_ERROR
            extends WebViewLocalStorageStateMap_Default
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        @Override
        protected void startLoading(WebViewLocalStorageStateMachine context)
        {
            context.getState().Exit(context);
            context.setState(WebViewLocalStorageStateMap.WAITING);
            context.getState().Entry(context);

            return;
        }

        // Constructors

        private WebViewLocalStorageStateMap_ERROR(final String name,
                                     final int id)
        {
            super(name, id);
        }
    }

    /**
     * Base for all states: Entry and Exit default to empty, and each event method forwards to
     * Default, which throws TransitionUndefinedException naming the current state and the event
     * taken from getTransition.
     */
    public static abstract class WebViewLocalStorageActionState extends statemap.State
    {
        //-----------------------------------------------------------
        // Member methods.
        //

        protected void Entry(WebViewLocalStorageStateMachine context) { }
        protected void Exit(WebViewLocalStorageStateMachine context) { }

        protected void finishLoading(WebViewLocalStorageStateMachine context, String url)
        {
            Default(context);

            return;
        }

        protected void notifyDataChanged(WebViewLocalStorageStateMachine context)
        {
            Default(context);

            return;
        }

        protected void notifyError(WebViewLocalStorageStateMachine context)
        {
            Default(context);

            return;
        }

        protected void start(WebViewLocalStorageStateMachine context)
        {
            Default(context);

            return;
        }

        protected void startLoading(WebViewLocalStorageStateMachine context)
        {
            Default(context);

            return;
        }

        protected void stop(WebViewLocalStorageStateMachine context)
        {
            Default(context);

            return;
        }

        // Constructors

        protected WebViewLocalStorageActionState(final String name,
                                   final int id)
        {
            super(name, id);
        }

        protected void Default(WebViewLocalStorageStateMachine context)
        {
            throw (
                    new statemap.TransitionUndefinedException(
                            "State: " + context.getState().getName() +
                                    ", Transition: " + context.getTransition()));
        }
    }
}
