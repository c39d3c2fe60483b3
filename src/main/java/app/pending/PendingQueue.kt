/*
 * A process-wide singleton of mutable lists. Several fields are second names for the same list
 * object, so a change made through one shows through the other. Nothing here empties the lists:
 * they keep their contents until a caller clears them.
 */
package app.pending

import app.model.color.OnboardingCategory
import app.model.color.OnboardingFashionTaste
import app.model.size.OnboardingOption

/**
 * The shopping preferences chosen so far, held until they are saved: the genders, the
 * categories and the (gender, style) pairs. The screens read and change them in place.
 */
object PendingQueue {

    /** The chosen genders; [selectedGenders] is the same list. */
    @JvmField
    val items: ArrayList<OnboardingOption.Companion.Gender> = ArrayList()

    @JvmField
    val selectedGenders: MutableList<OnboardingOption.Companion.Gender> = items

    /** The categories; [queue] reads and replaces the same list. */
    @JvmField
    val entries: MutableList<OnboardingCategory> = ArrayList()

    /** The chosen styles, keyed by the gender's name; [selections] is the same list. */
    @JvmField
    val backlog: MutableList<Pair<String, OnboardingFashionTaste>> = ArrayList()

    @JvmField
    val selections: MutableList<Pair<String, OnboardingFashionTaste>> = backlog

    /**
     * Setting the property replaces the list's contents, not the reference, so lists obtained
     * earlier through entries or queue stay current.
     */
    var queue: MutableList<OnboardingCategory>
        get() = entries
        set(value) {
            // The copy is taken first because value may be entries itself. Clearing before copying
            // would then empty both, leaving nothing to add back.
            val chosen = ArrayList(value)
            entries.clear()
            entries.addAll(chosen)
        }

    /** True once at least one gender is chosen. */
    @JvmStatic
    fun hasItems(): Boolean = items.isNotEmpty()
}
