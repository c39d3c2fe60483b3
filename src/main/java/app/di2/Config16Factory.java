/*
 * Supplies a new EntityMapper built with 16 on each get; Holder.INSTANCE shares one factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Config16Factory implements Factory {
   
	@Override
	public Object get()
	{
		return new EntityMapper(16);
	}

   public static final class Holder {
      public static final Config16Factory INSTANCE = new Config16Factory();
   }
}
