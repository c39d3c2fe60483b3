/*
 * Data holder pairing an optional gender with an optional parameter string.
 */
package app.home.banner

data class ChangeGenderParameter(val gender: String? = null,val parameter: String? = null)
