/*
 * Card registration failure carrying an ErrorCodes value and detail text.
 */
package com.quamenix.uqpay.exceptions

import app.payment.error.ErrorCodes

class CspRegisterCardException(message: String,
                               val cardDetails: ErrorCodes,
                               val detail: String) : CspRegisterException(message)
