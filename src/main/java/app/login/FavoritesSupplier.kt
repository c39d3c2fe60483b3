package app.login

/**
 * Reloads the favourites after a login: completes once the favourite ids have been read again.
 */
class FavoritesSupplier(private val viewModel: LoginViewModel) : () -> dr.b_2 {
    override fun invoke(): dr.b_2 = viewModel.favoriteRepository.observeFavoriteAll().firstOrError().ignoreElement()
}
