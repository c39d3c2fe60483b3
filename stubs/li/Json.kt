// Gson's com.google.gson.annotations.SerializedName (a model field's JSON key) under the obfuscated names `li.b_2` and `li.Json`.
package li

typealias b_2 = com.google.gson.annotations.SerializedName
typealias Json = com.google.gson.annotations.SerializedName
