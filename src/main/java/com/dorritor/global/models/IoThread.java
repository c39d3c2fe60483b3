/*
 * Runs a native loop on one Java thread, shared by reference count. Each run call increments
 * counter_, and only the first call starts the thread. Each stop call decrements it, and only the
 * call that reaches zero asks native code to stop and joins the thread. The native object is
 * created in the constructor and released in finalize.
 */
package com.dorritor.global.models;

import com.dorritor.global.common.DebugLogger;

import java.util.concurrent.CountDownLatch;

public class IoThread {

	private static final String TAG = "*** DEBUG ***";

	private static IoThread inst_ = null;

	private Thread thread_;

	private long pimpl_;

	private volatile int counter_;

	private DebugLogger logger_;

	private IoThread() {
		thread_ = null;
		pimpl_ = 0;
		counter_ = 0;

		logger_ = new DebugLogger(this.getClass(), TAG);

		pimpl_ = nativeConstruct();
	}

	public static IoThread getInstance() {
		if (inst_ == null) {
			inst_ = new IoThread();
		}
		return inst_;
	}

	public synchronized void run() {
		logger_.log("public synchronized void run() --- begin : counter_=" + counter_);
		// When the count is zero there must be no thread; a leftover one throws
		// IllegalStateException.
		if (counter_ == 0) {
			if (thread_ != null) {
				throw new IllegalStateException();
			}

			// lock変数を中のスレッドから参照している為、final宣言をしておかないとビルドが通らない
			final CountDownLatch lock = new CountDownLatch(1);

			thread_ = new Thread(new Runnable() {
				@Override
				public void run() {
					// Counted down before nativeRun, so await only shows that the thread has
					// started; the 300 ms sleep gives nativeRun time to begin.
					lock.countDown();
					nativeRun(pimpl_);
				}
			});

			// スレッド開始
			thread_.start();

			try {
				// スレッド起動待ち
				lock.await();
				// nativeRunのスタート待ち
				Thread.sleep(300);
			} catch (final InterruptedException ex) {
				// An interrupt is printed, and the count still rises.
				ex.printStackTrace();
			}

		}
		++counter_;

		logger_.log("public synchronized void run() --- end : counter_=" + counter_);
	}

	public synchronized void stop() throws InterruptedException {
		logger_.log("public synchronized void stop() --- start : counter_=" + counter_);
		// Extra stop calls beyond the run calls are ignored, so the count never goes negative.
		if (counter_ == 0) {
			return;
		}
		--counter_;
		if (counter_ == 0) {
			try {
				nativeStop(pimpl_);
				thread_.join();
			} finally {
				// Cleared even if join is interrupted, so a later run can start a fresh thread.
				thread_ = null;
			}
		}

		logger_.log("public synchronized void run() --- end : counter_=" + counter_);
	}

	@Override
	protected void finalize() throws Throwable {
		nativeFinalize(pimpl_);
		super.finalize();
	}

	private native long nativeConstruct();

	private native void nativeFinalize(long pImpl);

	private native void nativeRun(long pImpl);

	private native void nativeStop(long pImpl);
}
