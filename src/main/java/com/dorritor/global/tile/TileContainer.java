/*
 * Holds one row of tiles, builds its view by placing each tile as fractions of the row's width,
 * and drives the tiles' lifecycle with a small state machine. dispatchEvent hands an event to the
 * current state until a state declines it. Each state change runs the old state's onLeave and then
 * the new state's onEnter, which forward resume, pause, destroy and animation callbacks to every
 * tile.
 */
package com.dorritor.global.tile;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorritor.global.common.DebugLogger;

import java.util.ArrayList;

public class TileContainer {
	public enum Event {
		 RESUME, START_ANIMATION, END_ANIMATION,  PAUSE, DESTROY,
	}
	public enum State {
		/**
		 * NULL is the start state; a DESTROY or END_ANIMATION received here is ignored.
		 */
		NULL {
			@Override
			public boolean processEvent(TileContainer self, Event ev) {
				switch (ev) {
				case RESUME:
				case START_ANIMATION:
					self.setState(RESUMED);
					return true;
				case PAUSE:
					self.setState(PAUSED);
					return true;
				default:
					return false;
				}
			}
		},
		RESUMED {
			@Override
			public void onEnter(TileContainer self) {
				self.onResume();
			}

			@Override
			public boolean processEvent(TileContainer self, Event ev) {
				switch (ev) {
				case PAUSE:
				case DESTROY:
					self.setState(PAUSED);
					return true;
				case START_ANIMATION:
					self.setState(ANIMATING);
					return true;
				default:
					return false;
				}
			}
		},
		ANIMATING {
			@Override
			public void onEnter(TileContainer self) {
				self.onAnimationStart();
			}

			// Leaving ANIMATING for any state first ends the tiles' animation, so END_ANIMATION
			// back to RESUMED also calls onResume on every tile again.
			@Override
			public void onLeave(TileContainer self) {
				self.onAnimationEnd();
			}
			@Override
			public boolean processEvent(TileContainer self, Event ev) {
				switch (ev) {
				case PAUSE:
				case DESTROY:
					self.setState(PAUSED);
					return true;
				case END_ANIMATION:
					self.setState(RESUMED);
					return true;
				default:
					return false;
				}
			}
		},
		PAUSED {
			@Override
			public void onEnter(TileContainer self) {
				self.onPause();
			}

			@Override
			public boolean processEvent(TileContainer self, Event ev) {
				switch (ev) {
				case RESUME:
				case START_ANIMATION:
					self.setState(RESUMED);
					return true;
				case DESTROY:
					self.setState(DESTROYED);
					return true;
				default:
					return false;
				}
			}
		},
		DESTROYED {
			@Override
			public void onEnter(TileContainer self) {
				self.onDestory();
			}
		};
		/**
		 * States that do not override this, such as DESTROYED, decline every event, which ends
		 * dispatchEvent's loop.
		 */
		public boolean processEvent(TileContainer self, Event ev) { return false; }
		public void onEnter(TileContainer self) { }
		public void onLeave(TileContainer self) { }
	}

	private DebugLogger logger_ = new DebugLogger(this.getClass(), "TileContainer");
	private int layoutId_;
	private State state_ = State.NULL;
	private float heightRatio_;

	private final ArrayList<Tile> tiles_ = new ArrayList<Tile>();

	private final Fragment parentFragment_;

	public TileContainer(Fragment parent, int layoutId, float heightRatio) {
		parentFragment_ = parent;
		heightRatio_ = heightRatio;
		layoutId_ = layoutId;
	}

	public TileContainer(Fragment parent, int layoutId, float heightRatio, Tile tile) {
		parentFragment_ = parent;
		heightRatio_ = heightRatio;
		layoutId_ = layoutId;
		tiles_.add(tile);
	}

	public ArrayList<Tile> getTiles() {
		return tiles_;
	}

	/**
	 * Truncates width times the ratio, e.g. width 1080 at ratio 0.25 gives 270.
	 */
	public int getHeight(int width) {
		return (int) ((float) width * heightRatio_);
	}

	/**
	 * Inflates a new container view on every call; the convertView argument is not used.
	 */
	public View getView(LayoutInflater infrator, View convertView, ViewGroup parent) {
		final TileContainerView container = (TileContainerView) infrator.inflate(layoutId_, null);
		container.setHeightRatio(heightRatio_);
		for (Tile t: tiles_) {
			final View childView = t.getView(infrator, null, container);
			final TileContainerView.LayoutParams params = new TileContainerView.LayoutParams(
					TileContainerView.LayoutParams.FILL_PARENT, TileContainerView.LayoutParams.FILL_PARENT);
			// Layout-item tiles take their x, y, width and height as fractions of the base width.
			// For example, base width 320 with x 160 and width 160 gives x 0.5 and w 0.5. The
			// layout item must be non-null, and a base width of 0 gives Infinity or NaN from the
			// float division.
			if (t instanceof HasLayoutItem) {
				final HasLayoutItem x = (HasLayoutItem) t;
				params.x = (float) x.getLayoutItem().getX() / (float) x.getBaseWidth();
				params.y = (float) x.getLayoutItem().getY() / (float) x.getBaseWidth();
				params.w = (float) x.getLayoutItem().getWidth() / (float) x.getBaseWidth();
				params.h = (float) x.getLayoutItem().getHeight() / (float) x.getBaseWidth();
				childView.setLayoutParams(params);
			} else {
				params.x = 0f;
				params.y = 0f;
				params.w= 1f;
				params.h = 1f;
				childView.setLayoutParams(params);
			}
			container.addView(childView);
		}
		return container;
	}

	public State getState() {
		return state_;
	}
	/**
	 * Rejects null; setting the current state again runs neither onLeave nor onEnter.
	 */
	public void setState(State state) {
		if(state == null) throw new NullPointerException();
		if(state_ != state) {
			state_.onLeave(this);
			state_ = state;
			state.onEnter(this);
		}
	}
	/**
	 * A handled event is offered again to the new state, so one event can pass through several
	 * states. START_ANIMATION from NULL goes to RESUMED, then ANIMATING, then stops. DESTROY from
	 * ANIMATING ends the animation, pauses, then destroys the tiles.
	 */
	public void dispatchEvent(Event ev) {
		// keep feeding the event until the current state no longer handles it
		for(int i = 0; ; i += 1) {
			logger_.log("#" + i + " [" + state_ + "] " + ev);
			if(!state_.processEvent(this, ev)) {
				return;
			}
		}
	}

	// tile state handling methods

	protected void onResume() {
		for(Tile t: tiles_) {
			t.onResume();
		}
	}
	protected void onPause() {
		for(Tile t: tiles_) {
			t.onPause();
		}
	}
	protected void onDestory() {
		for(Tile t: tiles_) {
			t.onDestory();
		}
	}
	protected void onAnimationStart() {
		for(Tile t: tiles_) {
			t.onAnimationStart();
		}
	}
	protected void onAnimationEnd() {
		for(Tile t: tiles_) {
			t.onAnimationEnd();
		}
	}

	public float getHeightRatio() {
		return heightRatio_;
	}

	public Fragment getParentFragment() {
		return parentFragment_;
	}
}
