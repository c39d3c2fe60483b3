package app.region

import app.settings.CountryCode
import java.util.Locale

/** The name of [region]'s country in the device language, e.g. "Japan" for JP; an unknown code shows as itself. */
fun selectedCountry(region: CountryCode): String =
    Locale("", region.code.uppercase(Locale.ROOT)).displayCountry.ifEmpty { region.code }

/** The country's code, as the settings screen reads it. */
fun CountryCode.getCode(): String = code
