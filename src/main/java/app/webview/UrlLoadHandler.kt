/*
 * Opens a URL as a web page using the fragment's title read by readTitle. When skipPageRedirect is
 * false, it first pops the current fragment. It pops only if a controller is found and its stack
 * is not at the root. If the first pop throws IllegalStateException, it tries once more with
 * options copied with state loss allowed.
 */
package app.webview

import app.navigation.Navigator
import com.dorritor.ja.catalogue.ext.getFragNavController

class UrlLoadHandler(private val fragment: WebFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        with(fragment){
            if (!skipPageRedirect) {
                val fragNavController = getFragNavController()
                if (fragNavController == null || !fragNavController.isAtRoot) {
                    val controller = getFragNavController()
                    if (controller != null) {
                        val options = controller.defaultTransactionOptions
                        try {
                            controller.popFragment(options)
                        } catch (e: IllegalStateException) {
                            // retry with options that allow state loss
                            controller.popFragment(Navigator.copyTransactionOptions(options, true))
                        }
                    }
                }
            }
            // Runs in every case, whether or not a pop happened.
            navigator.openWebPage(url, readTitle(), true)
        }
    }

}
