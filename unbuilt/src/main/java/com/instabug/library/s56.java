/*
 * Chained mutators and readers over a t56 instance held in the inherited field r. Each mutator
 * first checks the inherited flag s: when it is set it calls l() and clears the flag; the others
 * then pass r and their argument to a static t56 helper and return this. Readers go to r directly
 * and never touch s, and the list readers wrap their results in unmodifiable views. The
 * builder-taking variants j0, k0 and t0 pass the value from the given builder's g() rather than
 * the builder itself.
 */
package com.instabug.library;

import java.util.Collections;
import java.util.List;

public final class s56 extends ye6<t56, s56> {
    /**
     * Starts from the instance returned by t56.D0(), handed to the ye6 constructor; from then on r
     * changes only through the static t56 helpers.
     */
    public s56() {
        super(t56.D0());
    }

    public final s56 A() {
        // Because s is cleared right after l(), a run of mutators calls l() once and later ones
        // skip it until something sets s back to true.
        if (s) {
            l();
            s = false;
        }
        t56.e0(r);
        // Returning this lets calls be chained, e.g. new s56().B(x).H(y).
        return this;
    }

    public final s56 A0(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.Q0(r, value);
        return this;
    }

    public final s56 B(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.f0(r, value);
        return this;
    }

    public final s56 B0() {
        if (s) {
            l();
            s = false;
        }
        t56.R0(r);
        return this;
    }

    public final s56 C() {
        if (s) {
            l();
            s = false;
        }
        t56.g0(r);
        return this;
    }

    public final s56 C0(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.T(r, value);
        return this;
    }

    public final s56 D(boolean value) {
        if (s) {
            l();
            s = false;
        }
        t56.h0(r, value);
        return this;
    }

    public final s56 D0() {
        if (s) {
            l();
            s = false;
        }
        t56.U(r);
        return this;
    }

    public final s56 E() {
        if (s) {
            l();
            s = false;
        }
        t56.i0(r);
        return this;
    }

    public final s56 F(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.j0(r, value);
        return this;
    }

    public final s56 G() {
        if (s) {
            l();
            s = false;
        }
        t56.k0(r);
        return this;
    }

    public final s56 H(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.l0(r, value);
        return this;
    }

    public final s56 I(int value) {
        if (s) {
            l();
            s = false;
        }
        t56.m0(r, value);
        return this;
    }

    public final s56 J(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.n0(r, value);
        return this;
    }

    public final s56 K() {
        if (s) {
            l();
            s = false;
        }
        t56.o0(r);
        return this;
    }

    /**
     * Readers such as this one skip the s check, so they read r as it stands without calling l().
     */
    public final String L() {
        return r.H();
    }

    public final s56 M(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.p0(r, value);
        return this;
    }

    public final s56 N(boolean value) {
        if (s) {
            l();
            s = false;
        }
        t56.q0(r, value);
        return this;
    }

    /**
     * The whole Iterable goes to t56.r0 in one call rather than element by element; a0 and l0 do
     * the same for their element types.
     */
    public final s56 O(Iterable<? extends u46> values) {
        if (s) {
            l();
            s = false;
        }
        t56.r0(r, values);
        return this;
    }

    public final s56 P() {
        if (s) {
            l();
            s = false;
        }
        t56.s0(r);
        return this;
    }

    public final s56 Q() {
        if (s) {
            l();
            s = false;
        }
        t56.E0(r);
        return this;
    }

    public final s56 R(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.V0(r, value);
        return this;
    }

    public final s56 S(int value) {
        if (s) {
            l();
            s = false;
        }
        t56.W0(r, value);
        return this;
    }

    public final s56 T() {
        if (s) {
            l();
            s = false;
        }
        t56.X0(r);
        return this;
    }

    public final s56 U(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.Y0(r, value);
        return this;
    }

    public final s56 V(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.Z0(r, value);
        return this;
    }

    // Always fails with a NullPointerException.
    public final s56 W() {
        if (s) {
            l();
            s = false;
        }
        t56 message = this.r;
        int fieldValue = t56.zza;
        throw null;
    }

    public final s56 X() {
        if (s) {
            l();
            s = false;
        }
        t56.a1(r);
        return this;
    }

    public final s56 Y(int value) {
        if (s) {
            l();
            s = false;
        }
        t56.b1(r, value);
        return this;
    }

    public final s56 Z(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.c1(r, value);
        return this;
    }

