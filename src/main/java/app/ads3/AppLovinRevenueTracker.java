/*
 * Coroutine body that forwards an AppLovin MAX ad's revenue to Adjust and tags it with the ad
 * network, ad unit id and placement. The work happens once in invokeSuspend, and only when the
 * holder is configured and the MaxAd is non-null.
 */
package app.ads3;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AppLovinRevenueTracker
  extends SuspendLambda
  implements Function2
{
  public final MaxAd maxAd;
  public final BillingConfig holder;
  
  public AppLovinRevenueTracker(BillingConfig paramBillingConfig, MaxAd paramMaxAd, Continuation paramContinuation)
  {
    super(2, paramContinuation);
    holder = paramBillingConfig;
    maxAd = paramMaxAd;
  }
  
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    paramObject = holder;
    MaxAd localMaxAd = maxAd;
    paramContinuation = new AppLovinRevenueTracker((BillingConfig)paramObject, localMaxAd, paramContinuation);
    return paramContinuation;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = create(paramObject1, (Continuation)paramObject2);
    paramObject1 = (AppLovinRevenueTracker)paramObject1;
    paramObject2 = Unit.INSTANCE;
    paramObject1 = ((AppLovinRevenueTracker)paramObject1).invokeSuspend(paramObject2);
    return paramObject1;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    Object localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(paramObject);
    // Gated by isConfigured, the same check the Adjust event trackers use, rather than the
    // getEnabled check used for AdMob revenue.
    boolean bool = holder.isConfigured();
    if (bool)
    {
      MaxAd localMaxAd = maxAd;
      if (localMaxAd != null)
      {
        AdjustAdRevenue localAdjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
        double d = localMaxAd.getRevenue();
        // MAX revenue is passed on unscaled and the currency is fixed to USD, unlike the AdMob
        // path, which converts micros and uses the reported currency.
        localAdjustAdRevenue.setRevenue(new Double(d), "USD");
        // Network, unit and placement are copied as the MaxAd reports them, so any of them may be
        // null if the ad lacks that value.
        localAdjustAdRevenue.setAdRevenueNetwork(localMaxAd.getNetworkName());
        localAdjustAdRevenue.setAdRevenueUnit(localMaxAd.getAdUnitId());
        localAdjustAdRevenue.setAdRevenuePlacement(localMaxAd.getPlacement());
        Adjust.trackAdRevenue(localAdjustAdRevenue);
      }
    }
    return Unit.INSTANCE;
  }
}
