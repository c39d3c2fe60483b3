package app.list.function

// Exposes a ListFunction through the io.reactivex.functions.Function function interface.
class FunctionAdapter(private val function: ListFunction) :
        io.reactivex.functions.Function<Any, Any?> {

    /**
     * Throws ClassCastException when the argument is not a List.
     */
    override fun apply(t: Any): Any? = function.invoke(t as List<*>)
}
