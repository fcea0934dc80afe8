/*
 * Returns true for null, for localhost in any letter case, for anything RegUtils.isIpAddress
 * accepts, and for any name containing a colon, which covers IPv6 literals.
 */
package dnsutil;

import com.vallenix.android.aries.dp.base.lib.utils.RegUtils;

/**
 * Hosts that HTTP DNS leaves to the system resolver: IP literals and the local machine.
 */
public final class HostFilter {

    private HostFilter() {
    }

    public static boolean isFiltered(String hostname) {
        return hostname == null || "localhost".equalsIgnoreCase(hostname)
                || RegUtils.isIpAddress(hostname) || hostname.contains(":");
    }
}
