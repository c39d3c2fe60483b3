// Gson's com.google.gson.annotations.SerializedName (a model field's JSON key) under the obfuscated name b.h.f.y.b_2.
package b.h.f.y

typealias b_2 = com.google.gson.annotations.SerializedName
