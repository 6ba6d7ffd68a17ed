package r6;

/**
 * Empty marker; its parent is c_2, so the chain runs c_2, a_2, b_2.
 */
@z6.f_2
@dagger.hilt.a_2(parent = c_2.class)
public interface g_2 {
}
