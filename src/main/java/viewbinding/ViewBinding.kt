package viewbinding

/** AndroidX's ViewBinding (androidx.viewbinding) under the package the product list's cells import it from. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
