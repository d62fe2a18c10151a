/*
 * Names three ad formats as constants; the enum has no fields or behavior.
 */
package app.ads2;

public enum AdFormat {
	INTERSTITIAL, REWARDED, BANNER;

	private AdFormat() { }
}
