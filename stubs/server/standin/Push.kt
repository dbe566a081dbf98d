// Stand-in for the app's server (stubs/server; a test source root, not part of the app): an
// ntfy-style push endpoint. GET {push base}/{topic,topic}/json holds the response open and writes one
// JSON object per line: "open" first, a "message" for each publish to a subscribed topic, a
// "keepalive" every 30 s of silence.
package standin

import com.sun.net.httpserver.HttpExchange
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class PushHub {
    private class Sub(val topics: Set<String>) { val queue = LinkedBlockingQueue<String>() }
    private val subs = CopyOnWriteArrayList<Sub>()
    private var counter = 0L
    /** The streams open now. */
    val listening get() = subs.size

    private fun line(event: String, topic: String, extra: Map<String, Any> = emptyMap()) = buildJsonObject {
        put("id", "m" + (++counter))
        put("time", System.currentTimeMillis() / 1000)
        put("event", event)
        put("topic", topic)
        for ((k, v) in extra) put(k, if (v is List<*>) JsonArray(v.map { JsonPrimitive(it.toString()) }) else JsonPrimitive(v.toString()))
    }.toString()

    @Synchronized
    fun publish(topic: String, title: String, message: String, tags: List<String>) {
        val text = line("message", topic, mapOf("title" to title, "message" to message, "tags" to tags))
        subs.filter { topic in it.topics }.forEach { it.queue.offer(text) }
    }

    /** Streams to [ex] until the client goes away or [close] is called. */
    fun serve(ex: HttpExchange, topics: Set<String>) {
        val sub = Sub(topics).also(subs::add)
        try {
            ex.responseHeaders["Content-Type"] = listOf("application/x-ndjson")
            ex.sendResponseHeaders(200, 0)
            val out = ex.responseBody
            var next: String? = synchronized(this) { line("open", topics.joinToString(",")) }
            while (next != CLOSE) {
                out.write((next + "\n").toByteArray()); out.flush()
                next = sub.queue.poll(30, TimeUnit.SECONDS) ?: synchronized(this) { line("keepalive", topics.joinToString(",")) }
            }
        } catch (_: IOException) {
        } finally {
            subs.remove(sub)
            ex.close()
        }
    }

    fun close() = subs.forEach { it.queue.offer(CLOSE) }

    private companion object { const val CLOSE = "\u0000close" }
}
