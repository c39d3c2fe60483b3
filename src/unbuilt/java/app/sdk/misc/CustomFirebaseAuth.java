/*
 * Subclasses FirebaseAuth with a public constructor that passes the app, two providers and four
 * executors straight to the superclass constructor in the same order, adding no behavior of its
 * own.
 */
package app.sdk.misc;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class CustomFirebaseAuth extends FirebaseAuth {
  public CustomFirebaseAuth(
      com.google.firebase.FirebaseApp firebaseApp,
      ih.b_2 authProvider,
      ih.b_2 tokenProvider,
      @rf.b_2 Executor primaryExecutor,
      @rf.c_2 Executor secondaryExecutor,
      @rf.c_2 ScheduledExecutorService scheduledExecutorService,
      @rf.d_2 Executor tertiaryExecutor) {
    super(firebaseApp, authProvider, tokenProvider, primaryExecutor, secondaryExecutor, scheduledExecutorService, tertiaryExecutor);
  }
}
