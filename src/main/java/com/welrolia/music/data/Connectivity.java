package com.welrolia.music.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/** Network-aware quality choice. */
public final class Connectivity {
    public static final Connectivity INSTANCE = new Connectivity();

    private Connectivity() {}

    /** On unmetered networks onWifi is used; on metered networks onCellular;
     *  with data saver enabled the choice is overridden to the smallest rendition. */
    public final Quality chooseQuality(Context context, Quality onWifi, Quality onCellular, boolean dataSaverEnabled) {
        // Data saver wins over the network type, so even an unmetered network gets LOW.
        if (dataSaverEnabled) return Quality.LOW;             // data saver forces the smallest rendition
        return isUnmetered(context) ? onWifi : onCellular;
    }

    /**
     * Returns false when the service, active network or its capabilities are unavailable, so an
     * unknown state counts as metered.
     */
    public final boolean isUnmetered(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(ConnectivityManager.class);
        if (cm == null) return false;
        android.net.Network network = cm.getActiveNetwork();
        if (network == null) return false;
        android.net.NetworkCapabilities caps = cm.getNetworkCapabilities(network);
        if (caps == null) return false;
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
    }
}
