// Stands in for Firebase's FirebaseInstallations under its obfuscated name: m is its lock, b(forceRefresh) hands on to FirebaseInstallations.getToken(forceRefresh).
package com.google.firebase.installations;

public final class a_2 {
    public static final Object m = new Object();

    public final FirebaseInstallations installations;

    public a_2(FirebaseInstallations installations) {
        this.installations = installations;
    }

    public void b(boolean forceRefresh) {
        installations.getToken(forceRefresh);
    }
}
