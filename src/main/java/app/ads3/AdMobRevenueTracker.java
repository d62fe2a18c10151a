/*
 * Coroutine body that forwards an AdMob paid-ad value to Adjust as ad revenue. A caller builds it
 * with the config holder and the AdValue. The coroutine machinery then calls create, invoke and
 * invokeSuspend in that order, and invokeSuspend does the work once without suspending. Nothing is
 * sent when the holder reports disabled or when the value is null.
 */
package app.ads3;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdMobRevenueTracker
  extends SuspendLambda
{
  public final AdValue adValue;
  public final BillingConfig holder;
  
  public AdMobRevenueTracker(BillingConfig paramBillingConfig, AdValue paramAdValue, Continuation paramContinuation)
  {
    // Arity 2 matches the scope-and-continuation pair that invoke receives.
    super(2, paramContinuation);
    holder = paramBillingConfig;
    adValue = paramAdValue;
  }
  
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    paramObject = holder;
    AdValue localAdValue = adValue;
    paramContinuation = new AdMobRevenueTracker((BillingConfig)paramObject, localAdValue, paramContinuation);
    return paramContinuation;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    // The first argument is ignored by create, so only the captured holder and ad value carry over
    // to the new instance.
    paramObject1 = create(paramObject1, (Continuation)paramObject2);
    paramObject1 = (AdMobRevenueTracker)paramObject1;
    paramObject2 = Unit.INSTANCE;
    paramObject1 = ((AdMobRevenueTracker)paramObject1).invokeSuspend(paramObject2);
    return paramObject1;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    Object localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure result, before any tracking happens.
    ResultKt.throwOnFailure(paramObject);
    boolean bool = holder.getEnabled();
    if (bool)
    {
      AdValue localAdValue = adValue;
      if (localAdValue != null)
      {
        AdjustAdRevenue localAdjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // AdMob reports value in micros, so dividing by one million gives currency units; for
        // example 2,500,000 micros becomes 2.5.
        double d1 = localAdValue.getValueMicros() / 1000000.0D;
        // The currency code comes from the AdValue itself rather than being fixed.
        localAdjustAdRevenue.setRevenue(new Double(d1), localAdValue.getCurrencyCode());
        Adjust.trackAdRevenue(localAdjustAdRevenue);
      }
    }
    return Unit.INSTANCE;
  }
}
