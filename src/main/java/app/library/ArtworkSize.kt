package app.library

/**
 * The two artwork sizes the screens draw: [size] names the size in cache keys, [maxWidth] is the
 * smallest decoded width in pixels (bitmaps are subsampled down to it, never below).
 */
enum class ArtworkSize(@JvmField val size: Int, @JvmField val maxWidth: Int) {
    THUMB(96, 192),
    FULL(512, 1080),
}
