// Stand-in for the OneTrust consent SDK's UI event listener (com.lansano: the vendor SDK under an obfuscated name;
// no registry serves it): the app hands one to the consent screens, which tell it of each UI event through a().
package com.lansano.otpublishers.headless.Internal.Event;

public interface a_2 {
    void a(b_2 event);
}
