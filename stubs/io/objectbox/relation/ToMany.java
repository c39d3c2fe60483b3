// Stand-in for ObjectBox's io.objectbox.relation.ToMany (backlink form): the list of targets whose ToOne points at
// the source entity; putting the source puts the listed targets with their ToOne set to it.
package io.objectbox.relation;

import io.objectbox.Cursor;

import java.util.ArrayList;

/**
 * Unlike ObjectBox's ToMany, it never loads its targets from the store, and a target removed from
 * it keeps its ToOne pointing here.
 */
public class ToMany<TARGET> extends ArrayList<TARGET> {
    private final Object entity;
    private final RelationInfo<Object, TARGET> relationInfo;

    @SuppressWarnings("unchecked")
    public ToMany(Object sourceEntity, RelationInfo<?, TARGET> relationInfo) {
        this.entity = sourceEntity;
        this.relationInfo = (RelationInfo<Object, TARGET>) relationInfo;
    }

    /** Points each listed target's ToOne at the source entity and puts the target with the given cursor. */
    @SuppressWarnings("unchecked")
    public void internalApplyToDb(Cursor<TARGET> targetCursor) {
        for (TARGET target : this) {
            Cursor.initRelations(target, relationInfo.targetInfo);
            ToOne<Object> toOne = relationInfo.backlinkToOneGetter == null ? null
                    : (ToOne<Object>) relationInfo.backlinkToOneGetter.getToOne(target);
            if (toOne != null) {
                toOne.setTarget(entity);
            }
            targetCursor.putEntity(target);
        }
    }
}
