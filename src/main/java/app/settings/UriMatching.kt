/*
 * Helpers around the URI matchers kept in UriRouter2: an affiliate-link check, a fallback lookup
 * for URIs the matcher does not resolve, and a test of a URI against one page id. UriRouter2
 * applies the fallback to app-scheme URIs only.
 */
package app.settings

import android.content.UriMatcher
import android.net.Uri
import app.settings.PageId.*
import deeplink.isWebScheme
import app.state.ContentState
import util.firstMatch

private val affiliateUriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
    addURI("www.shop-one.example", "/*/api/affiliates", AFFILIATE.id)
    if (ContentState.Prod != ContentState.Prod) {
        addURI("prodtest.shop-one.example", "/*/api/affiliates", AFFILIATE.id)
    }
}

/**
 * Only web-scheme URIs are tested against UriRouter2.affiliateMatcher; any other URI counts as
 * NO_MATCH and so gives false.
 */
internal fun isAffiliate(uri: Uri): Boolean {
    val value = when {
        uri.isWebScheme -> UriRouter2.affiliateMatcher.match(uri)
        else -> UriMatcher.NO_MATCH
    }
    return value == AFFILIATE.id
}

/**
 * Renamed for the JVM because this extension and the function above both compile to a static
 * method taking one Uri in the same file class.
 */
@JvmName("isAffiliateUri")
internal fun Uri.isAffiliate(): Boolean = isAffiliate(this)

/**
 * Returns the matcher's id when it finds one; otherwise the rules below are tried in order, and
 * NO_MATCH comes back if none applies.
 */
internal fun UriMatcher.matchWithFallback(uri: Uri): Int {
    var value = this.match(uri)

    // Any unmatched URI containing "?url=" ends here: the online-store order path gives
    // MEMBER_ORDER_HISTORY and anything else gives HOME.
    if (value == UriMatcher.NO_MATCH && uri.toString().contains("?url=")) {
        return if (uri.toString().contains("jp/ja/member/orders/online-store")) {
            MEMBER_ORDER_HISTORY.id
        } else {
            HOME.id
        }
    }

    if (
        value == UriMatcher.NO_MATCH &&
        uri.toString().split("//").let { it.size == 2 && it.last().isEmpty() }
    ) {
        return HOME.id
    }

    if (value == UriMatcher.NO_MATCH) {
        val matched = when {
            "uq" == BrandCode.UQ.code ->
                uri.toString().firstMatch(Regex("https://${if (ContentState.Prod == ContentState.Prod) "www" else "(prodtest|www)"}.shop-one.example/.*")).isNotEmpty()

            "uq" == BrandCode.PL.code ->
                uri.toString().firstMatch(Regex("https://${if (ContentState.Prod == ContentState.Prod) "www" else "(prodtest|www)"}.shop-two.example/.*")).isNotEmpty()

            "uq" == BrandCode.GU.code ->
                uri.toString().firstMatch(Regex(if (ContentState.Prod == ContentState.Prod) "https://www.shop-three.example/.*" else "https://(prodtest|www).shop-one.example/.*")).isNotEmpty()

            else -> false
        }
        if (matched) {
            value = IN_APP_MESSAGE.id
        }
    }
    return value
}

internal fun Uri.matches(matchId: PageId): Boolean =
    UriRouter2.Companion.UriRegistrar.matchRouteId(this@matches) == matchId.id
