/*
 * A declaration container that is backed by a Java class object.
 */
package runtime

import reflect.DeclarationContainer

internal interface ClassContainer : DeclarationContainer {
    val jClass: Class<*>
}
