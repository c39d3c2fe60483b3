// Gson's ObjectConstructor (com.google.gson.internal) under the renamed name that app.util.DebugLogger implements.
package json

typealias InstanceFactory = com.google.gson.internal.ObjectConstructor<Any>
