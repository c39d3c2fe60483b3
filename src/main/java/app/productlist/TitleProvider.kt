package app.productlist

import subjects.StateSubject

interface TitleProvider {
    /**
     * Stateful subject, so a new subscriber gets the latest title.
     */
    fun titleFlow(): StateSubject<String>
}
