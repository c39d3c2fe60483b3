// Stand-in for the OneTrust consent SDK's UI event (com.lansano: the vendor SDK under an obfuscated name): its type
// (a), the id of the vendor or purpose it is about (b) the new consent state, 1 given and 0 withdrawn (c)
// and the name of the action (d).
package com.lansano.otpublishers.headless.Internal.Event;

public class b_2 {
    public final int a;
    public String b;
    public int c;
    /** The name of what the user did, such as "Banner - Back". */
    public String d;
    /** The vendor list the event is about ("general", "iab", "google"). */
    public String e;

    public b_2(int type) {
        this.a = type;
    }
}
