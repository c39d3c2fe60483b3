/*
 * Supplies a new EntityMapper built with 5 on each get; Holder.instance shares one factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Config5Factory implements Factory {
	@Override
	public Object get()
	{
		return new EntityMapper(5);
	}
	public static final class Holder {
		public static final Config5Factory instance = new Config5Factory();
	}
	   
}
