/*
 * Looks up the FashionTaste by type id. When women's and men's entries share an id, associateBy
 * keeps the later one, but both carry the same gaLabel. If nothing matches, the result is "null".
 */
package app.model.size

import app.model.color.OnboardingFashionTaste
import app.model.size.OnboardingOption.Companion.FashionTaste

object ToStyleGaLabel : Function1<OnboardingFashionTaste, String> {
    override fun invoke(style: OnboardingFashionTaste): String =
            FashionTaste.values().associateBy { it.type }[style.fashionTasteName]?.gaLabel.toString()
}
