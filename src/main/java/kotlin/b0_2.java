/*
 * Non-instantiable holder whose two static methods pass their arguments unchanged to the
 * same-named methods of c0_2 and return that result.
 */
package kotlin;

@Metadata(bv = {}, d1 = {"kotlin/c0", "kotlin/d0"}, d2 = {}, k = 4, mv = {1, 7, 1})
public final class b0_2 extends d0_2 {
    private b0_2() {}

    @annotations.NonNull
    public static a0_2 a(@annotations.NonNull d8.Producer producer) {
        return c0_2.a(producer);
    }

    @annotations.NonNull
    public static a0_2 c(@annotations.NonNull e0_2 option, @annotations.NonNull d8.Producer producer) {
        return c0_2.c(option, producer);
    }
}
