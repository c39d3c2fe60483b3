// Stand-in for Firebase Authentication's FirebaseAuthInvalidCredentialsException (com.google.firebase.auth; no registry serves it): a rejected code or credential.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {
    /**
     * Takes only a message; the Firebase class also takes an error code.
     */
    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
