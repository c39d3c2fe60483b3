/*
 * Keeps a signal's listeners in connection order; connect returns a handle that can later remove
 * the listener.
 */
package com.dorritor.global.common.signals;

import java.util.ArrayList;
import java.util.List;

public abstract class SignalBase<T> {
	private final ArrayList<T> responders_ = new ArrayList<T>();

	public final SignalConnection<T> connect(T listener) {
		// Duplicates are allowed; disconnect removes only the first equal entry.
		responders_.add(listener);
		return new SignalConnection<T>(this, listener);
	}

	public final void disconnect(T listener) {
		responders_.remove(listener);
	}

	public final List<T> getResponders() {
		// The live list, not a copy, so changes through it alter the registrations.
		return responders_;
	}
}
