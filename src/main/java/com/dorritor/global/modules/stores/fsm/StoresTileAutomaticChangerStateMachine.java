/*
 * A three-state machine (STOPPED, RUNNING, TOUCHING) that turns start, stop, touchDown and touchUp
 * calls into its owner's begin and end callbacks. Each public trigger stores its name in
 * _transition, hands the call to the current state object, and clears the name on return. A
 * handled trigger runs the old state's Exit, sets the new state, then runs the new state's Entry.
 * Only RUNNING has Entry and Exit actions, so the owner gets onAnimationBegin on every entry into
 * RUNNING and onAnimationEnd on every exit from it. Triggers a state does not handle reach the
 * shared default state, which ignores them.
 */
package com.dorritor.global.modules.stores.fsm;

import statemap.FSMContext;

public class StoresTileAutomaticChangerStateMachine extends FSMContext {
	// ---------------------------------------------------------------
	// Member data.
	//

	private transient StoresTileAutomaticChangerAction _owner;

	// ---------------------------------------------------------------
	// Member methods.
	//

	public StoresTileAutomaticChangerStateMachine(StoresTileAutomaticChangerAction owner) {
		// Starts in STOPPED, whose Entry is the inherited no-op, so enterStartState fires no
		// callback here.
		super(StoresTileAutomaticChangerStateMap.STOPPED);
		_owner = owner;
	}

	/**
	 * For an initial RUNNING state, onAnimationBegin comes from enterStartState, which runs that
	 * state's Entry.
	 */
	public StoresTileAutomaticChangerStateMachine(StoresTileAutomaticChangerAction owner,
			StoresTileAutomaticChangerActionState initState) {
		super(initState);
		_owner = owner;
	}

	@Override
	public void enterStartState() {
		getState().Entry(this);
		return;
	}

