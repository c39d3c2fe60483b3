// Stand-in for Firebase Authentication's PhoneAuthCredential (com.google.firebase.auth; no registry serves it): the credential a verification completes with.
package com.google.firebase.auth;

public final class PhoneAuthCredential {
    private PhoneAuthCredential() {
    }
}
