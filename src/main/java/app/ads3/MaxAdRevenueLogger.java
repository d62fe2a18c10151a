/*
 * Coroutine body that records the revenue of one AppLovin MAX ad impression as a Firebase
 * Analytics event under a caller-chosen event name. The revenue value is passed in separately
 * rather than read from the MaxAd. The ad's network, format label and unit id fill the remaining
 * fields.
 */
package app.ads3;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MaxAdRevenueLogger
  extends SuspendLambda
  implements Function2
{
  public final StoreStatus analytics;
  public final String eventName;
  public final MaxAd maxAd;
  /**
   * Stored as supplied and written unchanged as the event's value parameter.
   */
  public final double revenue;
  
  public MaxAdRevenueLogger(MaxAd paramMaxAd, double paramDouble, StoreStatus paramStoreStatus, String paramString, Continuation paramContinuation)
  {
    super(2, paramContinuation);
    maxAd = paramMaxAd;
    revenue = paramDouble;
    analytics = paramStoreStatus;
    eventName = paramString;
  }
  
  /**
   * The first argument is replaced by the captured MaxAd, so all four captured values carry over
   * to the new instance.
   */
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    paramObject = maxAd;
    double d = revenue;
    StoreStatus localAnalytics = analytics;
    String str = eventName;
    paramContinuation = new MaxAdRevenueLogger((MaxAd)paramObject, d, localAnalytics, str, paramContinuation);
    return paramContinuation;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = create(paramObject1, (Continuation)paramObject2);
    paramObject1 = (MaxAdRevenueLogger)paramObject1;
    paramObject2 = Unit.INSTANCE;
    ((MaxAdRevenueLogger)paramObject1).invokeSuspend(paramObject2);
    return paramObject2;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    Object localObject = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(paramObject);
    // Platform and currency are fixed strings, so every event from here reports appLovin and USD.
    Bundle localBundle = new Bundle();
    localBundle.putString("ad_platform", "appLovin");
    MaxAd localMaxAd = maxAd;
    localBundle.putString("ad_source", localMaxAd.getNetworkName());
    localBundle.putString("ad_format", localMaxAd.getFormat().getLabel());
    localBundle.putString("ad_unit_name", localMaxAd.getAdUnitId());
    localBundle.putDouble("value", revenue);
    localBundle.putString("currency", "USD");
    // No enabled check is made before sending, unlike the Firebase and Facebook event logger.
    analytics.firebaseAnalytics.logEvent(eventName, localBundle);
    return Unit.INSTANCE;
  }
}
