/*
 * Pairs each author key string with the StyleKind it maps to.
 */
package app.cms.model

import app.product.model.StyleKind

enum class AuthorType(val key: String, val value: StyleKind) {
    USER("user", StyleKind.HINT),
    OFFICIAL("official", StyleKind.BOOK);

    companion object
}
