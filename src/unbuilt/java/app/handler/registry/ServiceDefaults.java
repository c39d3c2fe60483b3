package app.handler.registry;

import d7.i_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import k6.k_2;
import k6.t_2;

import tp.s;

public final class ServiceDefaults {

    /**
     * Handlers keyed by i_2; pending holds at most one i_2 at a time.
     */
    public final u.b_2<i_2, t_2<?, ?, ?>> handlers = new u.b_2();
    public final AtomicReference<i_2> pending = new AtomicReference();

    /**
     * Fallback built from Object.class throughout, with one k_2 entry and no further entries.
     */
    public static final t_2<?, ?, ?> defaultInstance =
            new t_2(
                    Object.class,
                    Object.class,
                    Object.class,
                    Collections.singletonList(
                            new k_2(
                                    Object.class,
                                    Object.class,
                                    Object.class,
                                    Collections.emptyList(),
                                    new s(),
                                    null)),
                    null);
}
