// Part of the stand-in for groupie's Section (com.xwray.groupie, see Section.kt): the placeholder fields under the
// obfuscated names that callers read and set (d = placeholder, t = isPlaceholderVisible), as Java fields like the library's.
package com.xwray.groupie;

public abstract class SectionFields {
    /** The placeholder group, shown in place of the children while there are none. */
    public Group d;
    /** Whether the placeholder is showing. */
    public boolean t;
}