    public final s56 a0(Iterable<? extends Integer> values) {
        if (s) {
            l();
            s = false;
        }
        t56.d1(r, values);
        return this;
    }

    public final s56 b0(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.e1(r, value);
        return this;
    }

    public final s56 c0(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.f1(r, value);
        return this;
    }

    public final String d0() {
        return r.z0();
    }

    public final s56 e0(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.g1(r, value);
        return this;
    }

    public final s56 f0(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.h1(r, value);
        return this;
    }

    public final List<d56> g0() {
        // The unmodifiable view stops callers from adding or removing through the returned list,
        // while changes to the underlying list still show through it.
        return Collections.unmodifiableList(((t56) r).i1());
    }

    public final int h0() {
        return r.j1();
    }

    /**
     * The index goes straight to r.k1 with no range check here, so any out-of-range handling is
     * t56's; q0 does the same through n1.
     */
    public final d56 i0(int index) {
        return r.k1(index);
    }

    public final s56 j0(int index, b56 builder) {
        if (s) {
            l();
            s = false;
        }
        // Unlike r0, which takes a ready y66, this takes a b56 builder and stores builder.g() at
        // the index.
        t56.F0(r, index, builder.g());
        return this;
    }

    public final s56 k0(b56 builder) {
        if (s) {
            l();
            s = false;
        }
        // k0 reaches t56.G0 with the built value, the non-index counterpart of j0's F0 call.
        t56.G0(r, builder.g());
        return this;
    }

    public final s56 l0(Iterable<? extends d56> values) {
        if (s) {
            l();
            s = false;
        }
        t56.H0(r, values);
        return this;
    }

    public final s56 m0() {
        if (s) {
            l();
            s = false;
        }
        t56.I0(r);
        return this;
    }

    public final s56 n0(int value) {
        if (s) {
            l();
            s = false;
        }
        t56.J0(r, value);
        return this;
    }

    public final List<y66> o0() {
        // Same unmodifiable wrapping as g0, here over the y66 list from l1().
        return Collections.unmodifiableList(((t56) r).l1());
    }

    public final s56 p() {
        if (s) {
            l();
            s = false;
        }
        t56.V(r);
        return this;
    }

    public final int p0() {
        return r.m1();
    }

    public final s56 q(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.W(r, value);
        return this;
    }

    public final y66 q0(int index) {
        return r.n1(index);
    }

    public final s56 r(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.X(r, value);
        return this;
    }

    public final s56 r0(int index, y66 item) {
        if (s) {
            l();
            s = false;
        }
        // r0 places a y66 at a given index through K0, while s0 and t0 go through L0 with no
        // index.
        t56.K0(r, index, item);
        return this;
    }

    public final s56 s(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.Y(r, value);
        return this;
    }

    public final s56 s0(y66 item) {
        if (s) {
            l();
            s = false;
        }
        t56.L0(r, item);
        return this;
    }

    public final s56 t(int value) {
        if (s) {
            l();
            s = false;
        }
        t56.Z(r, value);
        return this;
    }

    public final s56 t0(w66 builder) {
        if (s) {
            l();
            s = false;
        }
        // t0 and s0 both reach t56.L0; t0 first turns its w66 builder into a value with g(), while
        // s0 takes a y66 directly.
        t56.L0(r, builder.g());
        return this;
    }

    public final s56 u(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.a0(r, value);
        return this;
    }

    public final s56 u0(int value) {
        if (s) {
            l();
            s = false;
        }
        t56.M0(r, value);
        return this;
    }

    public final String v() {
        return r.s();
    }

    public final s56 v0(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.N0(r, value);
        return this;
    }

    public final s56 w(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.b0(r, value);
        return this;
    }

    /**
     * w0 and y0 return long values read from r through r1 and t1 without the s check.
     */
    public final long w0() {
        return r.r1();
    }

    public final s56 x(String value) {
        if (s) {
            l();
            s = false;
        }
        t56.c0(r, value);
        return this;
    }

    public final s56 x0(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.O0(r, value);
        return this;
    }

    public final long y0() {
        return r.t1();
    }

    public final s56 z(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.d0(r, value);
        return this;
    }

    public final s56 z0(long value) {
        if (s) {
            l();
            s = false;
        }
        t56.P0(r, value);
        return this;
    }

    /**
     * The kc6 argument is ignored; this constructor sets up the same starting state as the
     * no-argument one.
     */
    public s56(kc6 marker) {
        super(t56.D0());
    }
}
