/*
 * Each invoke overwrites isActive with the given answer, so the latest check wins and false clears
 * an earlier true.
 */
package app.login

import com.dorritor.ja.catalogue.screen.login.web.NewWebLoginViewModel

/** Stores whether an in-app review may be asked for, as the login use case's check answered. */
class LoginFlagSetter(private val viewModel: NewWebLoginViewModel) : (Boolean) -> Unit {
    override fun invoke(reviewDue: Boolean) {
        viewModel.isActive = reviewDue
    }
}
