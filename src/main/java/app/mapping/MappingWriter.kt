/*
 * Contract for persisting a Mapping and returning whether the write succeeded.
 */
package app.mapping

interface MappingWriter {

    fun write(mapping: Mapping): Boolean
}
