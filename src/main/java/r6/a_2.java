package r6;

/**
 * Empty marker; its parent is b_2, which itself names b7.a_2.
 */
@z6.b_2
@dagger.hilt.a_2(parent = b_2.class)
public interface a_2 {
}
