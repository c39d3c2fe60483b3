/*
 * Declares the network use case as a plain view-state source.
 */
package app.network

import app.catalogue.ViewStateSource

interface NetworkUseCase: ViewStateSource
