// ObjectBox's io.objectbox.Property under the obfuscated name `io.objectbox.f_2`, built with the arguments that the
// generated schema classes pass: (entity, id) is the long id property, (entity, ordinal, id, name) a string property.
package io.objectbox;

public class f_2<T> extends Property<T> {
    public f_2(EntityInfo<T> entity, int id) {
        super(entity, 0, id, long.class, "id", true);
    }

    public f_2(EntityInfo<T> entity, int ordinal, int id, String name) {
        super(entity, ordinal, id, String.class, name);
    }
}
