// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder: collects the entities' EntityInfo (what the generated
// MyObjectBox model class registers) and builds the in-memory BoxStore.
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    String name = DEFAULT_NAME;

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder name(String name) {
        this.name = name;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(this);
    }
}
