// Stand-in for the OneTrust consent SDK's TV list adapter callback (com.lansano: the vendor SDK under an obfuscated
// name): m0() tells the list that the screen over it closed, with the code of how.
package com.lansano.otpublishers.headless.UI.adapter;

public interface h {
    void m0(int code);
}
