package com.quamenix.data.common.entity

import b.h.f.y.b_2

/**
 * Subclasses share the "error" field; it is nullable, so a null value means no error object was
 * sent.
 */
abstract class SpaResponse(
    @b_2("error") val error: SpaError?
)
