package com.welrolia.music.data.remote;

/**
 * Holds the mDNS service type and log tag for server discovery.
 */
public final class ServerDiscoveryKt {
    /** mDNS service type of the Alter server. */
    private static final String SERVICE_TYPE = "_alter._tcp.";
    private static final String TAG = "AlterDiscovery";
}
