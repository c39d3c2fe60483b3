// Stand-in for kotlin-reflect's JavaResolverComponents, which R8 merged under the name LogUtil: resolve.java.LazyAnnotations
// reads its storage manager.
package resolve.java

import storage.StorageManager

class LogUtil(val storage: StorageManager)
