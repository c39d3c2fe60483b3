/*
 * Declares only the PageEvent enum; it has no fields or methods to call.
 */
package ixtavo

/** The chat assistant's page tracking: a page's events start and end its tracked view. */
class IxtaVoViewModel {

    enum class PageEvent { Start, End }
}
