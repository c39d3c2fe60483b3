package app.checkout

import reactive.Completable

class TokenUpdater(private val owner: PaymentRepository) : (String) -> Completable {

    override operator fun invoke(token: String): Completable {
        // Passes the token straight to postToken.
        return owner.postToken(token)
    }
}
