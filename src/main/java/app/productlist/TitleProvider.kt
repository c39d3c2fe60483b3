package app.productlist

import subjects.StateSubject

interface TitleProvider {
    /**
     * Stateful subject, so a new subscriber gets the latest title, which may be null.
     */
    fun titleFlow(): StateSubject<String?>
}
