// Gson's com.google.gson.annotations.SerializedName (a model field's JSON key) under the names `app.validation.b_2`
// (obfuscated) and `app.validation.SerializedName` (renamed package).
package app.validation

typealias b_2 = com.google.gson.annotations.SerializedName
typealias SerializedName = com.google.gson.annotations.SerializedName
