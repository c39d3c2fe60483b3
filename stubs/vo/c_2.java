// Stands for Dagger's dagger.internal.InstanceFactory under its obfuscated name `vo.c_2`; hands on to the real one.
package vo;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class c_2<T> implements Factory<T> {
    private final Factory<T> real;

    public c_2(T instance) {
        this.real = InstanceFactory.create(instance);
    }

    @Override
    public T get() {
        return real.get();
    }
}
