package n3;

/** HAND-WRITTEN signature stub of the stream read R8 outlined as n3.b_2.b (kotlin.io's readBytes, see its mapping
 *  line): it declares the IOException the read throws, which ComposeSupport.fetchWithRedirects catches as an HTTP
 *  error. Compiled against only. */
@SuppressWarnings("all")
public final class b_2 {
    public static byte[] b(java.io.InputStream in) throws java.io.IOException { throw null; }
}
