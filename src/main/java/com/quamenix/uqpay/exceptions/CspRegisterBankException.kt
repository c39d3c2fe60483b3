/*
 * Bank-account registration failure carrying an ErrorCodes value and detail text.
 */
package com.quamenix.uqpay.exceptions

import app.payment.error.ErrorCodes

class CspRegisterBankException(message: String,
                               val bankDetails: ErrorCodes,
                               val detail: String) : CspRegisterException(message)
