/*
 * Wraps ProvisionState.isUnregistered() as a function object, returning that check's result
 * unchanged.
 */
package payment

import app.domain.ProvisionState

private object IsUnregisteredPredicate : (ProvisionState) -> Boolean {
    override fun invoke(provisionState: ProvisionState): Boolean {
        return provisionState.isUnregistered()
    }
}
