// Stand-in for the OneTrust consent SDK's screen-closed callback (com.lansano: the vendor SDK under an obfuscated
// name): m0() tells a parent screen that a child closed, with the code of how.
package com.lansano.otpublishers.headless.UI;

public interface a_2 {
    void m0(int code);
}
