package pdp

/**
 * The product detail page's use case, as the Flutter screens' common view model takes it.
 */
interface PdpUseCase
