// Firebase's com.google.firebase.FirebaseApp under the renamed name that payment.PaymentDependencies (an R8 merge of
// Firebase Remote Config internals) uses; hands on to the real class.
package platform

typealias AppHandle = com.google.firebase.FirebaseApp
