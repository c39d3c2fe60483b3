package app.productlist

import app.catalogue.ViewStateSource

/** A product list's data source as its screen sees it: loading flags and errors, disposed with the screen. */
interface ProductPickupListSource : ViewStateSource
