// A class of the OneTrust consent SDK (com.lansano: the vendor SDK under an obfuscated name) that R8 merged with
// kotlin-reflect's LazyJavaResolverContext; resolve.java.LazyAnnotations reads its components from field a.
package com.lansano.otpublishers.headless.UI.UIProperty;

public class e_2 {
    public Object a;

    public e_2(Object a) {
        this.a = a;
    }
}
