package com.welrolia.music.data

import i4.C_2
import i4.F
import i4.D_2
import m4.h_2
import com.welrolia.music.data.remote.PushConfigDto
import org.json.JSONObject
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Reads the push stream of the configured topics line by line and calls [onMessage]
 * with the tags, title and message of every "message" event. Lines that fail to
 * parse are skipped; the stream ends when the source is exhausted, and errors end it quietly.
 */
class ListenForPushesTask(
    private val config: PushConfigDto,
    private val onMessage: (tags: List<String>, title: String, body: String) -> Unit,
) {
    suspend fun run() {
        // Topics form one comma-joined path segment: [a, b] gives "/a,b/json".
        val topicsCsv = config.topics.joinToString(",")
        val request = F().apply {
            e("${config.baseUrl}/$topicsCsv/json")
            b("Authorization", "Bearer ${config.readToken}")
        }.a()

        val http = C_2().also { it.a(Duration.ZERO.toMillis(), TimeUnit.MILLISECONDS) }.let { D_2(it) }
        // A connection or read failure ends run() without throwing.
        runCatching {
            h_2(http, request).f().use { resp ->
                val source = resp.o?.h() ?: return@use
                while (!source.w()) {
                    val line = source.F() ?: break
                    if (line.isBlank()) continue
                    // A line that fails to parse, or an onMessage that throws, is skipped without
                    // ending the stream.
                    runCatching {
                        val msg = JSONObject(line)
                        // Events other than "message" are ignored.
                        if (msg.optString("event") != "message") return@runCatching
                        val tagsArr = msg.optJSONArray("tags")
                        // A missing tags array gives an empty list.
                        val tags = if (tagsArr != null) (0 until tagsArr.length()).map { tagsArr.getString(it) } else emptyList()
                        // optString gives "" when title or message is absent.
                        val title = msg.optString("title")
                        val body = msg.optString("message")
                        onMessage(tags, title, body)
                    }
                }
            }
        }
    }
}
