package lk;

import app.mapping2.EntityMapper;
import dagger.internal.Factory;

/**
 * The account store: each call builds the entity mapper that turns an Account into the member account model (kind 12).
 */
public final class AccountMapperProvider implements Factory {
    @Override
    public Object get() {
        return new EntityMapper(12);
    }

    public static final class a_2 {
        public static final AccountMapperProvider a = new AccountMapperProvider();
    }
}
