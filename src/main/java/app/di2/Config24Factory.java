/*
 * Supplies a new EntityMapper built with 24 on every get; Holder.INSTANCE shares one factory.
 */
package app.di2;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

public final class Config24Factory implements Factory {
   
    @Override
    public Object get() {
      return new EntityMapper(24);
   }

   public static final class Holder {
      public static final Config24Factory INSTANCE = new Config24Factory();
   }
}
