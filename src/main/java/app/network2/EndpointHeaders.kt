package app.network2

import api.config.Endpoint

/**
 * The country the request headers name: the endpoint's region code (e.g. "jp", "uk").
 */
fun Endpoint.countryCode(): String = region

/**
 * The client id that the request headers send ahead of the country: the endpoint's brand code.
 */
val Endpoint.clientId: String
    get() = brand
