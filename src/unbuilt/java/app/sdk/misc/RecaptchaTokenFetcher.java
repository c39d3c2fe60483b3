package app.sdk.misc;

import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

public abstract class RecaptchaTokenFetcher {
  /** Continues the wrapped call with the given reCAPTCHA token, which may be null. */
  public abstract Task requestRecaptchaTask(String recaptchaToken);

  /**
   * Requests a reCAPTCHA token through the auth instance's reCAPTCHA handler when it is enabled,
   * failing open with the token "NO_RECAPTCHA" if that request fails. Otherwise starts from
   * {@link #requestRecaptchaTask} with no token.
   */
  public final Task fetchToken(FirebaseAuth auth, String recaptchaSiteKey, RecaptchaAction recaptchaAction) {
    // Code 0 serves through the holder's then method, which passes the token task's result to
    // requestRecaptchaTask and substitutes "NO_RECAPTCHA" on failure.
    TypedHolder recaptchaTokenFetcher = new TypedHolder(this, 0);

    final a0_2 recaptcha;

    // auth.k is read once under the auth instance's lock, so the checks and the call below all use
    // the same value.
    synchronized (auth) {
      recaptcha = auth.k;
    }

    if (recaptcha == null || recaptcha.b == null || !recaptcha.b.zzc()) {
      return requestRecaptchaTask(null).continueWithTask(new c5.g_2(recaptchaAction, auth, recaptchaSiteKey, recaptchaTokenFetcher, 10));
    }

    return recaptcha.a(recaptchaSiteKey, false, recaptchaAction).continueWithTask(recaptchaTokenFetcher).continueWithTask(new w_2(recaptchaTokenFetcher, recaptchaAction, recaptcha, recaptchaSiteKey));
  }
}
