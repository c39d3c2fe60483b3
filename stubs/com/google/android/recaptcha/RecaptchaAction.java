// Stand-in for reCAPTCHA's RecaptchaAction (com.google.android.recaptcha; no registry serves it): the name of a protected action, passed through by its one caller.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    private RecaptchaAction() {
    }
}
