package y0;

/**
 * The two fields of MediaItem.DrmConfiguration.Builder that PlaybackController.buildMediaItem reads
 * (R8 inlined MediaItem.Builder there), as a real class under the obfuscated name the file uses: the
 * scheme UUID (d) and the license URI (e), unset as in a fresh builder. Media3Rt.drmConfiguration
 * turns a set scheme into the real DrmConfiguration.
 */
public final class t0_2 {
    public Object d;
    public Object e;

    public t0_2() { }
}
