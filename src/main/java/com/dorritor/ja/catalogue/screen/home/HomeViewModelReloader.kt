/*
 * A no-argument function object that reruns the given HomeViewModel's loadContent whenever it is
 * invoked.
 */
package com.dorritor.ja.catalogue.screen.home

class HomeViewModelReloader(
    private val home: HomeViewModel
) : () -> Unit {

    override fun invoke() {
        home.loadContent()
    }
}
