/*
 * Named remote config entries, each held as a MyPair of a key string and a value whose type fixes
 * how that entry is read.
 */
package app.ads3;

import co.solvaza.library.objects.MyPair;

public abstract class RemoteConfigKeys
{
  public static final MyPair userSegmentKey = new MyPair("user_segment_name", "samplestudio");
  /**
   * The second value is a JSON object string in which all three boolean flags are false.
   */
  public static final MyPair forceUpdateKey = new MyPair("force_update", "{ \"isShowPopup\": false, \"isForceUpdate\": false, \"isRequire\": false, \"endVersion\": 1, \"type\": \"to\", \"version\": 1, \"url\": \"https://play.google.com/\" }");
  public static final MyPair listDeviceTestKey;
  public static final MyPair listSubsExtraKey;
  public static final MyPair adjustJsonKey;
  public static final MyPair isTrackingAdvIdKey;
  public static final MyPair thresholdKey;
  public static final MyPair isTrackingOrderIdKey;
  public static final MyPair verifyParamKey;
  
  static
  {
    new MyPair("retry_ads", Integer.valueOf(2));
    // A single empty string serves as the value for three string-valued keys.
    String str = "";
    listDeviceTestKey = new MyPair("list_device_test", str);
    listSubsExtraKey = new MyPair("list_subs_extra", str);
    adjustJsonKey = new MyPair("adjust_json", str);
    // A single Boolean.FALSE is shared by the boolean-valued keys.
    Boolean localBoolean = Boolean.FALSE;
    isTrackingAdvIdKey = new MyPair("is_tracking_adv_id", localBoolean);
    // Stored as a Float, so this entry is read as a float value, here 0.01.
    thresholdKey = new MyPair("vulcan_threshold", Float.valueOf(0.01F));
    isTrackingOrderIdKey = new MyPair("is_tracking_order_id", localBoolean);
    // Holds an empty JSON object string as its value.
    verifyParamKey = new MyPair("verify_param", "{}");
    new MyPair("verify_purchase_api", localBoolean);
  }
}
