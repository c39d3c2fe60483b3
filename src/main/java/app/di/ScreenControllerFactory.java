/*
 * Supplies a new ScreenController on every get() call, and Holder.INSTANCE shares one factory for
 * that purpose.
 */
package app.di;

import app.payment2.ScreenController;

import dagger.internal.Factory;

public final class ScreenControllerFactory implements Factory {
	
	public ScreenControllerFactory() {
	}
	
	@Override
	public final Object get() {
		return new ScreenController();
	}
	
	public static final class Holder {
		public static final ScreenControllerFactory INSTANCE = new ScreenControllerFactory();
	}
}
