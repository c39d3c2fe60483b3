/*
 * accept ignores which member arrived and calls onLoginSuccess on every emission that reaches it.
 */
package app.login

import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel
import io.reactivex.functions.Consumer
import member.MemberInfo

/** A member is signed in: the web screen's login-success handling runs (once, until it is cleared). */
class LoginSuccessHandler(private val viewModel: NewWebLoginViewModel) : Consumer<MemberInfo> {
    override fun accept(member: MemberInfo) {
        viewModel.onLoginSuccess()
    }
}
