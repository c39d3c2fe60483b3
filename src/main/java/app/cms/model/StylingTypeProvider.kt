/*
 * Supplies the AuthorType value whose key matches the styling type, defaulting to USER.
 */
package app.cms.model

class StylingTypeProvider(private val data: StylingData) : () -> Any? {

    override fun invoke(): Any? = (AuthorType.values().find { it.key == data.type } ?: AuthorType.USER).value

}
