/*
 * Tracks a touch gesture on a paging view as a four-state machine (NORMAL, PAGING, TOUCHING,
 * LONG_PRESSING) built on the statemap FSMContext, and drives the owner's timer, long-press flag
 * and preview effect from its state changes. Each public event method records its name, hands the
 * event to the current state object and then clears the name. A state changes by running Exit on
 * the old state, then setState, then Entry on the new one. A touch down in NORMAL starts the timer
 * in TOUCHING. A timeout there turns the preview on in LONG_PRESSING, unless the owner is
 * scrolling or has the effect disabled. Events a state does not handle are ignored.
 */
package com.dorritor.global.modules.sanjiku_effect.fsm;

import android.view.MotionEvent;

import statemap.FSMContext;
import statemap.State;
import statemap.StateUndefinedException;
import statemap.TransitionUndefinedException;

public class CubicTransformViewStateMachine extends FSMContext {

	/**
	 * Starts in NORMAL but does not run its Entry; call enterStartState afterwards so the owner's
	 * long-press flag is reset.
	 */
	public CubicTransformViewStateMachine(final CubicTransformViewPagerAction owner) {
		super(CubicTransformViewStateMap.NORMAL);

		_owner = owner;
	}

	/**
	 * Lets the caller pick the start state; as with the other constructor, Entry runs only through
	 * enterStartState.
	 */
	public CubicTransformViewStateMachine(final CubicTransformViewPagerAction owner, final CubicTransformViewPagerActionState state) {
		super(state);

		_owner = owner;
	}

	/**
	 * Runs Entry of the current state once after construction; for NORMAL that clears the owner's
	 * long-press flag.
	 */
	public void enterStartState() {
		getState().Entry(this);
		return;
	}

	public void notifyPaging() {
		// The name is set only while the state handles the event, so the base Default can report
		// it in its exception; afterwards it is reset to empty.
		_transition = "notifyPaging";
		getState().notifyPaging(this);
		_transition = "";
		return;
	}

	public void notifyTimeout() {
		_transition = "notifyTimeout";
		getState().notifyTimeout(this);
		_transition = "";
		return;
	}

	public void singleTapUp() {
		_transition = "singleTapUp";
		getState().singleTapUp(this);
		_transition = "";
		return;
	}

	public void touchCancel() {
		_transition = "touchCancel";
		getState().touchCancel(this);
		_transition = "";
		return;
	}

	public void touchDown(final MotionEvent ev) {
		_transition = "touchDown";
		getState().touchDown(this,ev);
		_transition = "";
		return;
	}

	public void touchUp() {
		_transition = "touchUp";
		getState().touchUp(this);
		_transition = "";
		return;
	}

	/**
	 * Throws StateUndefinedException when no state is set rather than returning null.
	 */
	public CubicTransformViewPagerActionState getState() throws StateUndefinedException {
		if (_state == null) {
			throw(
				new StateUndefinedException());
		}

		return ((CubicTransformViewPagerActionState) _state);
	}

	protected CubicTransformViewPagerAction getOwner() {
		return (_owner);
	}

	/**
	 * The owner field is transient, so a deserialized machine has no owner until this is called;
	 * null is rejected.
	 */
	public void setOwner(final CubicTransformViewPagerAction owner) {
		if (owner == null) {
			throw(
				new NullPointerException(
					"null owner"));
		}
		else {
			_owner = owner;
		}

		return;
	}

	private transient CubicTransformViewPagerAction _owner;

	/**
	 * Shared singleton state objects: states hold no per-machine data and reach the owner only
	 * through the context argument.
	 */
	static abstract class CubicTransformViewStateMap {
		public final static CubicTransformViewStateMap_NORMAL NORMAL = new CubicTransformViewStateMap_NORMAL("CubicTransformViewStateMap.NORMAL", 0);
		public final static CubicTransformViewStateMap_PAGING PAGING = new CubicTransformViewStateMap_PAGING("CubicTransformViewStateMap.PAGING", 1);
		public final static CubicTransformViewStateMap_TOUCHING TOUCHING = new CubicTransformViewStateMap_TOUCHING("CubicTransformViewStateMap.TOUCHING", 2);
		public final static CubicTransformViewStateMap_LONG_PRESSING LONG_PRESSING = new CubicTransformViewStateMap_LONG_PRESSING("CubicTransformViewStateMap.LONG_PRESSING", 3);

