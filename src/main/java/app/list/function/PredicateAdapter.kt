package app.list.function

class PredicateAdapter(private val function: ListFunction) :
        fr.i_2<Any> {

    /**
     * Needs a Boolean result, as NOT_EMPTY gives; anything else throws ClassCastException.
     */
    override fun test(t: Any): Boolean = function.invoke(t as List<*>) as Boolean
}
