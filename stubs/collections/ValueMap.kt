// The map that an R8-merged Firebase slot holder (payment.PaymentDependencies, mode 3) creates, under its renamed name:
// a plain hash map.
package collections

typealias ValueMap = java.util.HashMap<Any?, Any?>
