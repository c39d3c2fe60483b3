// OkHttp's ResponseBody under the renamed name that app.util.DebugLogger reads.
package http

typealias ResponseContent = okhttp3.ResponseBody
