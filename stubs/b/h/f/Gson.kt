// Gson (com.google.gson) under the obfuscated package b.h.f: q = JsonElement.
package b.h.f

typealias q = com.google.gson.JsonElement