		private final static CubicTransformViewStateMap_Default Default = new CubicTransformViewStateMap_Default("CubicTransformViewStateMap.Default", -1);
	}

	/**
	 * Base for all states: Entry and Exit do nothing by default, and every event falls through to
	 * Default, which throws TransitionUndefinedException naming the state and event. Every
	 * concrete state here extends CubicTransformViewStateMap_Default, which overrides Default, so
	 * they never throw it.
	 */
	public static abstract class CubicTransformViewPagerActionState
	extends State {
		protected CubicTransformViewPagerActionState(final String name, final int id) {
			super(name, id);
		}

		protected void Entry(final CubicTransformViewStateMachine context) {
			return;
		}

		protected void Exit(final CubicTransformViewStateMachine context) {
			return;
		}

		protected void notifyPaging(final CubicTransformViewStateMachine context) {
			Default(context);
			return;
		}

		protected void notifyTimeout(final CubicTransformViewStateMachine context) {
			Default(context);
			return;
		}

		protected void singleTapUp(final CubicTransformViewStateMachine context) {
			Default(context);
			return;
		}

		protected void touchCancel(final CubicTransformViewStateMachine context) {
			Default(context);
			return;
		}

		protected void touchDown(final CubicTransformViewStateMachine context, final MotionEvent ev) {
			Default(context);
			return;
		}

		protected void touchUp(final CubicTransformViewStateMachine context) {
			Default(context);
			return;
		}

		protected void Default(final CubicTransformViewStateMachine context) {
			throw(
				new TransitionUndefinedException(
					"State: " +
					context.getState().getName() +
					", Transition: " +
					context.getTransition()));
		}
	}

	private static final class CubicTransformViewStateMap_NORMAL
	extends CubicTransformViewStateMap_Default {
		private CubicTransformViewStateMap_NORMAL(final String name, final int id) {
			super(name, id);
		}

		/**
		 * Clears the long-press flag each time NORMAL is entered, including at start and after a
		 * touchUp or touchCancel.
		 */
		protected void Entry(final CubicTransformViewStateMachine context) {
			CubicTransformViewPagerAction ctxt = context.getOwner();

			ctxt.setLongPressing(false);

			return;
		}

		/**
		 * Paging while idle moves to PAGING, which leaves only on touchUp or touchCancel.
		 */
		protected void notifyPaging(final CubicTransformViewStateMachine context) {
			context.getState().Exit(context);
			context.setState(CubicTransformViewStateMap.PAGING);
			context.getState().Entry(context);

			return;
		}

		protected void touchCancel(final CubicTransformViewStateMachine context) {
			// Do nothing

			return;
		}

		protected void touchDown(final CubicTransformViewStateMachine context, final MotionEvent ev) {
			CubicTransformViewPagerAction ctxt = context.getOwner();

			// Exit, clear, then record the event. The finally block sets TOUCHING and starts its
			// timer even if setStartMotionEvent throws, so the machine is not left without a
			// state.
			context.getState().Exit(context);
			context.clearState();
			try {
				ctxt.setStartMotionEvent(ev);
			}
			finally {
				context.setState(CubicTransformViewStateMap.TOUCHING);
				context.getState().Entry(context);
			}

			return;
		}

		/**
		 * touchUp and touchCancel in NORMAL stay put instead of inheriting the Exit/Entry cycle
		 * that would re-enter NORMAL.
		 */
		protected void touchUp(final CubicTransformViewStateMachine context) {
			// Do nothing

			return;
		}
	}

	/**
	 * No handlers of its own: the inherited touchUp and touchCancel return to NORMAL, and every
	 * other event, including a second notifyPaging, is ignored.
	 */
	private static final class CubicTransformViewStateMap_PAGING
	extends CubicTransformViewStateMap_Default {
		private CubicTransformViewStateMap_PAGING(final String name, final int id) {
			super(name, id);
		}


	}

