package app.checkout
import io.reactivex.Completable


class TokenUpdater(private val owner: PaymentRepository) : (String) -> Completable {

    override operator fun invoke(token: String): Completable {
        // Passes the token straight to postToken.
        return owner.postToken(token)
    }
}
