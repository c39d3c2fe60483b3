/*
 * Drives the pull and push of the push setting through three states: IDLE, PULL and PUSH. Each
 * state's processEvent picks the next state, and setState runs onLeave and onEnter. Entering PULL
 * or PUSH starts the matching Action request. A completion event later arrives from the Action's
 * callback and returns the machine to IDLE. Events a state does not handle are dropped.
 */
package com.galnotra.ja.push.implementation_detail;

public class PushSettingStateMachine {
	
	private static final String TAG = "PushPullStateMachine";
	
	public enum Event {
		PULL_REQUEST,
		PULL_DONE,
		PULL_ERROR,
		PUSH_REQUEST,
		PUSH_DONE,
	};
	
	public enum State {
		IDLE {
			@Override
			public boolean processEvent(PushSettingStateMachine self, Event ev) {
				switch(ev) {
				case PULL_REQUEST:
					// In IDLE a PULL_REQUEST is ignored unless the Action reports that a pull is
					// due.
					if(self.getAction().checkPullRequestRequired()) {
						self.setState(PULL);
					}
					break;
				case PUSH_REQUEST:
					self.setState(PUSH);
					break;
                default:
                    break;
				}
				return false;
			}
		},
		
		PULL {
			@Override
			public void onEnter(PushSettingStateMachine self) {
				self.getAction().startPullRequest(self);
			}

			@Override
			public boolean processEvent(PushSettingStateMachine self, Event ev) {
				switch(ev) {
				// A push takes priority over a running pull. A PULL_DONE or PULL_ERROR that
				// arrives afterwards falls to the default case in PUSH or IDLE and is ignored.
				case PUSH_REQUEST:
					self.getAction().cancelPullRequest(self);
					self.setState(PUSH);
					break;
				case PULL_DONE:
					// The pulled value is saved before the switch back to IDLE.
					self.getAction().savePushSettingFromRemote();
					self.setState(IDLE);
					break;
				case PULL_ERROR:
					self.setState(IDLE);
					break;
                default:
                    break;
				}
				return false;
			}
		},
		
		PUSH {
			@Override
			public void onEnter(PushSettingStateMachine self) {
				self.getAction().startPushRequest(self);
			}
			
			@Override
			public boolean processEvent(PushSettingStateMachine self, Event ev) {
				switch(ev) {
				// Only PUSH_DONE leaves PUSH. A PUSH_REQUEST made during a push is dropped, and
				// the value sent is the one read when the push started.
				case PUSH_DONE:
					self.setState(IDLE);
					break;
                default:
                    break;
				}
				return false;
			}
		};
		
		public void onEnter(PushSettingStateMachine self) {
		}
		
		public void onLeave(PushSettingStateMachine self) {
		}

		/**
		 * Returning false tells processEvent not to run the event again.
		 */
		public boolean processEvent(PushSettingStateMachine self, Event ev) {
			return false;
		}
		
	}
	
	public static interface Action {
		public void startPullRequest(PushSettingStateMachine sm);
		public void cancelPullRequest(PushSettingStateMachine sm);
		public void savePushSettingFromRemote();
		public void startPushRequest(PushSettingStateMachine sm);
		public boolean checkPullRequestRequired();
	}
	
	private State state_ = State.IDLE;
	
	private final DebugLogger logger_ = new DebugLogger(this.getClass(), "PushPullStateMachine");
	
	private final Action action_;
	
	public PushSettingStateMachine(Action action) {
		action_ = action;
	}
	
	public State getState() {
		return state_;
	}
	
	/**
	 * Setting the current state again does nothing, so onEnter does not start a second request.
	 * state_ is updated before onEnter runs, so an event fired synchronously from onEnter, such as
	 * PUSH_DONE when there is no token, is handled by the new state.
	 */
	public void setState(State state) {
		if(state != state_) {
			state_.onLeave(this);
			logger_.log("setState", (state_ + " -> " + state));
			state_ = state;
			state.onEnter(this);
		}
	}
	
	/**
	 * The event is re-run while the current state returns true. Every shown state returns false,
	 * so each event is handled exactly once.
	 */
	public void processEvent(Event ev) {
		while(true) {
			logger_.log("processEvent", ("["+ state_+ "] " + ev));
			if(!getState().processEvent(this, ev)) return;
		}
	}
	
	public Action getAction() {
		return action_;
	}
}
