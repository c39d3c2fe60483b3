// Stand-in for ObjectBox's io.objectbox.internal.ToOneGetter: reads an entity's ToOne relation field.
package io.objectbox.internal;

import io.objectbox.relation.ToOne;

public interface ToOneGetter<SOURCE, TARGET> {
    ToOne<TARGET> getToOne(SOURCE object);
}
