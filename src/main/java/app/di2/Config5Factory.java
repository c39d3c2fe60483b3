package app.di2;

import app.mapping2.EntityMapper;

/**
 * Stateless factory; the shared Holder instance can be reused since each get() returns a fresh
 * mapper.
 */
public final class Config5Factory implements vo.b_2 {
	@Override
	public Object get()
	{
		// The argument 5 selects the mapper's configuration.
		return new EntityMapper(5);
	}
	public static final class Holder {
		public static final Config5Factory instance = new Config5Factory();
	}
	   
}