	private static final class CubicTransformViewStateMap_TOUCHING
	extends CubicTransformViewStateMap_Default {
		private CubicTransformViewStateMap_TOUCHING(final String name, final int id) {
			super(name, id);
		}

		/**
		 * The timer is set on entry, and Exit clears it on every way out: paging, long press,
		 * touchUp or touchCancel.
		 */
		protected void Entry(final CubicTransformViewStateMachine context) {
			CubicTransformViewPagerAction ctxt = context.getOwner();

			ctxt.setTimer();

			return;
		}

		protected void Exit(final CubicTransformViewStateMachine context) {
			CubicTransformViewPagerAction ctxt = context.getOwner();

			ctxt.clearTimer();

			return;
		}

		protected void notifyPaging(final CubicTransformViewStateMachine context) {
			context.getState().Exit(context);
			context.setState(CubicTransformViewStateMap.PAGING);
			context.getState().Entry(context);

			return;
		}

		protected void notifyTimeout(final CubicTransformViewStateMachine context) {
			CubicTransformViewPagerAction ctxt = context.getOwner();

			// When scrolling or the effect is disabled, the call reaches the no-op Default. The
			// machine then stays in TOUCHING with no new setTimer call, until touchUp, touchCancel
			// or notifyPaging.
			if (ctxt.isPageScrolling() || ctxt.isLongPressedEffectDisabled()) {
				super.notifyTimeout(context);
			}
			else {
				// Otherwise Exit clears the timer before LONG_PRESSING's Entry starts the preview.
				context.getState().Exit(context);
				context.setState(CubicTransformViewStateMap.LONG_PRESSING);
				context.getState().Entry(context);
			}

			return;
		}
	}

	private static final class CubicTransformViewStateMap_LONG_PRESSING
	extends CubicTransformViewStateMap_Default {
		private CubicTransformViewStateMap_LONG_PRESSING(final String name, final int id) {
			super(name, id);
		}

		/**
		 * Entry and Exit pair up, so the long-press flag and the preview effect are on exactly
		 * while this state is current.
		 */
		protected void Entry(final CubicTransformViewStateMachine context) {
			CubicTransformViewPagerAction ctxt = context.getOwner();

			ctxt.setLongPressing(true);
			ctxt.startPreviewEffect();

			return;
		}

		protected void Exit(final CubicTransformViewStateMachine context) {
			CubicTransformViewPagerAction ctxt = context.getOwner();

			ctxt.setLongPressing(false);
			ctxt.stopPreviewEffect();

			return;
		}

		/**
		 * A tap ends the preview and returns to NORMAL.
		 */
		protected void singleTapUp(final CubicTransformViewStateMachine context) {
			context.getState().Exit(context);
			context.setState(CubicTransformViewStateMap.NORMAL);
			context.getState().Entry(context);

			return;
		}

		/**
		 * Lifting the finger does not end the long press; only singleTapUp or the inherited
		 * touchCancel leaves this state.
		 */
		protected void touchUp(final CubicTransformViewStateMachine context) {
			// Do nothing

			return;
		}
	}

	/**
	 * Shared parent of all four states: touchUp and touchCancel go back to NORMAL through Exit and
	 * Entry, and Default swallows every other unhandled event.
	 */
	protected static class CubicTransformViewStateMap_Default
	extends CubicTransformViewPagerActionState {
		protected CubicTransformViewStateMap_Default(final String name, final int id) {
			super(name, id);
		}

		protected void touchUp(final CubicTransformViewStateMachine context) {
			context.getState().Exit(context);
			context.setState(CubicTransformViewStateMap.NORMAL);
			context.getState().Entry(context);

			return;
		}

		protected void touchCancel(final CubicTransformViewStateMachine context) {
			context.getState().Exit(context);
			context.setState(CubicTransformViewStateMap.NORMAL);
			context.getState().Entry(context);

			return;
		}

		protected void Default(final CubicTransformViewStateMachine context) {
			// Do nothing

			return;
		}
	}
}
