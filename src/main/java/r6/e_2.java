package r6;

/**
 * Empty marker with parent a_2; it carries z6.f_2, like g_2, under a different parent.
 */
@z6.f_2
@dagger.hilt.a_2(parent = a_2.class)
public interface e_2 {
}
