// Stand-in for Firebase Authentication's FirebaseAuth (com.google.firebase.auth; no registry serves it): a sign-in service that is not rebuilt; nobody is signed in.
package com.google.firebase.auth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseAuth() {
    }

    /** The app, its two providers and the executors are taken and not used: nothing is signed in. */
    public FirebaseAuth(Object firebaseApp, Object authProvider, Object tokenProvider, Executor primaryExecutor,
            Executor secondaryExecutor, ScheduledExecutorService scheduledExecutor, Executor tertiaryExecutor) {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }
}
