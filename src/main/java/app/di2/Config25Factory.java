/*
 * Supplies a new EntityMapper built with 25 on each get; Holder.INSTANCE shares one factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Config25Factory implements Factory {
   
	@Override
	public Object get() {
      return new EntityMapper(25);
   }

   public static final class Holder {
      public static final Config25Factory INSTANCE = new Config25Factory();
   }
}
