// Firebase Auth (stand-in in stubs/com/google/firebase/auth) under the obfuscated head uf: p_2 = PhoneAuthProvider.ForceResendingToken.
package uf

typealias p_2 = com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
