package app.response

/**
 * Type parameters are ordered target first, then source.
 */
interface Converter<To, From> {
    /**
     * Converts from one type to another.
     *
     * @param from the value to convert
     * @return the result of the conversion
     */
    fun convert(from: From): To

    /** [convert] as the review cache calls it. */
    fun map(from: From): To = convert(from)
}
