/*
 * Converts a java.net.URI into a j_2 built from host, port and scheme. It returns null for a null
 * or relative URI, a missing authority, an unparsable port, or an IllegalArgumentException from
 * the j_2 constructor.
 */
package uri;

import D5.j_2;

import java.net.URI;
import java.util.EnumSet;

public abstract class UriHelper {
    static {
        EnumSet.noneOf(UriFlag.class);
        EnumSet.of(UriFlag.DROP_FRAGMENT);
        EnumSet.of(UriFlag.NORMALIZE);
        EnumSet.of(UriFlag.DROP_FRAGMENT, UriFlag.NORMALIZE);
    }

    // Builds a host from an absolute URI; when the URI has no parsed host, the authority is split by hand.
    public static j_2 fromUri(URI uri) {
        if (uri == null) {
            return null;
        }
        j_2 result;
        result = null;
        if (uri.isAbsolute()) {
            if (uri.getHost() == null) {
                if (uri.getAuthority() != null) {
                    String scheme = uri.getScheme();
                    String authority = uri.getAuthority();

                    // User info ends at the first '@', so "user@my_host:8080" becomes
                    // "my_host:8080".
                    int at = authority.indexOf('@');
                    if (at != -1) {
                        authority = authority.substring(at + 1);
                    }

                    int port = -1;
                    // The first ':' splits host from port: "my_host:8080" yields host "my_host"
                    // and port 8080, while "my_host:" keeps port -1.
                    int colon = authority.indexOf(":");
                    if (colon != -1) {
                        String host = authority.substring(0, colon);
                        String portStr = authority.substring(colon + 1);
                        try {
                            if (portStr != null) {
                                if (portStr.length() != 0) {
                                    port = Integer.parseInt(portStr);
                                }
                            }
                        } catch (NumberFormatException numberFormatException) {
                            // A non-numeric or out-of-int-range port makes the whole URI yield
                            // null.
                            return null;
                        }
                        authority = host;
                    }
                    try {
                        result = new j_2(authority, port, scheme);
                    } catch (IllegalArgumentException ex) {
                        result = null;
                    }
                }
            } else {
                // getPort gives -1 when the URI has no port, the same default as the hand-split
                // path.
                result = new j_2(uri.getHost(), uri.getPort(), uri.getScheme());
            }
        }
        return result;
    }

}
