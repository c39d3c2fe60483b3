/*
 * Keeps the ordered list of tile containers behind a list adapter and mirrors three host flags,
 * attached, resumed and active, onto them as TileContainer events. Changing a flag sends the
 * matching event to every container, and a container added later receives events for the flags
 * already set. clear sends the reverse events in reverse order before emptying the list.
 */
package com.dorritor.global.tile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/** 全てのタイルを管理するクラス */
public class TileContainerManager {
	/**
	 * Serves one row per container with a single view type, building each row's view through
	 * TileContainer.getView.
	 */
	class MainFlowAdapter extends BaseAdapter{
		private final LayoutInflater inflater_;
		public MainFlowAdapter(LayoutInflater inflater) {
			inflater_ = inflater;
		}
		@Override
		public int getCount() {
			return tiles_.size();
		}
		@Override
		public Object getItem(int position) {
			return tiles_.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public int getItemViewType(int position) {
			// ToDo: support multipul item types.
			return 0;
		}

		@Override
		public int getViewTypeCount() {
			// ToDo: support multipul item types.
			return 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final TileContainer tile = (TileContainer) getItem(position);
			return tile.getView(inflater_, convertView, parent);
		}
	}

	private final ArrayList<TileContainer> tiles_ = new ArrayList<TileContainer>();

	/**
	 * The three flags are independent. Resumed maps to RESUME and PAUSE, active maps to
	 * START_ANIMATION and END_ANIMATION, and attached maps to DESTROY when it turns false.
	 */
	private boolean attached_ = false;
	private boolean resumed_ = false;
	private boolean active_ = false;


	/*
	 * タイル追加時に、現在保持しているStateに沿った Event をタイルへ通知する．
	 * ex) 現在の状態がonResumeならRESUMEもする．
	 */
	public void add(TileContainer tileContainer) {
		// With resumed and active both set, a new container gets RESUME then START_ANIMATION and
		// ends ANIMATING. With only active set, START_ANIMATION alone takes it from NULL through
		// RESUMED to ANIMATING.
		if (attached_) {
			dispatchAttachedSignal(tileContainer);
		}
		if (resumed_) {
			dispatchResumedSignal(tileContainer);
		}
		if (active_) {
			dispatchActivatedSignal(tileContainer);
		}
		tiles_.add(tileContainer);
	}

	/** 今は何もしない。 */
	private void dispatchAttachedSignal(TileContainer tileContainer) { }
	private void dispatchAttachedSignalAll() {
		for (TileContainer tileContainer : tiles_) {
			dispatchAttachedSignal(tileContainer);
		}
	}
	private void dispatchResumedSignal(TileContainer tileContainer) {
		tileContainer.dispatchEvent(TileContainer.Event.RESUME);
	}
	private void dispatchResumedSignalAll() {
		for (TileContainer tileContainer : tiles_) {
			dispatchResumedSignal(tileContainer);
		}
	}
	private void dispatchActivatedSignal(TileContainer tileContainer) {
		tileContainer.dispatchEvent(TileContainer.Event.START_ANIMATION);
	}
	private void dispatchActivatedSignalAll() {
		for (TileContainer tileContainer : tiles_) {
			dispatchActivatedSignal(tileContainer);
		}
	}
	/*
	 * タイル全消し時に、現在保持しているStateに沿った Event をタイルへ通知する．
	 * ex) 現在の状態がonResumeならPAUSEもする．
	 */
	public void clear() {
		// Ends animation, pauses, then destroys, the reverse of add. The flags keep their values,
		// so containers added afterwards still receive the events for them.
		if (active_) {
			dispatchDeactivatedSignalAll();
		}
		if (resumed_) {
			dispatchPausedSignalAll();
		}
		if (attached_) {
			dispatchDetachedSignalAll();
		}
		tiles_.clear();
	}
	private void dispatchDeactivatedSignalAll() {
		for (TileContainer tileContainer : tiles_) {
			dispatchDeactivatedSignal(tileContainer);
		}
	}
	private void dispatchDeactivatedSignal(TileContainer tileContainer) {
		tileContainer.dispatchEvent(TileContainer.Event.END_ANIMATION);
	}
	private void dispatchPausedSignalAll() {
		for (TileContainer tileContainer : tiles_) {
			dispatchPausedSignal(tileContainer);
		}
	}
	private void dispatchPausedSignal(TileContainer tileContainer) {
		tileContainer.dispatchEvent(TileContainer.Event.PAUSE);
	}
	private void dispatchDetachedSignalAll() {
		for (TileContainer tileContainer : tiles_) {
			dispatchDetachedSignal(tileContainer);
		}
	}
	private void dispatchDetachedSignal(TileContainer tileContainer) {
		tileContainer.dispatchEvent(TileContainer.Event.DESTROY);
	}

	public boolean isAttached() {
		return attached_;
	}
	/**
	 * Detaching sends DESTROY, which takes a RESUMED or ANIMATING container through PAUSED to
	 * DESTROYED; a destroyed container declines every later event.
	 */
	public void setAttached(boolean attached) {
		if (attached != attached_) {
			attached_ = attached;
			if (attached) {
				dispatchAttachedSignalAll();
			} else {
				dispatchDetachedSignalAll();
			}
		}
	}

	public boolean isResumed() {
		return resumed_;
	}
	/**
	 * Pausing an animating container also ends its animation. Resuming a paused one sends only
	 * RESUME, leaving it RESUMED even if active is still set.
	 */
	public void setResumed(boolean resumed) {
		if(resumed != resumed_) {
			resumed_ = resumed;
			if (resumed) {
				dispatchResumedSignalAll();
			} else {
				dispatchPausedSignalAll();
			}
		}
	}
	public boolean isActive() {
		return active_;
	}
	/**
	 * Deactivating sends END_ANIMATION, which only an ANIMATING container handles; the others
	 * ignore it.
	 */
	public void setActive(boolean active) {
		if(active != active_) {
			active_ = active;
			if (active) {
				dispatchActivatedSignalAll();
			} else {
				dispatchDeactivatedSignalAll();
			}
		}
	}
	public BaseAdapter createAdapter(LayoutInflater inflater) {
		return new MainFlowAdapter(inflater);
	}
	public void addAll(List<TileContainer> tileContainers) {
		for (final TileContainer tileContainer : tileContainers) {
			add(tileContainer);
		}
	}
}
