/*
 * True while the parent manager holds no fragment with the tag that ShowPaymentCompletionAction
 * uses.
 */
package app.callbacks

class NoPaymentTagPredicate(
    private val fragment: FlutterSingleContainerFragment
) : (String) -> Boolean {
    override fun invoke(tag: String) =
        fragment.parentFragmentManager.findFragmentByTag("tag_pay_completion") == null
}
