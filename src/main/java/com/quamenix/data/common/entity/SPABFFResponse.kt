package com.quamenix.data.common.entity

/**
 * A response body of the SPA backend-for-frontend; each such body carries its own status and result.
 */
interface SPABFFResponse
