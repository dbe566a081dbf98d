package retarget.rt;

/** Static helpers for the OkHttp members R8 reshaped in the HTTP/2 reader loop (see stubs/mapping.txt).
 *  Real types only. */
public final class OkHttpRt {
    private OkHttpRt() { }

    /** Http2Connection.close$okhttp with its two ErrorCodes as R8 passes them (ordinal + 1: 1 NO_ERROR,
     *  2 PROTOCOL_ERROR, 3 INTERNAL_ERROR, 9 CANCEL), from the reader loop merged into ConnectionReaderTask. */
    public static void closeConnection(okhttp3.internal.http2.Http2Connection connection, int connectionCode, int streamCode,
            java.io.IOException e) {
        okhttp3.internal.http2.ErrorCode[] codes = okhttp3.internal.http2.ErrorCode.values();
        connection.close$okhttp(codes[connectionCode - 1], codes[streamCode - 1], e);
    }

    /** Http2Reader.nextFrame(requireSettings, handler): the loop hands itself as the frame handler. */
    public static boolean nextFrame(okhttp3.internal.http2.Http2Reader reader, boolean requireSettings, Object handler)
            throws java.io.IOException {
        return reader.nextFrame(requireSettings, (okhttp3.internal.http2.Http2Reader.Handler) handler);
    }
}
