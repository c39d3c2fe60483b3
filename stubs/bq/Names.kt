// The Flutter embedding's RenderMode under the obfuscated head bq (see stubs/yo/s.java).
package bq

typealias s_2 = yo.s
