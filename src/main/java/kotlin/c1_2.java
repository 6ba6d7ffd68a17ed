/*
 * Cannot be instantiated and declares nothing beyond what it inherits from e1_2.
 */
package kotlin;

@Metadata(bv = {}, d1 = {"kotlin/d1", "kotlin/e1"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class c1_2 extends e1_2 {
    private c1_2() {}
}
