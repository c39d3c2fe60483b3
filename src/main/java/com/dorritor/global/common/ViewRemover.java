/*
 * A Runnable that holds its view only weakly. When run, it detaches the view from its parent and
 * passes it to onPostRemoveFromParent. It does nothing if the view was null or has been
 * garbage-collected.
 */
package com.dorritor.global.common;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

/**
 * Viewを親ViewGroupから切り離し、その後の処理をサブクラスに任せるRunnable。<br>
 * 対象のViewは弱参照で保持する。
 */
public abstract class ViewRemover<T extends View> implements Runnable {
	private final WeakReference<T> viewWeakReference_;

	protected ViewRemover(final T view) {
		viewWeakReference_ = (null != view) ? new WeakReference<T>(view) : null;
	}

	protected T getView() {
		return (null != viewWeakReference_) ? viewWeakReference_.get() : null;
	}

	@Override
	public void run() {
		final T view = getView();
		if (null != view) {
			final ViewParent viewParent = view.getParent();
			// The hook still runs when the parent is null or is not a ViewGroup.
			if (viewParent instanceof ViewGroup) {
				((ViewGroup) viewParent).removeView(view);
			}
			onPostRemoveFromParent(view);
		}
	}

	protected abstract void onPostRemoveFromParent(T view);
}
