/*
 * A two-state machine (INACTIVE, ACTIVE) that turns activate and deactivate calls into its owner's
 * addObservers and deleteObservers. Each trigger stores its name in _transition, asks the current
 * state object to handle it, then clears the name. A handled trigger runs the old state's Exit,
 * sets the new state and runs its Entry. Only ACTIVE has actions, so observers are added on each
 * entry into ACTIVE and removed on each exit. A repeated activate or deactivate falls to the
 * default handler and is ignored, so it does not register or remove observers a second time.
 */
package com.dorritor.global.modules.stores.fsm;

import statemap.FSMContext;

public class StoresTileModelObserverStateMachine extends FSMContext {
	// ---------------------------------------------------------------
	// Member data.
	//

	private transient StoresTileModelObserverAction _owner;

	// ---------------------------------------------------------------
	// Member methods.
	//

	public StoresTileModelObserverStateMachine(StoresTileModelObserverAction owner) {
		// Starts INACTIVE, whose Entry is a no-op, so enterStartState registers nothing.
		super(StoresTileModelObserverStateMap.INACTIVE);
		_owner = owner;
	}

	/**
	 * With ACTIVE as the initial state, observers are added only when enterStartState runs
	 * ACTIVE's Entry.
	 */
	public StoresTileModelObserverStateMachine(StoresTileModelObserverAction owner,
			StoresTileModelObserverActionState initState) {
		super(initState);
		_owner = owner;
	}

	@Override
	public void enterStartState() {
		getState().Entry(this);
		return;
	}

	public void activate() {
		// The trigger name feeds the throwing Default's message and is cleared after a normal
		// return.
		_transition = "activate";
		getState().activate(this);
		_transition = "";
		return;
	}

	public void deactivate() {
		_transition = "deactivate";
		getState().deactivate(this);
		_transition = "";
		return;
	}

	// ---------------------------------------------------------------
	// Member methods.
	//

	public StoresTileModelObserverActionState getState() throws statemap.StateUndefinedException {
		// Throws StateUndefinedException when no current state is set.
		if (_state == null) {
			throw (new statemap.StateUndefinedException());
		}
		return ((StoresTileModelObserverActionState) _state);
	}

	protected StoresTileModelObserverAction getOwner() {
		return (StoresTileModelObserverAction) _owner;
	}

	/**
	 * Rejects null with NullPointerException; the constructors store the owner unchecked.
	 */
	public void setOwner(StoresTileModelObserverAction owner) {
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

	/* package */abstract static class StoresTileModelObserverStateMap {
		// -----------------------------------------------------------
		// Constants.
		//

		public static final StoresTileModelObserverStateMap_INACTIVE INACTIVE = new StoresTileModelObserverStateMap_INACTIVE(
				"StoresTileModelObserverStateMap.INACTIVE", 0);
		/**
		 * Shared static singletons, so per-machine data lives only in the context argument.
		 */
		public static final StoresTileModelObserverStateMap_ACTIVE ACTIVE = new StoresTileModelObserverStateMap_ACTIVE(
				"StoresTileModelObserverStateMap.ACTIVE", 1);
		private static final StoresTileModelObserverStateMap_Default Default = new StoresTileModelObserverStateMap_Default(
				"StoresTileModelObserverStateMap.Default", -1);
	}

	private static final class StoresTileModelObserverStateMap_INACTIVE extends
			StoresTileModelObserverStateMap_Default {
		private StoresTileModelObserverStateMap_INACTIVE(String name, int id) {
			super(name, id);
		}

		@Override
		protected void activate(StoresTileModelObserverStateMachine context) {
			// activate from INACTIVE: the no-op Exit, then a switch to ACTIVE, whose Entry adds
			// the observers.
			context.getState().Exit(context);
			context.setState(StoresTileModelObserverStateMap.ACTIVE);
			context.getState().Entry(context);
			return;
		}
	}

	private static final class StoresTileModelObserverStateMap_ACTIVE extends
			StoresTileModelObserverStateMap_Default {
		private StoresTileModelObserverStateMap_ACTIVE(String name, int id) {
			super(name, id);
		}

		@Override
		protected void Entry(StoresTileModelObserverStateMachine context) {
			StoresTileModelObserverAction ctxt = context.getOwner();
			ctxt.addObservers();
			return;
		}

		/**
		 * Exit runs before setState, so observers are removed while the machine still reports
		 * ACTIVE.
		 */
		@Override
		protected void Exit(StoresTileModelObserverStateMachine context) {
			StoresTileModelObserverAction ctxt = context.getOwner();
			ctxt.deleteObservers();
			return;
		}

		/**
		 * deactivate goes from ACTIVE to INACTIVE, removing the observers through Exit.
		 */
		@Override
		protected void deactivate(StoresTileModelObserverStateMachine context) {
			context.getState().Exit(context);
			context.setState(StoresTileModelObserverStateMap.INACTIVE);
			context.getState().Entry(context);
			return;
		}
	}

	protected static class StoresTileModelObserverStateMap_Default extends
			StoresTileModelObserverActionState {
		protected StoresTileModelObserverStateMap_Default(String name, int id) {
			super(name, id);
		}

		/**
		 * Ignores triggers a state does not handle, such as activate while ACTIVE, instead of the
		 * throwing base Default.
		 */
		@Override
		protected void Default(StoresTileModelObserverStateMachine context) {

			// Do nothing.
			return;
		}
	}

	/**
	 * Root of the hierarchy: both triggers forward to Default, and Entry and Exit are no-ops
	 * unless overridden.
	 */
	public abstract static class StoresTileModelObserverActionState extends
			statemap.State {
		protected StoresTileModelObserverActionState(String name, int id) {
			super(name, id);
			return;
		}

		protected void Entry(StoresTileModelObserverStateMachine context) {
			return;
		}

		protected void Exit(StoresTileModelObserverStateMachine context) {
			return;
		}

		protected void activate(StoresTileModelObserverStateMachine context) {
			Default(context);
			return;
		}

		protected void deactivate(StoresTileModelObserverStateMachine context) {
			Default(context);
			return;
		}

		/**
		 * Builds its message from the current state's name and the trigger name held in
		 * _transition.
		 */
		protected void Default(StoresTileModelObserverStateMachine context) {
			throw (
					new statemap.TransitionUndefinedException(
							"State: "
									+ context.getState().getName()
									+ ", Transition: "
									+ context.getTransition()));
		}
	}
}
