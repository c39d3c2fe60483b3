package com.dorritor.global.common.signals;

import java.util.ArrayList;

/**
 * Collects connections so they can be closed together; closeAll and disconnect do the same.
 * Because a holder is itself closable, it can be added to another holder.
 */
public class SignalConnectionHolder implements ClosableSignalConnection {
	private final ArrayList<ClosableSignalConnection> signalConnections_ = new ArrayList<ClosableSignalConnection>();

	public SignalConnectionHolder() {
	}

	public void add(ClosableSignalConnection signalConnection) {
		signalConnections_.add(signalConnection);
	}

	public void closeAll() {
		disconnect();
	}

	@Override
	public void disconnect() {
		// Connections stay in the list after disconnecting, so calling again disconnects each one
		// again.
		for (ClosableSignalConnection signalConnection : signalConnections_) {
			signalConnection.disconnect();
		}
	}
}
