/*
 * Supplies one lazily built fragment per Java package that the components' finder can locate.
 * Every query asks the finder first; a missing package gives null, no fragments, or no
 * sub-packages. Fragments for found packages are created once per FqName and kept in a cache. The
 * root context has an empty type resolver and a lazy holding null in place of qualifiers.
 */
package resolve.java

import com.lansano.otpublishers.headless.UI.UIProperty.e_2
import descriptors.PackageFragmentProvider
import names.FqName
import names.Name
import scope.LazyJavaPackageFragment
import storage.Cache
import util.addIfNotNull

internal class LazyJavaPackageFragmentProvider(components: LogUtil) : PackageFragmentProvider {
    /**
     * Root context: no type parameters are in scope, and the qualifier lazy yields null.
     */
    private val c = e_2(components, TypeResolver.Empty, lazyOf(null))

    private val packageFragments: Cache<FqName, LazyJavaPackageFragment> = c.b().createCache()

    override fun getPackageFragments(fqName: FqName): List<LazyJavaPackageFragment> =
        listOfNotNull(packageFragment(fqName))

    override fun collectPackageFragments(fqName: FqName,
                                         packageFragments: ArrayList<LazyJavaPackageFragment>) {
        addIfNotNull(packageFragment(fqName), packageFragments)
    }

    override fun isEmptyPackage(fqName: FqName): Boolean {
        val result = (c.a as LogUtil).finder.findPackage(fqName)
        return result == null
    }

    private fun packageFragment(fqName: FqName): LazyJavaPackageFragment? {
        val result = (c.a as LogUtil).finder.findPackage(fqName)
        // The finder runs on every call, even for cached names. Only fragment creation is cached,
        // and a missing package is never stored, so it is searched for again on the next query.
        return if (result == null) null else packageFragments.getOrCompute(fqName) {
            LazyJavaPackageFragment(c, result)
        }
    }

    override fun getSubPackagesOf(fqName: FqName,
                                  nameFilter: (Name) -> Boolean): Collection<FqName> {
        val fragment = packageFragment(fqName)
        // A missing package, or a fragment without sub-packages, yields an empty list.
        return fragment?.subPackages?.invoke() ?: emptyList()
    }

    override fun toString(): String {
        // Names the module the components belong to.
        return "LazyJavaPackageFragmentProvider of module " + (c.a as LogUtil).module
    }
}
