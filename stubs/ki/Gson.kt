// Stands for Gson's @SerializedName (com.google.gson.annotations.SerializedName) under the obfuscated name ki.b_2.
package ki

typealias b_2 = com.google.gson.annotations.SerializedName
