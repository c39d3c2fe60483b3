// Retrofit's Converter (retrofit2.Converter) in the untyped form that app.util.DebugLogger implements (R8 merged the
// scalar converters into it).
package converters

typealias BodyConverter = retrofit2.Converter<Any?, Any>
