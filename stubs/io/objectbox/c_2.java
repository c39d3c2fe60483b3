// ObjectBox's io.objectbox.EntityInfo under the obfuscated name `io.objectbox.c_2`; the id property is the first of
// the entity's properties, as the generated schema classes list it.
package io.objectbox;

public interface c_2<T> extends EntityInfo<T> {
    @Override
    default Property<T> getIdProperty() {
        return getAllProperties()[0];
    }
}
