/*
 * Predicate that passes a nullable range pair only when it differs, component by component, from
 * StoreListUseCaseImpl.unsetRange.
 */
package app.storelist.ui

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl

object ExcludeDefaultPredicate : (Pair<Double?, Double?>) -> Boolean {
    override fun invoke(value: Pair<Double?, Double?>): Boolean = value != StoreListUseCaseImpl.unsetRange
}
