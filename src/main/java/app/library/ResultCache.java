/*
 * Process-wide artwork cache keyed by "trackId@size". fetch returns a cached f0.g_2 at once, or
 * runs LoadArtworkBitmap on Y3.d_2.k with the same key.
 */
package app.library;

public abstract class ResultCache {

    /** Adaptive: use 1/8 of the maximum heap, min 24MB, max 192MB */
    public static final BitmapLruCache cache;

    static {
        long maxMemory = Runtime.getRuntime().maxMemory() / 8;
        // Example: a 512 MiB heap gives 64 MiB, which lies inside the bounds; a 128 MiB heap gives
        // 16 MiB, which is raised to the 24 MiB floor.
        int targetBytes = (int) a.a_2.v(maxMemory, 25165824L, 201326592L);
        cache = new BitmapLruCache(targetBytes);
    }


    public static Object fetch(LibraryViewModel owner, long trackId, ArtworkSize artworkSize, kotlin.coroutines.Continuation completion) {
        var retained = trackId + "@" + artworkSize.size;
        var remembered = (f0.g_2) cache.get(retained);

        if (remembered != null) return remembered;

        return Q3.z_2.B(Y3.d_2.k, new LoadArtworkBitmap(owner, trackId, artworkSize, retained, null), completion);
    }
}
