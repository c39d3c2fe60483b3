/*
 * apply ignores the event and takes the first current user emission, so each event triggers one
 * new lookup; a logged-out user or an empty stream gives an empty Maybe.
 */
package app.login

import app.account.WebBrowserViewModel
import app.settings.SingletonHolder
import io.reactivex.Maybe
import io.reactivex.functions.Function
import member.MemberInfo

/** Maps an event of the web screen to the member now signed in; nothing when nobody is. */
class LoginStateMapper(private val viewModel: WebBrowserViewModel) : Function<SingletonHolder, Maybe<MemberInfo>> {
    override fun apply(event: SingletonHolder): Maybe<MemberInfo> =
        viewModel.useCase.observeUser().firstElement().filter { it.isLoggedIn }
}
