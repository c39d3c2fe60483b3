// Stands for Gson's com.google.gson.JsonElement under the obfuscated name ji.o_2 (a CMS node's content, text or object).
package ji

typealias o_2 = com.google.gson.JsonElement
