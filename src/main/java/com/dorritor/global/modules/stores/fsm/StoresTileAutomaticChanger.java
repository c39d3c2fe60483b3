/*
 * Advances a ViewPager one page every three seconds and pauses while the user touches it. The
 * public start, stop, touchDown and touchUp calls go to a state machine. Entering its running
 * state posts a self-rescheduling Runnable to a main-looper Handler, and leaving that state
 * removes it. The pager is held only weakly, so setView may come before or after start, and a
 * missing or collected pager just turns each tick into a no-op.
 */
package com.dorritor.global.modules.stores.fsm;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.lang.ref.WeakReference;

public class StoresTileAutomaticChanger {
	/**
	 * Delay in milliseconds between page changes, passed to Handler.postDelayed.
	 */
	private static final long INTERVAL = 3000;

	/**
	 * Bound to the main looper, so run() always touches the ViewPager on the UI thread.
	 */
	private final Handler handler_ = new Handler(Looper.getMainLooper());
	private final AutomaticChanger automaticChanger_ = new AutomaticChanger();
	/**
	 * Weak, so this changer does not keep a detached pager alive; null until a non-null view is
	 * set.
	 */
	private WeakReference<ViewPager> viewWeakReference_ = null;
	private final StoresTileAutomaticChangerStateMachine stateMachine_ = new StoresTileAutomaticChangerStateMachine(
			new StoresTileAutomaticChangerAction() {

				@Override
				public void onAnimationBegin() {
					// post has no delay, so entering RUNNING (including on touchUp) advances the
					// page on the next main-loop pass, and then every INTERVAL after that.
					handler_.post(automaticChanger_);
				}

				@Override
				public void onAnimationEnd() {
					// One removal ends the loop, because each tick continues only by re-posting
					// itself.
					handler_.removeCallbacks(automaticChanger_);
				}
			});

	public StoresTileAutomaticChanger() {
		stateMachine_.setDebugFlag(false);
		// Puts the machine in STOPPED; nothing is posted until start is called.
		stateMachine_.enterStartState();
	}

	public View getView() {
		return viewWeakReference_ != null ? viewWeakReference_.get() : null;
	}

	public void setView(ViewPager view) {
		viewWeakReference_ = view != null ? new WeakReference<ViewPager>(view) : null;
	}

	public void start() {
		stateMachine_.start();
	}

	public void stop() {
		stateMachine_.stop();
	}

	public void touchDown() {
		stateMachine_.touchDown();
	}

	public void touchUp() {
		stateMachine_.touchUp();
	}

	private class AutomaticChanger implements Runnable {
		@Override
		public void run() {
			// schedule the next page change
			handler_.postDelayed(this, INTERVAL);

			// The next tick is already posted, so the early returns below skip only this change
			// and the loop keeps running.
			if (viewWeakReference_ == null) {
				return;
			}

			ViewPager viewPager = viewWeakReference_.get();
			// A hidden pager, or one the user is fake-dragging, is left alone for this tick.
			if (viewPager == null || viewPager.getAdapter() == null || viewPager.getVisibility() == View.GONE
					|| viewPager.isFakeDragging()) {
				return;
			}

			int count = viewPager.getAdapter().getCount();
			if (count == 0) {
				return;
			}

			// Wraps to the first page, e.g. count 3 and current item 2 gives (2+1)%3 = 0.
			int idx = (viewPager.getCurrentItem() + 1) % count;
			viewPager.setCurrentItem(idx, true);
		}
	}
}
