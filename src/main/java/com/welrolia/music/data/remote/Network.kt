/*
 * Builds the HTTP stack for the remote API: okHttp assembles an OkHttpClient with an optional disk
 * cache, optional custom TLS and DNS, the auth and signing interceptors and fixed timeouts, and
 * api wraps a given client in Retrofit with a shared JSON converter to create AlterApi. Callers
 * build the client first and pass it to api.
 */
package com.welrolia.music.data.remote

import android.content.Context

import com.welrolia.music.data.Settings

import retrofit2.converter.kotlinx.serialization.asConverterFactory

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.serialization.json.Json

import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import retrofit2.Retrofit

object Network {
    /**
     * Lenient JSON, where unknown response keys are ignored and null properties are left out when
     * encoding.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    }

    /**
     * 256 MiB, i.e. 268,435,456 bytes.
     */
    private const val DISK_CACHE_BYTES: Long = 256L * 1024 * 1024

    fun okHttp(
        settings: Settings,
        cacheDir: File? = null,
        context: Context? = null,
        dnsSource: (() -> String?)? = null,
    ): OkHttpClient {
        // On-disk response cache.
        val cache = cacheDir?.let { Cache(File(it, "http"), DISK_CACHE_BYTES) }
        return OkHttpClient.Builder().apply {
            // No cache is installed when cacheDir is null.
            if (cache != null) cache(cache)

            // Only install a custom SSLSocketFactory when we have a context
            // to source the trust chain from.
            if (context != null) {
                val trustManager = LocalTls.INSTANCE.trustManager(context)
                val factory = LocalTls.INSTANCE.socketFactory(trustManager)
                sslSocketFactory(factory, trustManager)
            }
            if (dnsSource != null) {
                dns(LocalTls.LocalDns(dnsSource as functions.Callback))
            }
            // Interceptors run in the order added, so authentication is applied before signing.
            addInterceptor(AuthInterceptor(settings))
            // Signs requests with the current ops key id.
            addInterceptor(OpsSigningInterceptor { settings.currentOpsKeyId() })
            connectTimeout(20, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(30, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }.build()
    }

    fun api(baseUrl: String, client: OkHttpClient): AlterApi {
        // For example, bases ending "/api", "/api/" or "/api//" all become "/api/".
        val retrofit = Retrofit.Builder()
            // Trailing slash is required for Retrofit, but users often paste without it.
            .baseUrl(baseUrl.trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
        return retrofit.create(AlterApi::class.java)
    }
}
