/*
 * Describes one banner item: its text, image and logo references, background colour string,
 * analytics fields, optional tab and link, all of them nullable.
 */
package quarovex

import app.quarovex.QuaroVexTab

data class QuaroVexChild(
    val promotionText: String?,
    val promotionalImage: String?,
    val brandLogo: String?,
    val backgroundColor: String?,
    val gaCategory: String?,
    val gaLabel: String?,
    val destination: QuaroVexTab?,
    val link: String?,
)
