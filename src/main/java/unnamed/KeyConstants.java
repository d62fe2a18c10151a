/*
 * Holds static configuration: two flags and two string values, all final and assigned once in the
 * static initializer, plus a Companion instance.
 */
package unnamed;

public final class KeyConstants {
    public static final KeyConstantsCompanion Companion = new KeyConstantsCompanion(null);
    public static final String payloadKey;
    public static final String publicKeyBase64;
    public static final boolean signatureCheckEnabled;
    public static final boolean enabled;

    static {
        signatureCheckEnabled = true;
        enabled = true;
        payloadKey = "PAYLOAD_KEY_PLACEHOLDER";
        publicKeyBase64 = "PUBLIC_KEY_PLACEHOLDER";
    }
}
