/*
 * Cannot be instantiated and declares nothing beyond what it inherits from u0_2.
 */
package kotlin;

@Metadata(bv = {}, d1 = {"kotlin/t0", "kotlin/u0"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class s0_2 extends u0_2 {
    private s0_2() {}
}
