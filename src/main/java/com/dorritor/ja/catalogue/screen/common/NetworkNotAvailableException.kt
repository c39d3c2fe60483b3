package com.dorritor.ja.catalogue.screen.common

/** Thrown when a request is made while the device has no network connection. */
class NetworkNotAvailableException @JvmOverloads constructor(message: String? = null) : Exception(message)
