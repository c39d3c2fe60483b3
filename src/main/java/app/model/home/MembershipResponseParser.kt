/*
 * Parses a JSON string into OnboardingSelectedData, stores it on the view model, and refills three
 * shared PublishQueue lists from it before signalling loadedEvent. items receives the gender
 * options, entries receives one selected OnboardingCategory per distinct category label, and
 * backlog receives pairs of gender name and OnboardingFashionTaste. Each list is cleared first, so
 * a null response or a missing field leaves that list empty.
 */
package app.model.home

import app.model.color.OnboardingCategory
import app.model.color.OnboardingFashionTaste
import app.model.size.OnboardingOption
import app.model.size.OnboardingSelectedData
import app.pending.PendingQueue
import app.settings.SingletonHolder
import ji.i_2

class MembershipResponseParser(
    private val viewModel: MembershipViewModel
) : (String) -> Unit {
    override fun invoke(settingsResponseJson: String) {
        val settingsResponse: OnboardingSelectedData? =
            i_2().d(OnboardingSelectedData::class.java, settingsResponseJson)
        val viewModel = viewModel
        viewModel.settingsResponse = settingsResponse
        PendingQueue.items.apply {
            clear()
            addAll(
                settingsResponse?.gender?.map { g ->
                    OnboardingOption.Companion.Gender.fromGaLabel(g)
                }.orEmpty()
            )
        }
        // An unknown category label still yields an entry with OUTERWEAR's type. Duplicates are
        // removed before mapping, so labels A, A, B give two entries.
        PendingQueue.entries.apply {
            clear()
            addAll(
                settingsResponse?.category.orEmpty()
                    .distinct()
                    .map { catGaLabel ->
                        OnboardingCategory(
                            OnboardingOption
                                .Companion.Category.values().firstOrNull { cat ->
                                    cat.gaLabel == catGaLabel
                                }?.type ?: OnboardingOption.Companion.Category.OUTERWEAR.type,
                            catGaLabel,
                            true
                        )
                    })
        }
        PendingQueue.backlog.apply {
            clear()
            addAll(
                settingsResponse?.fashionTaste?.flatMap {
                        (genderGaLabel, stylesGaLabel) ->
                    val gender =
                        OnboardingOption.Companion.Gender.fromGaLabel(genderGaLabel)
                    // A style label not found among that gender's styles maps to null and is
                    // filtered out below, so unknown styles are dropped rather than defaulted.
                    val styles = OnboardingOption.Companion.getStylesForGender(gender)
                    stylesGaLabel.map { styleGaLabel ->
                        val style = styles.firstOrNull { it.gaLabel == styleGaLabel }
                        if (style != null) {
                            gender.name to OnboardingFashionTaste(
                                style.type,
                                style.img,
                                styleGaLabel,
                                true
                            )
                        } else {
                            null
                        }
                    }
                }?.filterNotNull().orEmpty()
            )
        }
        // Fires only after all three lists have been refilled, so subscribers can read them at
        // once.
        viewModel.loadedEvent.onNext(SingletonHolder.instance)
    }
}
