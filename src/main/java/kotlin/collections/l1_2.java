/*
 * Static entry point for Set operations in which every method passes its arguments straight to a
 * same-named static method of o1_2, m1_2 or n1_2 and returns that result unchanged, while the
 * private constructor blocks instantiation. C, D and y forward to o1_2; a, d, e and f forward to
 * m1_2; k, r and u forward to n1_2. Changing any result therefore means changing those classes,
 * not this one.
 */
package kotlin.collections;

import java.util.Set;

@kotlin.Metadata(bv = {}, d1 = {"kotlin/collections/m1", "kotlin/collections/n1", "kotlin/collections/o1"}, d2 = {}, k = 4, mv = {1,
        7, 1})
public final class l1_2 extends o1_2 {
    private l1_2() {}

    @annotations.NonNull
    public static Set C(@annotations.NonNull Set set, @annotations.NonNull Iterable iterable) {
        return o1_2.C(set, iterable);
    }

    @annotations.NonNull
    public static Set D(@annotations.NonNull Set set, Object element) {
        return o1_2.D(set, element);
    }

    @kotlin.SinceKotlin(version = "1.3")
    @kotlin.w0_2
    @annotations.NonNull
    public static Set a(@annotations.NonNull Set set) {
        return m1_2.a(set);
    }

    @kotlin.SinceKotlin(version = "1.3")
    @kotlin.w0_2
    @annotations.NonNull
    public static Set d() {
        return m1_2.d();
    }

    @kotlin.SinceKotlin(version = "1.3")
    @kotlin.w0_2
    @annotations.NonNull
    public static Set e(int i) {
        return m1_2.e(i);
    }

    @annotations.NonNull
    public static Set f(Object element) {
        return m1_2.f(element);
    }

    @annotations.NonNull
    public static Set k() {
        return n1_2.k();
    }

    @annotations.NonNull
    public static Set r(@annotations.NonNull Set set) {
        return n1_2.r(set);
    }

    @annotations.NonNull
    public static Set u(@annotations.NonNull Object... elements) {
        return n1_2.u(elements);
    }

    @annotations.NonNull
    public static Set y(@annotations.NonNull Set set, Object element) {
        return o1_2.y(set, element);
    }
}
