/*
 * Wi-Fi security types, each paired with the label that getDisplayName returns.
 */
package app.security;

public enum WifiSecurity {
    NONE("None"),
    WEP("WEP"),
    TKIP("TKIP"),
    AES("AES");

    private final String displayName;

    private WifiSecurity(final String displayName) {
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return this.displayName;
    }
}
