package r6;

/**
 * Empty marker whose parent, b7.a_2, is shared with d_2.
 */
@z6.a_2
@dagger.hilt.a_2(parent = b7.a_2.class)
public interface b_2 {
}
