// Stand-in for kotlin-reflect's ErrorType (a type that could not be resolved), under the name app.util.DebugLogger uses.
package errors

interface ErrorTypeRef : types.TypeRef
