/*
 * Checks the toFailureType extension, which maps an exception to a ConnectionState and is given a
 * fallback state for when nothing matches. ApiException matches on the pair of HTTP status and
 * error id. SpaException matches on its body code alone. NetworkNotAvailableException maps to
 * OFFLINE whatever fallback is passed.
 */
package app.catalogue

import app.catalogue.ErrorInfo.ConnectionState
import com.dorritor.ja.catalogue.screen.common.NetworkNotAvailableException
import com.quamenix.data.common.ApiException
import com.quamenix.data.common.SpaException
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorMapperTest {

    /**
     * Builds an ApiException with only status and id set; the last two constructor arguments stay
     * null.
     */
    private fun api(status: Int, id: String?) = ApiException(status, id, null, null)

    @Test
    fun apiErrorNeedsBothStatusAndIdToMatch() {
        assertEquals(ConnectionState.SCAN, api(404, "#C-0000-0404").toFailureType(ConnectionState.DEFAULT))
        assertEquals(ConnectionState.EC_TOKEN_EXPIRED, api(401, "#C-0002-0401").toFailureType(ConnectionState.DEFAULT))
        assertEquals(ConnectionState.ACCESS_RESTRICTION, api(429, "#C-0000-0429").toFailureType(ConnectionState.DEFAULT))
        // Listed id under the wrong status, unlisted status, and no id fall back.
        assertEquals(ConnectionState.BASKET, api(401, "#C-0001-0422").toFailureType(ConnectionState.BASKET))
        assertEquals(ConnectionState.BASKET, api(500, "#C-0000-0404").toFailureType(ConnectionState.BASKET))
        assertEquals(ConnectionState.BASKET, api(404, null).toFailureType(ConnectionState.BASKET))
    }

    @Test
    fun spaErrorMatchesOnBodyCodeNotHttpStatus() {
        assertEquals(ConnectionState.DUPLICATE_SUBMISSION_ERROR, SpaException(400, 113).toFailureType(ConnectionState.DEFAULT))
        assertEquals(ConnectionState.BASKET_EXCEED_LIMIT, SpaException(400, 665).toFailureType(ConnectionState.DEFAULT))
        // A SpaException without a body code gets the fallback, even with 429, a status that
        // ApiException maps when its id matches.
        assertEquals(ConnectionState.DEFAULT, SpaException(429, null).toFailureType(ConnectionState.DEFAULT))
    }

    @Test
    fun offlineWinsOverDefaultAndOtherErrorsGiveDefault() {
        assertEquals(ConnectionState.OFFLINE, NetworkNotAvailableException().toFailureType(ConnectionState.BASKET))
        assertEquals(ConnectionState.BASKET, IllegalStateException().toFailureType(ConnectionState.BASKET))
    }
}
