package com.welrolia.music.data

import com.welrolia.music.data.remote.PushConfigDto
import org.json.JSONObject
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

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
        val request = Request.Builder()
            .url("${config.baseUrl}/$topicsCsv/json")
            .header("Authorization", "Bearer ${config.readToken}")
            .build()

        val http = OkHttpClient.Builder().readTimeout(Duration.ZERO.toMillis(), TimeUnit.MILLISECONDS).build()
        // A connection or read failure ends run() without throwing.
        runCatching {
            http.newCall(request).execute().use { resp ->
                val source = resp.body?.source() ?: return@use
                while (!source.exhausted()) {
                    val line = source.readUtf8Line() ?: break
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
