package r6;

/**
 * Empty marker; its parent is b7.a_2, the same as b_2.
 */
@z6.d_2
@dagger.hilt.a_2(parent = b7.a_2.class)
public interface d_2 {
}
