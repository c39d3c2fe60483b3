// The data-transport runtime's clock (com.google.android.datatransport.runtime.time.Clock) under the renamed name that
// payment.PaymentDependencies uses; hands on to the real interface.
package time

typealias Clock = com.google.android.datatransport.runtime.time.Clock
