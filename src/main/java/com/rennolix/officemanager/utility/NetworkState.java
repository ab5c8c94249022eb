package com.rennolix.officemanager.utility;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The state of one network type; a type the device lacks (no mobile radio, say) reads as disconnected.
 */
public final class NetworkState {

    private NetworkState() {
    }

    public static NetworkInfo.State of(ConnectivityManager connectivity, int type) {
        NetworkInfo info = connectivity.getNetworkInfo(type);
        // Never returns null, so callers can compare the result with == directly.
        return info == null ? NetworkInfo.State.DISCONNECTED : info.getState();
    }
}
