// Stand-in for the app's server (stubs/server; a test source root, not part of the app): the media it
// serves, made in code — a short WAV tune per track, a small PNG cover per album, the update package.
package standin

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

object Media {
    /** Sample rate and bits per sample for each quality the app asks for (Quality.java's names). */
    val qualities = mapOf("original" to (44_100 to 16), "high" to (22_050 to 16), "low" to (8_000 to 8))

    /**
     * A mono PCM WAV of [seconds] length from [startSec] on: one note per half second, its pitch
     * picked from a pentatonic scale by the track id and the note's index, so each track has its
     * own tune.
     */
    fun wav(trackId: Long, seconds: Double, quality: String, startSec: Double): ByteArray {
        val (rate, bits) = qualities.getValue(quality)
        val first = (startSec.coerceIn(0.0, seconds) * rate).toInt()
        val total = (seconds * rate).toInt()
        val bytesPer = bits / 8
        val data = ByteBuffer.allocate((total - first) * bytesPer).order(ByteOrder.LITTLE_ENDIAN)
        val scale = doubleArrayOf(261.63, 293.66, 329.63, 392.0, 440.0)
        for (i in first until total) {
            val t = i.toDouble() / rate
            val note = (t / 0.5).toInt()
            val f = scale[((trackId * 7 + note * 3) % scale.size).toInt()]
            val inNote = t - note * 0.5
            val env = min(1.0, min(inNote, 0.5 - inNote) * 40) // 25 ms fades: no clicks
            val v = sin(2 * PI * f * t) * env * 0.5
            if (bits == 16) data.putShort((v * Short.MAX_VALUE).toInt().toShort())
            else data.put((128 + v * 127).toInt().toByte())
        }
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray()).putInt(36 + data.capacity()).put("WAVE".toByteArray())
        header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate)
            .putInt(rate * bytesPer).putShort(bytesPer.toShort()).putShort(bits.toShort())
        header.put("data".toByteArray()).putInt(data.capacity())
        return header.array() + data.array()
    }

    /** A 64×64 RGB PNG: a diagonal blend between two colours taken from [seed]. */
    fun png(seed: Long): ByteArray {
        val size = 64
        val h = (seed * 2654435761L).toInt()
        val a = intArrayOf(h and 0xff, (h shr 8) and 0xff, (h shr 16) and 0xff)
        val b = intArrayOf(255 - a[1], 255 - a[2], 255 - a[0])
        val raw = ByteArrayOutputStream()
        for (y in 0 until size) {
            raw.write(0) // filter: none
            for (x in 0 until size) for (c in 0..2) raw.write(a[c] + (b[c] - a[c]) * (x + y) / (2 * size - 2))
        }
        val deflater = Deflater().apply { setInput(raw.toByteArray()); finish() }
        val idat = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf))
        val ihdr = ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        for ((type, body) in listOf("IHDR" to ihdr, "IDAT" to idat.toByteArray(), "IEND" to ByteArray(0))) {
            val crc = CRC32().apply { update(type.toByteArray()); update(body) }
            out.write(ByteBuffer.allocate(4).putInt(body.size).array())
            out.write(type.toByteArray()); out.write(body)
            out.write(ByteBuffer.allocate(4).putInt(crc.value.toInt()).array())
        }
        return out.toByteArray()
    }

    /** The update package: a zip (as an APK is) naming the version; fixed entry times keep it stable. */
    fun apk(versionName: String, versionCode: Int): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("standin-update.txt").apply { time = 0 })
            zip.write("Stand-in update package for version $versionName ($versionCode); not an installable app.\n".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }

    fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
