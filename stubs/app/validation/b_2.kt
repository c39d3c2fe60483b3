// Gson's com.google.gson.annotations.SerializedName (a model field's JSON key) under the obfuscated name `app.validation.b_2`.
package app.validation

typealias b_2 = com.google.gson.annotations.SerializedName
