/*
 * Immutable holder of one boolean flag; the two-argument constructor discards its mode value.
 */
package app.core;

public final class FlagHolder {

	public final boolean enabled;

	public FlagHolder(boolean enabled) {
		this.enabled = enabled;
	}

	public FlagHolder(boolean enabled, int mode) {
		this.enabled = enabled;
	}
}
