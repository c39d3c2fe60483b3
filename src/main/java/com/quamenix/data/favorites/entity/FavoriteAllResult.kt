package com.quamenix.data.favorites.entity

import app.validation.b_2

/**
 * Wraps the "favorites" object with values left untyped as Any, so callers must cast each entry.
 */
data class FavoriteAllResult(
    @b_2("favorites") val favorites: Map<String, Any>
)
