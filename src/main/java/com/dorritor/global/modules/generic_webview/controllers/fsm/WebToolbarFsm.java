/*
 * Tracks whether a web view's navigation bar is shown, hidden, animating, or held during a page
 * load, and pushes each change to a WebToolbarAction owner. Callers fire events through the public
 * trigger methods. Each trigger records its name in _transition and hands the event to the current
 * state object. That state either ignores the event or runs Exit on itself, installs another
 * shared static state and runs its Entry. The machine starts in SHOWN unless another state is
 * given, and no Entry action runs until enterStartState is called.
 */
package com.dorritor.global.modules.generic_webview.controllers.fsm;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class WebToolbarFsm extends FSMContext
{
	// ---------------------------------------------------------------
	// Member methods.
	//

	public WebToolbarFsm(final WebToolbarAction owner)
	{
		// Only records the start state; SHOWN's Entry, which calls showNavigationBar and
		// configureToolbarVisibility, does not run until enterStartState.
		super(WebToolbarStateMap.SHOWN);

		_owner = owner;
	}

	/**
	 * Lets a caller start in a chosen state such as HIDDEN; unlike setOwner, this constructor does
	 * not reject a null owner.
	 */
	public WebToolbarFsm(final WebToolbarAction owner, final WebToolbarActionState initState)
	{
		super(initState);

		_owner = owner;
	}

	@Override
	public void enterStartState()
	{
		// Call this once after construction so the start state's Entry actions reach the owner.
		getState().Entry(this);
	}

	public void configureToolbarVisibility()
	{
		// The name is set only while the state handles the event, so Default's exception message
		// can report which event had no transition; every trigger below follows the same pattern.
		_transition = "configureToolbarVisibility";
		getState().configureToolbarVisibility(this);
		_transition = "";

		return;
	}

	public void notifyAnimationComplete()
	{
		_transition = "notifyAnimationComplete";
		getState().notifyAnimationComplete(this);
		_transition = "";

		return;
	}

	public void notifyOverScrolled()
	{
		_transition = "notifyOverScrolled";
		getState().notifyOverScrolled(this);
		_transition = "";

		return;
	}

	public void onPageFinished()
	{
		_transition = "onPageFinished";
		getState().onPageFinished(this);
		_transition = "";

		return;
	}

	public void onPageStarted()
	{
		_transition = "onPageStarted";
		getState().onPageStarted(this);
		_transition = "";

		return;
	}

	public void onReceivedError()
	{
		_transition = "onReceivedError";
		getState().onReceivedError(this);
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








	// ---------------------------------------------------------------
	// Member methods specific to this Fsm.
	//

	private transient WebToolbarAction _owner;

	/**
	 * _state is null only while a handler has cleared it to call the owner, so an owner that fires
	 * an event back into the machine from such a callback gets StateUndefinedException.
	 */
	public WebToolbarActionState getState() throws StateUndefinedException
	{
		if (_state == null)
		{
			throw(new StateUndefinedException());
		}

		return ((WebToolbarActionState) _state);
	}

	protected WebToolbarAction getOwner()
	{
		return (_owner);
	}

	/**
	 * Unlike the constructors, this rejects null, because every state reaches the owner through
	 * getOwner.
	 */
	public void setOwner(final WebToolbarAction owner)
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

	abstract static class WebToolbarStateMap
	{

		// ---------------------------------------------------------------
		// Constants.
		//

		public static final WebToolbarStateMap_SHOWN SHOWN = new WebToolbarStateMap_SHOWN("WebToolbarStateMap.SHOWN", 0);
		/**
		 * Each state is a singleton shared by every WebToolbarFsm instance and holds no per-view
		 * data; anything specific to one view lives in the owner reached through the context.
		 */
		public static final WebToolbarStateMap_ANIMATING_TO_HIDE_NAVIGATION_BAR ANIMATING_TO_HIDE_NAVIGATION_BAR = new WebToolbarStateMap_ANIMATING_TO_HIDE_NAVIGATION_BAR("WebToolbarStateMap.ANIMATING_TO_HIDE_NAVIGATION_BAR", 1);
		public static final WebToolbarStateMap_HIDDEN HIDDEN = new WebToolbarStateMap_HIDDEN("WebToolbarStateMap.HIDDEN", 2);
		public static final WebToolbarStateMap_ANIMATING_TO_SHOW_NAVIGATION_BAR ANIMATING_TO_SHOW_NAVIGATION_BAR = new WebToolbarStateMap_ANIMATING_TO_SHOW_NAVIGATION_BAR("WebToolbarStateMap.ANIMATING_TO_SHOW_NAVIGATION_BAR", 3);
		public static final WebToolbarStateMap_PAGE_LOADING PAGE_LOADING = new WebToolbarStateMap_PAGE_LOADING("WebToolbarStateMap.PAGE_LOADING", 4);

		private static final WebToolbarStateMap_Default Default = new WebToolbarStateMap_Default("WebToolbarStateMap.Default", -1);
	}

	/**
	 * Base of every concrete state. Its empty Default makes any event a state does not override a
	 * silent no-op instead of a TransitionUndefinedException. Its onPageStarted lets a page start
	 * interrupt every state except PAGE_LOADING, which overrides it.
	 */
	protected static class WebToolbarStateMap_Default extends WebToolbarActionState
	{
		protected WebToolbarStateMap_Default(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void onPageStarted(final WebToolbarFsm context)
		{
			WebToolbarAction ctxt = context.getOwner();

			// Exit runs on the old state first, so interrupting an animation still calls
			// onAnimationComplete. For example, ANIMATING_TO_HIDE_NAVIGATION_BAR exits before
			// PAGE_LOADING is entered.
			context.getState().Exit(context);
			context.clearState();
			try
			{
				// The owner's configureToolbarVisibility runs while the machine has no current
				// state, between the old state's Exit and PAGE_LOADING's Entry.
				ctxt.configureToolbarVisibility();
			}
			finally
			{
				// Placed in finally so that PAGE_LOADING is installed and setPageLoading(true) is
				// called even if the owner's callback throws.
				context.setState(WebToolbarStateMap.PAGE_LOADING);
				context.getState().Entry(context);
			}

			return;
		}

		@Override
		protected void Default(final WebToolbarFsm context)
		{

		}
	}


	/**
	 * Every event method falls through to Default, which throws with the state name and the
	 * pending transition; subclasses override only the events they react to.
	 */
	public abstract static class WebToolbarActionState extends State
	{
		protected WebToolbarActionState(final String name, final int id)
		{
			super(name, id);
		}

		protected void Entry(final WebToolbarFsm context)
		{

		}

		protected void Exit(final WebToolbarFsm context)
		{

		}

		protected void configureToolbarVisibility(final WebToolbarFsm context)
		{
			Default(context);
		}

		protected void notifyAnimationComplete(final WebToolbarFsm context)
		{
			Default(context);
		}

		protected void notifyOverScrolled(final WebToolbarFsm context)
		{
			Default(context);
		}

		protected void onPageFinished(final WebToolbarFsm context)
		{
			Default(context);
		}

		protected void onPageStarted(final WebToolbarFsm context)
		{
			Default(context);
		}

		protected void onReceivedError(final WebToolbarFsm context)
		{
			Default(context);
		}

		protected void scrollDown(final WebToolbarFsm context)
		{
			Default(context);
		}

		protected void scrollUp(final WebToolbarFsm context)
		{
			Default(context);
		}

		protected void Default(final WebToolbarFsm context)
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
	 * ページローディング
	 */
	private static final class WebToolbarStateMap_PAGE_LOADING extends WebToolbarStateMap_Default
	{
		private WebToolbarStateMap_PAGE_LOADING(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void Entry(final WebToolbarFsm context)
		{
			// Marks the owner as loading for as long as the machine stays in this state.
			context.getOwner().setPageLoading(true);
		}

		@Override
		protected void Exit(final WebToolbarFsm context)
		{
			// Leaving the load clears the loading flag and tells the owner to ignore scroll
			// events; this runs before SHOWN's Entry shows the bar.
			final WebToolbarAction ctxt = context.getOwner();
			ctxt.setPageLoading(false);
			ctxt.setIgnoreScrollEvent(true);
		}

		/**
		 * A second page start during a load is swallowed, so the loading flag is not toggled and
		 * configureToolbarVisibility is not called again.
		 */
		@Override
		protected void onPageStarted(final WebToolbarFsm context)
		{
			// do nothing.
		}

		@Override
		protected void onPageFinished(final WebToolbarFsm context)
		{
			// A finished load and a failed load (onReceivedError below) both end in SHOWN, whose
			// Entry shows the bar.
			context.getState().Exit(context);
			context.setState(WebToolbarStateMap.SHOWN);
			context.getState().Entry(context);
		}

		@Override
		protected void onReceivedError(final WebToolbarFsm context)
		{
			context.getState().Exit(context);
			context.setState(WebToolbarStateMap.SHOWN);
			context.getState().Entry(context);
		}
	}

	/**
	 * ナビゲーションバー表示アニメーション中
	 */
	private static final class WebToolbarStateMap_ANIMATING_TO_SHOW_NAVIGATION_BAR extends WebToolbarStateMap_Default
	{
		private WebToolbarStateMap_ANIMATING_TO_SHOW_NAVIGATION_BAR(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void Entry(final WebToolbarFsm context)
		{
			// The owner is told to ignore scroll events while the animation runs. Any scroll or
			// overscroll event that still reaches this state falls to the no-op Default.
			final WebToolbarAction ctxt = context.getOwner();
			ctxt.onAnimationStart();
			ctxt.startAnimationToShowNavigationBar();
			ctxt.setScrollEventIgnored(true);
		}

		@Override
		protected void Exit(final WebToolbarFsm context)
		{
			final WebToolbarAction ctxt = context.getOwner();
			// Exit runs on normal completion and also on an interrupting onPageStarted, so each
			// onAnimationStart is matched by one onAnimationComplete.
			ctxt.onAnimationComplete();
		}

		@Override
		protected void notifyAnimationComplete(final WebToolbarFsm context)
		{
			// The owner must report the end of its animation through notifyAnimationComplete;
			// until then the machine stays here and ignores scroll events.
			context.getState().Exit(context);
			context.setState(WebToolbarStateMap.SHOWN);
			context.getState().Entry(context);
		}
	}

	/**
	 * ナビゲーションバー非表示
	 */
	private static final class WebToolbarStateMap_HIDDEN extends WebToolbarStateMap_Default
	{
		private WebToolbarStateMap_HIDDEN(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void Entry(final WebToolbarFsm context)
		{
			final WebToolbarAction ctxt = context.getOwner();
			// Entering HIDDEN, after the hide animation, tells the owner to apply the hidden bar.
			ctxt.hideNavigationBar();
		}

		@Override
		protected void notifyOverScrolled(final WebToolbarFsm context)
		{
			final WebToolbarAction ctxt = context.getOwner();
			// The bar reappears only when animation is enabled; otherwise super reaches the no-op
			// Default and the bar stays hidden.
			if (ctxt.isToolbarAnimationEnabled())
			{
				context.getState().Exit(context);
				context.setState(WebToolbarStateMap.ANIMATING_TO_SHOW_NAVIGATION_BAR);
				context.getState().Entry(context);
			}
			else
			{
				super.notifyOverScrolled(context);
			}
		}

		@Override
		protected void scrollUp(final WebToolbarFsm context)
		{
			final WebToolbarAction ctxt = context.getOwner();
			// Same rule as for overscroll: a scroll up starts the show animation only when
			// animation is enabled.
			if (ctxt.isToolbarAnimationEnabled())
			{
				context.getState().Exit(context);
				context.setState(WebToolbarStateMap.ANIMATING_TO_SHOW_NAVIGATION_BAR);
				context.getState().Entry(context);
			}
			else
			{
				super.scrollUp(context);
			}
		}
	}

	/**
	 * ナビゲーションバー非表示アニメーション中
	 */
	private static final class WebToolbarStateMap_ANIMATING_TO_HIDE_NAVIGATION_BAR extends WebToolbarStateMap_Default
	{
		private WebToolbarStateMap_ANIMATING_TO_HIDE_NAVIGATION_BAR(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void Entry(final WebToolbarFsm context)
		{
			// Mirrors the show animation: the owner is told the animation started, starts the hide
			// animation and ignores scroll events until notifyAnimationComplete.
			final WebToolbarAction ctxt = context.getOwner();
			ctxt.onAnimationStart();
			ctxt.startAnimationToHideNavigationBar();
			ctxt.setScrollEventIgnored(true);
		}

		@Override
		protected void Exit(final WebToolbarFsm context)
		{
			final WebToolbarAction ctxt = context.getOwner();
			ctxt.onAnimationComplete();
		}

		@Override
		protected void notifyAnimationComplete(final WebToolbarFsm context)
		{
			// Completion moves to HIDDEN; Exit first calls onAnimationComplete, then HIDDEN's
			// Entry calls hideNavigationBar.
			context.getState().Exit(context);
			context.setState(WebToolbarStateMap.HIDDEN);
			context.getState().Entry(context);
		}
	}

	/**
	 * ナビゲーションバー表示
	 */
	private static final class WebToolbarStateMap_SHOWN extends WebToolbarStateMap_Default
	{
		private WebToolbarStateMap_SHOWN(final String name, final int id)
		{
			super(name, id);
		}

		@Override
		protected void Entry(final WebToolbarFsm context)
		{
			final WebToolbarAction ctxt = context.getOwner();
			// Runs both when the machine starts and after each load or show animation, so the
			// owner reconfigures visibility every time the bar is shown.
			ctxt.showNavigationBar();
			ctxt.configureToolbarVisibility();
		}

		@Override
		protected void scrollDown(final WebToolbarFsm context)
		{
			final WebToolbarAction ctxt = context.getOwner();
			// Only a scroll down leaves SHOWN, and only when animation is enabled; otherwise super
			// reaches the no-op Default.
			if (ctxt.isToolbarAnimationEnabled())
			{
				context.getState().Exit(context);
				context.setState(WebToolbarStateMap.ANIMATING_TO_HIDE_NAVIGATION_BAR);
				context.getState().Entry(context);
			}
			else
			{
				super.scrollDown(context);
			}
		}

		@Override
		protected void configureToolbarVisibility(final WebToolbarFsm context)
		{
			WebToolbarAction ctxt = context.getOwner();

			// An internal transition: the machine returns to SHOWN with no Exit or Entry, so
			// showNavigationBar is not called again while the owner reconfigures.
			WebToolbarActionState endState = context.getState();
			context.clearState();
			try
			{
				ctxt.configureToolbarVisibility();
			}
			finally
			{
				// Restored in finally, so an exception from the owner still leaves the machine in
				// SHOWN.
				context.setState(endState);
			}

			return;
		}
	}
}
