/*
 * A CreationExtras that starts with every entry of another CreationExtras, or starts empty.
 */
package viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras
) : CreationExtras() {

    init {
        this.extras.putAll(initialExtras.extras)
    }

    constructor() : this(CreationExtras.Empty)
}