	public void start() {
		// The trigger name lets the throwing Default below report which transition failed; it is
		// reset to empty after a normal return.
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

	public void touchDown() {
		_transition = "touchDown";
		getState().touchDown(this);
		_transition = "";
		return;
	}

	public void touchUp() {
		_transition = "touchUp";
		getState().touchUp(this);
		_transition = "";
		return;
	}

	// ---------------------------------------------------------------
	// Member methods.
	//

	public StoresTileAutomaticChangerActionState getState() throws statemap.StateUndefinedException {
		// Throws StateUndefinedException when no current state is set.
		if (_state == null) {
			throw (new statemap.StateUndefinedException());
		}
		return ((StoresTileAutomaticChangerActionState) _state);
	}

	protected StoresTileAutomaticChangerAction getOwner() {
		return (StoresTileAutomaticChangerAction) _owner;
	}

	/**
	 * Rejects null with NullPointerException, while the constructors store the owner unchecked.
	 */
	public void setOwner(StoresTileAutomaticChangerAction owner) {
		if (owner == null) {
			throw (
					new NullPointerException(
							"null owner"));
		}
		else {
			_owner = owner;
		}
		return;
	}

	// ---------------------------------------------------------------
	// Inner classes.
	//

	/* package */abstract static class StoresTileAutomaticChangerStateMap {
		// -----------------------------------------------------------
		// Constants.
		//

		public static final StoresTileAutomaticChangerStateMap_STOPPED STOPPED = new StoresTileAutomaticChangerStateMap_STOPPED(
				"StoresTileAutomaticChangerStateMap.STOPPED", 0);
		/**
		 * State objects are static singletons shared by every machine, so per-machine data lives
		 * only in the context passed to each handler.
		 */
		public static final StoresTileAutomaticChangerStateMap_RUNNING RUNNING = new StoresTileAutomaticChangerStateMap_RUNNING(
				"StoresTileAutomaticChangerStateMap.RUNNING", 1);
		public static final StoresTileAutomaticChangerStateMap_TOUCHING TOUCHING = new StoresTileAutomaticChangerStateMap_TOUCHING(
				"StoresTileAutomaticChangerStateMap.TOUCHING", 2);
		private static final StoresTileAutomaticChangerStateMap_Default Default = new StoresTileAutomaticChangerStateMap_Default(
				"StoresTileAutomaticChangerStateMap.Default", -1);
	}

	private static final class StoresTileAutomaticChangerStateMap_STOPPED extends
			StoresTileAutomaticChangerStateMap_Default {
		private StoresTileAutomaticChangerStateMap_STOPPED(String name, int id) {
			super(name, id);
		}

		@Override
		protected void start(StoresTileAutomaticChangerStateMachine context) {
			// start from STOPPED: the no-op Exit, then a switch to RUNNING, whose Entry calls
			// onAnimationBegin.
			context.getState().Exit(context);
			context.setState(StoresTileAutomaticChangerStateMap.RUNNING);
			context.getState().Entry(context);
			return;
		}

		/**
		 * Ignores stop while already stopped, instead of the inherited exit and re-entry of
		 * STOPPED.
		 */
		@Override
		protected void stop(StoresTileAutomaticChangerStateMachine context) {
			// Do nothing.
			return;
		}
	}

	/**
	 * RUNNING handles touchDown and, through the default state, stop; start and touchUp are
	 * ignored here.
	 */
	private static final class StoresTileAutomaticChangerStateMap_RUNNING extends
			StoresTileAutomaticChangerStateMap_Default {
		private StoresTileAutomaticChangerStateMap_RUNNING(String name, int id) {
			super(name, id);
		}

		/**
		 * Each entry into RUNNING starts the owner's animation.
		 */
		@Override
		protected void Entry(StoresTileAutomaticChangerStateMachine context) {
			StoresTileAutomaticChangerAction ctxt = context.getOwner();
			ctxt.onAnimationBegin();
			return;
		}

		/**
		 * Runs before the state changes on any transition out of RUNNING, so the animation ends
		 * whether the cause is stop or touchDown.
		 */
		@Override
		protected void Exit(StoresTileAutomaticChangerStateMachine context) {
			StoresTileAutomaticChangerAction ctxt = context.getOwner();
			ctxt.onAnimationEnd();
			return;
		}

		/**
		 * Pauses the owner while a finger is down: Exit ends the animation before the switch to
		 * TOUCHING.
		 */
		@Override
		protected void touchDown(StoresTileAutomaticChangerStateMachine context) {
			context.getState().Exit(context);
			context.setState(StoresTileAutomaticChangerStateMap.TOUCHING);
			context.getState().Entry(context);
			return;
		}
	}

	/**
	 * Entry and Exit are no-ops here, so stop from TOUCHING reaches STOPPED without a second
	 * onAnimationEnd, which already fired when RUNNING was left.
	 */
	private static final class StoresTileAutomaticChangerStateMap_TOUCHING extends
			StoresTileAutomaticChangerStateMap_Default {
		private StoresTileAutomaticChangerStateMap_TOUCHING(String name, int id) {
			super(name, id);
		}

		/**
		 * Returning to RUNNING calls onAnimationBegin again, resuming the animation after the
		 * touch.
		 */
		@Override
		protected void touchUp(StoresTileAutomaticChangerStateMachine context) {
			context.getState().Exit(context);
			context.setState(StoresTileAutomaticChangerStateMap.RUNNING);
			context.getState().Entry(context);
			return;
		}
	}

	/**
	 * Base of all three states: stop from any state leads to STOPPED, and unhandled triggers land
	 * in the no-op Default.
	 */
	protected static class StoresTileAutomaticChangerStateMap_Default extends
			StoresTileAutomaticChangerActionState {
		protected StoresTileAutomaticChangerStateMap_Default(String name, int id) {
			super(name, id);
		}

		/**
		 * Exit runs on the state being left, so this calls onAnimationEnd from RUNNING and does
		 * nothing from TOUCHING.
		 */
		@Override
		protected void stop(StoresTileAutomaticChangerStateMachine context) {
			context.getState().Exit(context);
			context.setState(StoresTileAutomaticChangerStateMap.STOPPED);
			context.getState().Entry(context);
			return;
		}

		/**
		 * Overrides the throwing Default, so an unhandled trigger such as touchUp while STOPPED is
		 * dropped silently.
		 */
		@Override
		protected void Default(StoresTileAutomaticChangerStateMachine context) {

			// Do nothing.
			return;
		}
	}

	/**
	 * Root of the hierarchy: every trigger forwards to Default, and Entry and Exit are no-ops
	 * unless overridden.
	 */
	public abstract static class StoresTileAutomaticChangerActionState extends
			statemap.State {
		protected StoresTileAutomaticChangerActionState(String name, int id) {
			super(name, id);
			return;
		}

		protected void Entry(StoresTileAutomaticChangerStateMachine context) {
			return;
		}

		protected void Exit(StoresTileAutomaticChangerStateMachine context) {
			return;
		}

		protected void start(StoresTileAutomaticChangerStateMachine context) {
			Default(context);
			return;
		}

		protected void stop(StoresTileAutomaticChangerStateMachine context) {
			Default(context);
			return;
		}

		protected void touchDown(StoresTileAutomaticChangerStateMachine context) {
			Default(context);
			return;
		}

		protected void touchUp(StoresTileAutomaticChangerStateMachine context) {
			Default(context);
			return;
		}

		/**
		 * Builds its message from the current state's name and the trigger name held in
		 * _transition.
		 */
		protected void Default(StoresTileAutomaticChangerStateMachine context) {
			throw (
					new statemap.TransitionUndefinedException(
							"State: "
									+ context.getState().getName()
									+ ", Transition: "
									+ context.getTransition()));
		}
	}
}
