/*
 * Answers index-based lookups by reading arrays from a table object, switching on kind between
 * reading it as g_2 (kind 1) and as la.c_2 (any other kind). The offset is subtracted from e
 * entries returned by b and added to the time searched in n, so the two mirror each other. Several
 * methods ignore their arguments and return fixed values.
 */
package data.index;

import com.google.android.gms.common.internal.p_2;

import nb.i_2;

import t2.g_2;

import v1.v_2;

public final class SegmentIndex implements c2.c_2, mb.c_2 {
    public final int kind;
    /**
     * Left null by the no-argument constructor, so lookups made before it is set throw
     * NullPointerException.
     */
    public Object table;
    public long offset;

    public SegmentIndex() {
        this.kind = 2;
    }

    @Override
    public long b(long index) {
        switch (this.kind) {
            case 1:
                // The long index is narrowed to int; with offset 1000 and e[2] equal to 5000, b(2)
                // returns 4000.
                return ((g_2) this.table).e[(int) index] - this.offset;
            default:
                return ((la.c_2) this.table).e[(int) index] - this.offset;
        }
    }

    @Override
    public long c(long index, long duration) {
        switch (this.kind) {
            case 1:
                return ((g_2) this.table).d[(int) index];
            default:
                return ((la.c_2) this.table).d[(int) index];
        }
    }

    @Override
    public long g(long duration, long now) {
        return 0L;
    }

    @Override
    public long i(long duration, long now) {
        return -9223372036854775807L;
    }

    @Override
    public i_2 j_4(long index) {
        // Reads the table as la.c_2 whatever the kind.
        la.c_2 chunks = (la.c_2) this.table;
        int i = (int) index;
        return new i_2(chunks.c[i], chunks.b[i], null);
    }

    @Override
    public long n(long time, long duration) {
        switch (this.kind) {
            case 1:
                // Adding offset mirrors the subtraction in b: a time of 4000 with offset 1000 is
                // searched as 5000.
                return v_2.f(((g_2) this.table).e, time + this.offset, true);
            default:
                return dc.v_2.f(((la.c_2) this.table).e, time + this.offset, true);
        }
    }

    @Override
    public boolean q() {
        return true;
    }

    @Override
    public long r() {
        return 0L;
    }

    @Override
    public long t(long duration) {
        switch (this.kind) {
            case 1:
                return ((g_2) this.table).a;
            default:
                return ((la.c_2) this.table).a;
        }
    }

    @Override
    public long u(long duration, long now) {
        switch (this.kind) {
            case 1:
                return ((g_2) this.table).a;
            default:
                return ((la.c_2) this.table).a;
        }
    }

    public SegmentIndex(Object table, int kind, long offset) {
        this.kind = kind;
        this.table = table;
        this.offset = offset;
    }

    @Override
    public d2.i_2 j(long index) {
        // Reads the table as g_2 whatever the kind.
        g_2 chunks = (g_2) this.table;
        int i = (int) index;
        return new d2.i_2(chunks.c[i], chunks.b[i], null);
    }

    /**
     * Kind 4 takes the default branches; offset stays 0.
     */
    public SegmentIndex(sc.c_2 source) {
        this.kind = 4;
        p_2.i(source);
        this.table = source;
    }
}
