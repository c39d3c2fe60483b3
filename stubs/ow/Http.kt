// Retrofit's request annotations (package retrofit2.http) under the obfuscated package `ow`.
package ow

typealias a_2 = retrofit2.http.Body
typealias f_2 = retrofit2.http.GET
typealias h = retrofit2.http.HTTP
typealias n_2 = retrofit2.http.PUT
typealias s = retrofit2.http.Path
typealias t_2 = retrofit2.http.Query
typealias Body = retrofit2.http.Body
typealias DELETE = retrofit2.http.DELETE
typealias GET = retrofit2.http.GET
typealias Headers = retrofit2.http.Headers
typealias POST = retrofit2.http.POST
typealias Path = retrofit2.http.Path
typealias Query = retrofit2.http.Query
