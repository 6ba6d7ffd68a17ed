/*
 * Cannot be instantiated and declares nothing beyond what it inherits from m0_2.
 */
package kotlin;

@Metadata(bv = {}, d1 = {"kotlin/i0", "kotlin/j0", "kotlin/k0", "kotlin/l0", "kotlin/m0"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class h0_2 extends m0_2 {
    private h0_2() {}
}
