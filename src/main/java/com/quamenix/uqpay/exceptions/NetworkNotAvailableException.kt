package com.quamenix.uqpay.exceptions

/** Thrown by the payment module when a request is made while the device has no network. */
class NetworkNotAvailableException @JvmOverloads constructor(message: String? = null) : Exception(message)
