/*
 * Maps kinds of auth failure to numeric codes: 1 to 4, and 99 for Others.
 */
package app.onboarding

enum class AuthErrorType(val code: Int) {
    FirebaseAuthInvalidCredentialsException(1),
    FirebaseAuthException(2),
    FirebaseTooManyRequestsException(3),
    FirebaseApiNotAvailableException(4),
    Others(99);
}
