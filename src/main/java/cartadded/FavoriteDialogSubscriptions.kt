package cartadded

import favorite.FavoriteSkuActionMenuDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * The favourite dialog's own subscriptions under the name the added-to-cart dialog adds to; they end with that
 * dialog. (The ranking list, which adds to its own container inside the same kind of block, does not see it.)
 */
internal val FavoriteSkuActionMenuDialog.disposables: CompositeDisposable get() = subscriptions
