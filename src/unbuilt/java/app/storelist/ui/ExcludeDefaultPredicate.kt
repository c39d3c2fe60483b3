package app.storelist.ui

import com.dorritor.ja.catalogue.screen.storelist.StoreListUseCaseImpl

/**
 * Passes every range except the unset marker.
 */
object ExcludeDefaultPredicate : (Pair<String, String>) -> Boolean {
    override fun invoke(value: Pair<String, String>): Boolean = value != StoreListUseCaseImpl.unsetRange
}
