/*
 * Static tables for the personalization onboarding. The outer enum lists the steps, each with two
 * title string ids and a gaLabel, and the nested enums list categories, genders and fashion tastes
 * with their string ids, images and labels. buildCategoriesByGender ties these together by mapping
 * each Gender's enum name to the categories and styles offered for it, and getStylesForGender
 * reads the styles from that map. Both functions build a fresh map on every call, so the only
 * state the companion holds is the allNewOnboardings reference.
 */
package app.model.size

import com.dorritor.ja.catalogue.R

/**
 * message takes the step's _01 title string id and option its _02 one; gaLabel is the step's label
 * string.
 */
enum class OnboardingOption constructor(val message: Int,
                                        val option: Int,
                                        val gaLabel: String) {
    GENDER(R.string.text_personalization_onboarding_select_multiple_option_gender_title_01,
            R.string.text_personalization_onboarding_select_multiple_option_gender_title_02,
            gaLabel = "gender"),
    CATEGORY(R.string.text_personalization_onboarding_select_multiple_option_category_title_01,
            R.string.text_personalization_onboarding_select_multiple_option_category_title_02,
            gaLabel = "category"),
    FASHION_TASTE(R.string.text_personalization_onboarding_select_multiple_option_style_title_01,
            R.string.text_personalization_onboarding_select_multiple_option_style_title_02,
            gaLabel = "fashion_taste"),
    /**
     * NOTIFICATION and LOCATION use the same string id for both message and option.
     */
    NOTIFICATION(R.string.text_personalization_onboarding_turn_on_push_notification_title,
            R.string.text_personalization_onboarding_turn_on_push_notification_title,
            gaLabel = "push_notification"),
    LOCATION(R.string.text_personalization_onboarding_share_your_location_title,
            R.string.text_personalization_onboarding_share_your_location_title,
            gaLabel = "location_setting");

    companion object {

        /**
         * type is the display string id. OnboardingCategory carries it, and ToCategoryGaLabel uses
         * it to find the Category again, so each id must stay unique for that lookup to be exact.
         */
        enum class Category constructor(val type: Int, val gaLabel: String) {
            OUTERWEAR(R.string.text_personalization_onboarding_select_category_outerwear,
                    gaLabel = "outer"),
            TOPS(R.string.text_personalization_onboarding_select_category_tops,
                    gaLabel = "tops"),
            BOTTOMS(R.string.text_personalization_onboarding_select_category_bottoms,
                    gaLabel = "bottoms"),
            DRESSES_AND_SKIRT(R.string.text_personalization_onboarding_select_category_dresses_and_skirts,
                    gaLabel = "dresses"),
            INNERWEAR_AND_UNDERWEAR(R.string.text_personalization_onboarding_select_category_innerwear_and_underwear,
                    gaLabel = "innerwear"),
            /**
             * Shares the gaLabel "loungewear" with LOUNGEWEAR; getCategorySelections drops
             * LOUNGEWEAR whenever both appear, so a merged list shows that label only once.
             */
            LOUNGEWEAR_AND_HOME(R.string.text_personalization_onboarding_select_category_loungewear_and_home,
                    gaLabel = "loungewear"),
            SPORT_UTILITY_WEAR(R.string.text_personalization_onboarding_select_category_sport_utility_wear,
                    gaLabel = "sport_utility"),
            ACCESSORIES(R.string.text_personalization_onboarding_select_category_accessories,
                    gaLabel = "accessories"),
            MATERNITY_CLOTHES(R.string.text_personalization_onboarding_select_category_maternity_clothes,
                    gaLabel = "maternity"),
            LOUNGEWEAR(R.string.text_personalization_onboarding_select_category_sweaters_cardigans,
                    gaLabel = "loungewear");

            /**
             * An empty companion still gives Category.Companion as a receiver for extension
             * functions.
             */
            companion object
        }

        /**
         * Keys in buildCategoriesByGender are these enum names, while gaLabel is the lowercase
         * label used elsewhere.
         */
        enum class Gender constructor(val type: Int,
                                      val gaLabel: String) {
            WOMEN(R.string.text_personalization_onboarding_select_gender_women,
                    gaLabel = "women"),
            MEN(R.string.text_personalization_onboarding_select_gender_men, gaLabel = "men"),
            KIDS(R.string.text_personalization_onboarding_select_gender_kids,
                    gaLabel = "kids"),
            BABY(R.string.text_personalization_onboarding_select_gender_baby, gaLabel = "baby");

            companion object {
                /**
                 * Exact, case-sensitive match on gaLabel: "kids" gives KIDS, but "Kids" or any
                 * unknown text falls back to WOMEN.
                 */
                fun fromGaLabel(text: String): Gender {
                    return values().firstOrNull { text == it.gaLabel } ?: WOMEN
                }
            }

        }

        /**
         * Paired women's and men's entries share a text id and gaLabel and differ only in image,
         * so type alone cannot tell WOMEN_CLEAN from MEN_CLEAN. WOMEN_CUTE has no men's
         * counterpart.
         */
        enum class FashionTaste constructor(val type: Int, val img: Int, val gaLabel: String) {
            WOMEN_CLEAN(R.string.text_personalization_onboarding_select_style_clean,
                    img = R.drawable.women_fashion_clean,
                    gaLabel = "clean"),

            WOMEN_CUTE(R.string.text_personalization_onboarding_select_style_cute,
                    img = R.drawable.women_fashion_cute,
                    gaLabel = "cute"),

            WOMEN_CASUAL(R.string.text_personalization_onboarding_select_style_casual,
                    img = R.drawable.women_fashion_casual,
                    gaLabel = "casual"),

            WOMEN_ACTIVE(R.string.text_personalization_onboarding_select_style_active,
                    img = R.drawable.women_fashion_active,
                    gaLabel = "active"),

            WOMEN_LOUNGE(R.string.text_personalization_onboarding_select_style_lounge,
                    img = R.drawable.women_fashion_lounge,
                    gaLabel = "lounge"),

            WOMEN_GRAPHIC_AND_LOGOS(R.string.text_personalization_onboarding_select_style_graphic_logos,
                    img = R.drawable.women_fashion_graphic,
                    gaLabel = "graphic_logos"),

            MEN_CLEAN(R.string.text_personalization_onboarding_select_style_clean,
                    img = R.drawable.men_fashion_clean,
                    gaLabel = "clean"),

            MEN_CASUAL(R.string.text_personalization_onboarding_select_style_casual,
                    img = R.drawable.men_fashion_casual,
                    gaLabel = "casual"),

            MEN_ACTIVE(R.string.text_personalization_onboarding_select_style_active,
                    img = R.drawable.men_fashion_active,
                    gaLabel = "active"),

            MEN_LOUNGE(R.string.text_personalization_onboarding_select_style_lounge,
                    img = R.drawable.men_fashion_lounge,
                    gaLabel = "lounge"),

            MEN_GRAPHIC_AND_LOGOS(R.string.text_personalization_onboarding_select_style_graphic_logos,
                    img = R.drawable.men_fashion_graphic,
                    gaLabel = "graphic_logos");

            companion object
        }

        /**
         * Starts empty; as a var on the companion, any caller can replace the whole list.
         */
        var allNewOnboardings: List<OnboardingOption> = emptyList()

        /**
         * Builds a new HashMap on each call. Counts: WOMEN has nine categories and six styles, MEN
         * seven and five, KIDS eight and none, BABY seven and none. Only WOMEN offers
         * MATERNITY_CLOTHES, MEN lacks DRESSES_AND_SKIRT, KIDS and BABY get LOUNGEWEAR in place of
         * LOUNGEWEAR_AND_HOME, and BABY lacks SPORT_UTILITY_WEAR.
         */
        fun buildCategoriesByGender(): HashMap<String, NewOnboardingData> {
            val newOnboardingDataForWomen = NewOnboardingData(listOf(Category.OUTERWEAR,
                    Category.TOPS,
                    Category.BOTTOMS,
                    Category.DRESSES_AND_SKIRT,
                    Category.INNERWEAR_AND_UNDERWEAR,
                    Category.LOUNGEWEAR_AND_HOME,
                    Category.SPORT_UTILITY_WEAR,
                    Category.ACCESSORIES,
                    Category.MATERNITY_CLOTHES),
                    listOf(FashionTaste.WOMEN_CLEAN,
                            FashionTaste.WOMEN_CUTE,
                            FashionTaste.WOMEN_CASUAL,
                            FashionTaste.WOMEN_ACTIVE,
                            FashionTaste.WOMEN_LOUNGE,
                            FashionTaste.WOMEN_GRAPHIC_AND_LOGOS))
            val newOnboardingDataForMen = NewOnboardingData(listOf(Category.OUTERWEAR,
                    Category.TOPS,
                    Category.BOTTOMS,
                    Category.INNERWEAR_AND_UNDERWEAR,
                    Category.LOUNGEWEAR_AND_HOME,
                    Category.SPORT_UTILITY_WEAR,
                    Category.ACCESSORIES),
                    listOf(FashionTaste.MEN_CLEAN,
                            FashionTaste.MEN_CASUAL,
                            FashionTaste.MEN_ACTIVE,
                            FashionTaste.MEN_LOUNGE,
                            FashionTaste.MEN_GRAPHIC_AND_LOGOS))

            // The empty style list for KIDS and BABY is why getGenderSelections skips them and may
            // fall back to WOMEN and MEN.
            val newOnboardingDataForKids = NewOnboardingData(listOf(Category.OUTERWEAR,
                    Category.TOPS,
                    Category.BOTTOMS,
                    Category.DRESSES_AND_SKIRT,
                    Category.INNERWEAR_AND_UNDERWEAR,
                    Category.LOUNGEWEAR,
                    Category.SPORT_UTILITY_WEAR,
                    Category.ACCESSORIES),
                    emptyList())

            val newOnboardingDataForBaby = NewOnboardingData(listOf(Category.OUTERWEAR,
                    Category.TOPS,
                    Category.BOTTOMS,
                    Category.DRESSES_AND_SKIRT,
                    Category.INNERWEAR_AND_UNDERWEAR,
                    Category.LOUNGEWEAR,
                    Category.ACCESSORIES),
                    emptyList())
            // Every Gender value gets an entry, so a lookup by a Gender's name never misses.
            val categoryFashionTastesList = HashMap<String, NewOnboardingData>()
            categoryFashionTastesList[Gender.WOMEN.name] = newOnboardingDataForWomen
            categoryFashionTastesList[Gender.MEN.name] = newOnboardingDataForMen
            categoryFashionTastesList[Gender.KIDS.name] = newOnboardingDataForKids
            categoryFashionTastesList[Gender.BABY.name] = newOnboardingDataForBaby
            return categoryFashionTastesList
        }

        /**
         * Copies the gender's styles into a new ArrayList, so callers may change the result
         * freely; KIDS and BABY yield an empty list.
         */
        fun getStylesForGender(gender: Gender): ArrayList<FashionTaste> {
            val result = ArrayList<FashionTaste>()
            buildCategoriesByGender()[gender.name]?.fashionTasteList?.let(result::addAll)
            return result
        }

    }
}
