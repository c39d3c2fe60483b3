// Stand-in for ObjectBox's io.objectbox.relation.ToOne: an entity's link to one target, held as the target object
// and/or its id; a target not yet stored is put first when the source is put.
package io.objectbox.relation;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;

public class ToOne<TARGET> {
    private final Object entity;
    private final RelationInfo<?, TARGET> relationInfo;
    private TARGET target;
    private long targetId;

    public ToOne(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = relationInfo;
    }

    public synchronized long getTargetId() {
        if (target != null) {
            targetId = relationInfo.targetInfo.getIdGetter().getId(target);
        }
        return targetId;
    }

    public synchronized void setTargetId(long targetId) {
        this.targetId = targetId;
        if (target != null && relationInfo.targetInfo.getIdGetter().getId(target) != targetId) {
            target = null;
        }
    }

    public synchronized TARGET getTarget() {
        if (target == null && targetId != 0) {
            // A source entity with no attached store gives a null target here, where ObjectBox
            // throws DbDetachedException.
            BoxStore store = BoxStore.attachedStore(entity);
            if (store != null) {
                target = store.boxFor(relationInfo.targetInfo.getEntityClass()).get(targetId);
            }
        }
        return target;
    }

    public synchronized void setTarget(TARGET target) {
        this.target = target;
        this.targetId = target == null ? 0 : relationInfo.targetInfo.getIdGetter().getId(target);
    }

    public synchronized boolean internalRequiresPutTarget() {
        return target != null && relationInfo.targetInfo.getIdGetter().getId(target) == 0;
    }

    public synchronized void internalPutTarget(Cursor<TARGET> targetCursor) {
        targetId = targetCursor.putEntity(target);
    }
}
