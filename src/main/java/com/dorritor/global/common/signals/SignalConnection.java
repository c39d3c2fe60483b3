/*
 * Handle for one listener's registration on a SignalBase; disconnect removes the first entry equal
 * to that listener.
 */
package com.dorritor.global.common.signals;

public class SignalConnection<T> implements ClosableSignalConnection {
	private final SignalBase<T> signalBase_;
	private final T listener_;

	public SignalConnection(SignalBase<T> signalBase, T listener) {
		signalBase_ = signalBase;
		listener_ = listener;
	}

	public void disconnect() {
		signalBase_.disconnect(listener_);
	}
}
