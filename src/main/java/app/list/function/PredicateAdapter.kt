/*
 * Wraps a ListFunction as an RxJava Predicate over list input.
 */
package app.list.function

class PredicateAdapter(private val function: ListFunction) :
        io.reactivex.functions.Predicate<Any> {

    override fun test(t: Any): Boolean = function.invoke(t as List<*>) as Boolean
}
