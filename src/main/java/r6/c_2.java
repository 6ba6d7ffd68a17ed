package r6;

/**
 * Empty marker nested under a_2, which makes b_2 its grandparent.
 */
@z6.c_2
@dagger.hilt.a_2(parent = a_2.class)
public interface c_2 {
}
