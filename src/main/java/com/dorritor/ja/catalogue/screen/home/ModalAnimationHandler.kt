package com.dorritor.ja.catalogue.screen.home

/** Runs when the home modal closes (HomeViewModelReloader reloads the content then). */
typealias ModalAnimationHandler = () -> Unit
