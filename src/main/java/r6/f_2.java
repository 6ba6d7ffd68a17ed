package r6;

/**
 * Empty marker with parent b_2, a sibling of a_2.
 */
@z6.e_2
@dagger.hilt.a_2(parent = b_2.class)
public interface f_2 {
}
