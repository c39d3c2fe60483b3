/*
 * Filters scroll events so the owner hears onScrollDown and onScrollUp only between a touchDown
 * and the next touchUp or touchCancel, and only until notifyNavigationBarMoving arrives. Callers
 * drive it through the public trigger methods. Each trigger names its event in _transition and
 * hands it to the current shared state object. Events a state does not override fall to the no-op
 * Default of WebTouchEventStateMap_Default and are ignored. No state defines Entry or Exit
 * actions, so a transition only swaps the current state.
 */
package com.dorritor.global.modules.generic_webview.controllers.fsm;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class WebTouchEventFsm extends FSMContext
{
	// ---------------------------------------------------------------
	// Member methods.
	//

	public WebTouchEventFsm(final WebTouchEventAction owner)
	{
		// Starts in IDLE; IDLE has no Entry action, so enterStartState changes nothing here.
		super(WebTouchEventStateMap.IDLE);

		_owner = owner;
	}

	public WebTouchEventFsm(final WebTouchEventAction owner, final WebTouchEventActionState initState)
	{
		super(initState);

		_owner = owner;
	}

	@Override
	public void enterStartState()
	{
		getState().Entry(this);
	}

	public void notifyNavigationBarMoving()
	{
		// The event name is kept only while the handler runs, for Default's exception message;
		// every trigger below does the same.
		_transition = "notifyNavigationBarMoving";
		getState().notifyNavigationBarMoving(this);
		_transition = "";

		return;
	}

	public void scrollDown()
	{
		_transition = "scrollDown";
		getState().scrollDown(this);
		_transition = "";

		return;
	}

	public void scrollUp()
	{
		_transition = "scrollUp";
		getState().scrollUp(this);
		_transition = "";

		return;
	}

	public void touchCancel()
	{
		_transition = "touchCancel";
		getState().touchCancel(this);
		_transition = "";

		return;
	}

	public void touchDown()
	{
		_transition = "touchDown";
		getState().touchDown(this);
		_transition = "";

		return;
	}

	public void touchUp()
	{
		_transition = "touchUp";
		getState().touchUp(this);
		_transition = "";

		return;
	}






	// ---------------------------------------------------------------
	// Member methods specific to this Fsm.
	//

	private transient WebTouchEventAction _owner;

	/**
	 * _state is null only while TOUCHING has cleared it to call onScrollDown or onScrollUp, so an
	 * owner that fires an event back into the machine from those callbacks gets
	 * StateUndefinedException.
	 */
	public WebTouchEventActionState getState() throws StateUndefinedException
	{
		if (_state == null)
		{
			throw(new StateUndefinedException());
		}

		return ((WebTouchEventActionState) _state);
	}

	protected WebTouchEventAction getOwner()
	{
		return (_owner);
	}

	/**
	 * Rejects null, because the TOUCHING state calls the owner directly.
	 */
	public void setOwner(final WebTouchEventAction owner)
	{
		if (owner == null)
		{
			throw(new NullPointerException("null owner"));
		}
		else
		{
			_owner = owner;
		}

		return;
	}

	// ---------------------------------------------------------------
	// Inner classes used to represent states and the state machine.
	//

	abstract static class WebTouchEventStateMap
	{

		// ---------------------------------------------------------------
		// Constants.
		//

		public static final WebTouchEventStateMap_IDLE IDLE = new WebTouchEventStateMap_IDLE("WebTouchEventStateMap.IDLE", 0);
		/**
		 * The states are singletons shared by every WebTouchEventFsm instance; the only
		 * per-instance data is the context's current state and owner.
		 */
		public static final WebTouchEventStateMap_TOUCHING TOUCHING = new WebTouchEventStateMap_TOUCHING("WebTouchEventStateMap.TOUCHING", 1);
		public static final WebTouchEventStateMap_NAVIGATION_BAR_MOVING NAVIGATION_BAR_MOVING = new WebTouchEventStateMap_NAVIGATION_BAR_MOVING("WebTouchEventStateMap.NAVIGATION_BAR_MOVING", 2);

		private static final WebTouchEventStateMap_Default Default = new WebTouchEventStateMap_Default("WebTouchEventStateMap.Default", -1);
	}

	/**
	 * Its empty Default turns every unhandled event into a no-op. For example, touchUp in IDLE or
	 * touchDown while already TOUCHING changes nothing.
	 */
	protected static class WebTouchEventStateMap_Default extends WebTouchEventActionState
	{
		protected WebTouchEventStateMap_Default(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void Default(final WebTouchEventFsm context)
		{

		}
	}

	/**
	 * Every event falls through to Default, which throws; the concrete states here all inherit the
	 * silent override instead.
	 */
	public abstract static class WebTouchEventActionState extends State
	{
		protected WebTouchEventActionState(final String name, final int id)
		{
			super(name, id);
		}

		protected void Entry(final WebTouchEventFsm context)
		{

		}

		protected void Exit(final WebTouchEventFsm context)
		{

		}

		protected void notifyNavigationBarMoving(final WebTouchEventFsm context)
		{
			Default(context);
		}

		protected void scrollDown(final WebTouchEventFsm context)
		{
			Default(context);
		}

		protected void scrollUp(final WebTouchEventFsm context)
		{
			Default(context);
		}

		protected void touchCancel(final WebTouchEventFsm context)
		{
			Default(context);
		}

		protected void touchDown(final WebTouchEventFsm context)
		{
			Default(context);
		}

		protected void touchUp(final WebTouchEventFsm context)
		{
			Default(context);
		}

		protected void Default(final WebTouchEventFsm context)
		{
			throw(
				new TransitionUndefinedException(
					"State: " +
					context.getState().getName() +
					", Transition: " +
					context.getTransition()));
		}
	}


	/**
	 * アイドル状態
	 */
	private static final class WebTouchEventStateMap_IDLE extends WebTouchEventStateMap_Default
	{
		private WebTouchEventStateMap_IDLE(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void touchDown(final WebTouchEventFsm context)
		{
			// IDLE reacts only to touchDown, so scroll events with no touch held never reach the
			// owner.
			context.getState().Exit(context);
			context.setState(WebTouchEventStateMap.TOUCHING);
			context.getState().Entry(context);
		}
	}

	/**
	 * タッチ済み
	 */
	private static final class WebTouchEventStateMap_TOUCHING extends WebTouchEventStateMap_Default
	{
		private WebTouchEventStateMap_TOUCHING(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void notifyNavigationBarMoving(final WebTouchEventFsm context)
		{
			// Once the bar is reported as moving, later scrolls in the same touch are ignored
			// until it ends.
			context.getState().Exit(context);
			context.setState(WebTouchEventStateMap.NAVIGATION_BAR_MOVING);
			context.getState().Entry(context);
		}

		@Override
		protected void scrollDown(final WebTouchEventFsm context)
		{
			WebTouchEventAction ctxt = context.getOwner();

			// An internal transition: the state is cleared for the callback and then set back to
			// TOUCHING with no Exit or Entry, so each scroll during a touch calls the owner once.
			WebTouchEventActionState endState = context.getState();
			context.clearState();
			try
			{
				ctxt.onScrollDown();
			}
			finally
			{
				// Restored in finally, so an exception from onScrollDown still leaves the machine
				// in TOUCHING.
				context.setState(endState);
			}

			return;
		}

		@Override
		protected void scrollUp(final WebTouchEventFsm context)
		{
			WebTouchEventAction ctxt = context.getOwner();

			WebTouchEventActionState endState = context.getState();
			context.clearState();
			try
			{
				ctxt.onScrollUp();
			}
			finally
			{
				context.setState(endState);
			}

			return;
		}

		@Override
		protected void touchCancel(final WebTouchEventFsm context)
		{
			// Both touchCancel and touchUp return to IDLE, ready for the next touchDown.
			context.getState().Exit(context);
			context.setState(WebTouchEventStateMap.IDLE);
			context.getState().Entry(context);
		}

		@Override
		protected void touchUp(final WebTouchEventFsm context)
		{
			context.getState().Exit(context);
			context.setState(WebTouchEventStateMap.IDLE);
			context.getState().Entry(context);
		}
	}

	/**
	 * ナビゲーションバー移動中
	 */
	private static final class WebTouchEventStateMap_NAVIGATION_BAR_MOVING extends WebTouchEventStateMap_Default
	{
		private WebTouchEventStateMap_NAVIGATION_BAR_MOVING(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void touchCancel(final WebTouchEventFsm context)
		{
			// Leaving through either touch-end event re-arms scroll forwarding for the next touch.
			context.getState().Exit(context);
			context.setState(WebTouchEventStateMap.IDLE);
			context.getState().Entry(context);
		}

		@Override
		protected void touchUp(final WebTouchEventFsm context)
		{
			context.getState().Exit(context);
			context.setState(WebTouchEventStateMap.IDLE);
			context.getState().Entry(context);
		}
	}
}
