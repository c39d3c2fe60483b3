package app.list.function

// Exposes a ListFunction through the fr.h function interface.
class FunctionAdapter(private val function: ListFunction) :
        fr.h<Any, Any?> {

    /**
     * Throws ClassCastException when the argument is not a List.
     */
    override fun apply(t: Any): Any? = function.invoke(t as List<*>)
}
