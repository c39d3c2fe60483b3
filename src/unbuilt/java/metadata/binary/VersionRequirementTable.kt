/*
 * Wraps the requirement list of a proto version requirement table; create returns the one shared
 * EMPTY instance whenever that list is empty.
 */
package metadata.binary

import proto.BankItemBaseBinding
import proto.ProtoVersionRequirementTable

class VersionRequirementTable private constructor(
    val requirements: List<BankItemBaseBinding>,
) {

    companion object {
        val EMPTY = VersionRequirementTable(emptyList())

        fun create(table: ProtoVersionRequirementTable): VersionRequirementTable {
            return if (table.requirementList.size == 0) {
                EMPTY
            } else {
                VersionRequirementTable(table.requirementList)
            }
        }
    }
}
