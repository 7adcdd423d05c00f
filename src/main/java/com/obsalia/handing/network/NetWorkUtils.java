/*
 * Static network helpers. One reports whether there is an active, connected network through
 * ConnectivityManager. The other walks the device's network interfaces for the first IPv4 address
 * that is not loopback.
 */
package com.obsalia.handing.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 网络工具类
 */
public class NetWorkUtils {

    /**
     * 是否有可用网络
     */
    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // No active network yields null from getActiveNetworkInfo, which is treated as offline
        // rather than as an error.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 本机IPv4地址，没有时返回null
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // The first match in enumeration order is returned, so with both Wi-Fi and
                    // mobile up, whichever interface comes first wins. IPv6 and loopback addresses
                    // are skipped, and the method returns null if nothing qualifies or if a
                    // SocketException occurs.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }
}
