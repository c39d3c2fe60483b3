// Firebase's com.google.firebase.installations.FirebaseInstallationsApi under the renamed name that
// payment.PaymentDependencies uses; hands on to the real interface.
package installations

typealias InstallationsApi = com.google.firebase.installations.FirebaseInstallationsApi
