/*
 * Immutable holder for one ad unit's key and network name, plus an optional creative type,
 * placement and attempt limit. The two-argument constructor leaves those three null.
 */
package app.ads2;

public final class AdUnitInfo {
  public final String adUnitKey;
  public final String networkName;
  public final String creativeType;
  public final String placement;
  /**
   * A boxed Integer, so it can be null, as the two-argument constructor leaves it.
   */
  public final Integer maxAttempts;

  public AdUnitInfo(String adUnitKey, String networkName) {
    this(adUnitKey, networkName, null, null, null);
  }

  public AdUnitInfo(String adUnitKey, String networkName, String creativeType, String placement,
      Integer maxAttempts) {
    this.adUnitKey = adUnitKey;
    this.networkName = networkName;
    this.creativeType = creativeType;
    this.placement = placement;
    this.maxAttempts = maxAttempts;
  }
}
