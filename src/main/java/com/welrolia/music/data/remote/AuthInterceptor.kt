/*
 * Adds a Bearer Authorization header with the current Settings token to each outgoing OkHttp
 * request, and sends requests unchanged when no token is set.
 */
package com.welrolia.music.data.remote

import com.welrolia.music.data.Settings
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(private val settings: Settings) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking blocks the OkHttp calling thread until the token read finishes.
        val token = runBlocking { settings.currentToken() }
        val req = if (!token.isNullOrBlank()) {
            chain.request().newBuilder()
                .addHeader("Authorization", "Bearer $token")
                .build()
        } else chain.request()
        return chain.proceed(req)
    }
}
