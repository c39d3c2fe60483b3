/*
 * State that always reports inactive while exposing the node list it was built with.
 */
package app.coroutines

class InactiveState(@JvmField val list: NodeList) : PaymentRepository {
    override fun isActive(): Boolean = false
    override fun getList(): NodeList = list
    override fun toString(): String = super.toString()
}
