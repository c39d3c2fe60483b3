// Stands in for the declaration-container root of the renamed Kotlin reflection copy (runtime.ClassContainer narrows
// it); it declares nothing of its own, as its callers need nothing from it.
package reflect

interface DeclarationContainer
