package com.welrolia.music.data.remote

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Build
import android.util.Log
import java.net.Inet4Address
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * NSD discovery of the home server: the server advertises `_alter._tcp.`, the phone finds the
 * LAN host without the user typing an IP.
 *
 * Best-effort: any failure (timeout, discovery start failure, other exceptions) resolves to
 * `null`. Cancelling the awaiting coroutine stops the scan.
 */
object ServerDiscovery {

    /** Finds an `_alter._tcp.` server's host IPv4 on the local network, or null. */
    suspend fun discover(context: Context, timeoutMs: Long = 2500): String? = try {
        withTimeoutOrNull(timeoutMs) { awaitService(context) }
    } catch (e: TimeoutCancellationException) {
        null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.d("AlterDiscovery", "discovery failed: ${e.message}")
        null
    }

    private suspend fun awaitService(context: Context): String? =
        suspendCancellableCoroutine { cont ->
            val nsd = context.getSystemService(Context.NSD_SERVICE) as NsdManager
            // Several services can resolve, so this guard lets only the first result stop
            // discovery and resume; a second resume would throw.
            var finished = false
            var own: NsdManager.DiscoveryListener? = null
            fun finish(addr: String?, listener: NsdManager.DiscoveryListener) {
                if (finished) return
                finished = true
                // stopServiceDiscovery throws if the listener is not registered, as after a failed
                // start or an earlier stop.
                runCatching { nsd.stopServiceDiscovery(listener) }
                if (cont.isActive) cont.resume(addr)
            }
            val resolve = object : NsdManager.ResolveListener {
                override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {
                    Log.d("AlterDiscovery", "resolve failed: $errorCode")
                }

                override fun onServiceResolved(info: NsdServiceInfo) {
                    val ip = ipv4Of(info)
                    // A service with no IPv4 address is skipped and the scan goes on until the
                    // timeout.
                    if (ip != null) {
                        Log.i("AlterDiscovery", "found server at $ip:${info.port}")
                        // Finish with this call's own discovery listener.
                        val live = own
                        if (live != null) finish(ip, live)
                    }
                }
            }
            val listener = object : NsdManager.DiscoveryListener {
                override fun onDiscoveryStarted(serviceType: String) {}
                override fun onServiceLost(info: NsdServiceInfo) {}
                override fun onDiscoveryStopped(serviceType: String) {}
                override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}

                @Suppress("DEPRECATION") // resolveService is deprecated at API 34
                override fun onServiceFound(info: NsdServiceInfo) {
                    // One resolve listener serves every found service; a resolve call that throws
                    // is dropped and discovery continues.
                    runCatching { nsd.resolveService(info, resolve) }
                }

                override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
                    Log.d("AlterDiscovery", "discovery start failed: $errorCode")
                    finish(null, this)
                }
            }
            // Install our listener as this call's own.
            own = listener
            // Timeout or cancellation stops the scan here, because finish never runs in that case.
            cont.invokeOnCancellation { runCatching { nsd.stopServiceDiscovery(listener) } }
            // Discovery starts last, so own and the cancel handler are already set when
            // callbacks arrive.
            nsd.discoverServices("_alter._tcp.", NsdManager.PROTOCOL_DNS_SD, listener)
        }

    @Suppress("DEPRECATION") // NsdServiceInfo.host is deprecated at API 34
    private fun ipv4Of(info: NsdServiceInfo): String? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            info.hostAddresses.filterIsInstance<Inet4Address>().firstOrNull()?.hostAddress
        } else {
            (info.host as? Inet4Address)?.hostAddress
        }
}
