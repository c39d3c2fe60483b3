/*
 * Only the first favourites emission is awaited and its value dropped; a stream that completes
 * empty makes the Completable fail.
 */
package app.login

/**
 * Reloads the favourites after a login: completes once the favourite ids have been read again.
 */
class FavoritesSupplier(private val viewModel: LoginViewModel) : () -> io.reactivex.Completable {
    override fun invoke(): io.reactivex.Completable = viewModel.favoriteRepository.observeFavoriteAll().firstOrError().ignoreElement()
}
