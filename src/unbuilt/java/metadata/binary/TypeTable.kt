/*
 * Keeps a list of entries, taken from a proto type table or from a given list. The entries are
 * read back as PurposeScreen, Keyframe or SearchViewModel by casting, so an entry of another type
 * throws ClassCastException at the call.
 */
package metadata.binary

import android.graphics.Path
import animatable.AutoPlayMode
import animation.KeyframeAnimation
import animation.StaticKeyframeAnimation
import animation.Store2
import content.SearchViewModel
import keyframe.Keyframe
import proto.ProtoTypeTable
import proto.PurposeScreen
import utils.PathUtils

class TypeTable : AutoPlayMode {

    private val types: List<Any?>

    constructor(i: Int) {
        types = ArrayList()
    }

    constructor(list: List<Any?>, i: Int) {
        types = list
    }

    constructor(typeTable: ProtoTypeTable) {
        val allTypes = typeTable.typeList
        // With firstNullable 2 and four types, entries 2 and 3 are rebuilt as nullable copies, and
        // entries 0 and 1 are kept as they are.
        types = if (typeTable.hasFirstNullable()) {
            val firstNullable = typeTable.firstNullable
            // Types from firstNullable onwards are rebuilt as nullable
            allTypes.mapIndexed { index, type ->
                if (index >= firstNullable) {
                    type.toBuilder().setNullable(true).build()
                } else {
                    type
                }
            }
        } else {
            allTypes
        }

    }

    fun applyToPath(path: Path) {
        // Entries are applied last to first, skipping null and hidden ones. Start and end are
        // divided by 100, and offset by 360.
        for (i in types.indices.reversed()) {
            val entry = types[i] as SearchViewModel?
            if (entry != null && !entry.hidden) {
                PathUtils.applyTrimPath(
                    path,
                    entry.start.floatValue() / 100f,
                    entry.end.floatValue() / 100f,
                    entry.offset.floatValue() / 360f,
                )
            }
        }
    }

    fun getType(index: Int) = types[index] as PurposeScreen

    override fun isStatic() = types.size == 1 && (types[0] as Keyframe).isStatic()

    override fun createAnimation(): KeyframeAnimation {
        // Only the first entry decides between the static and the animated form.
        return if ((types[0] as Keyframe).isStatic()) {
            StaticKeyframeAnimation(1, types)
        } else {
            Store2(types)
        }
    }

    override fun getKeyframes() = types
}
