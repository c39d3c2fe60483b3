/*
 * Matches on fashionTasteName alone, so a women's style and a men's style sharing a text id count
 * as equal.
 */
package app.model.size

import app.model.color.OnboardingFashionTaste

class SameStylePredicate(val style: OnboardingFashionTaste) : Function1<OnboardingFashionTaste, Boolean> {
    override fun invoke(p1: OnboardingFashionTaste): Boolean = p1.fashionTasteName == style.fashionTasteName
}
