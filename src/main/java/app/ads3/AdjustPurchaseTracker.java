/*
 * Coroutine body that reports a purchase to Adjust in up to two ways. When the purchase has an
 * order id or a price, a one-time purchase puts revenue and currency on the Adjust event. A
 * subscription is instead sent separately as a Play Store subscription record. After that, the
 * event itself, carrying the purchase's parameters as callback parameters, is tracked only if the
 * holder is configured and the event type maps to a non-empty token in extraParams.
 */
package app.ads3;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustPlayStoreSubscription;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AdjustPurchaseTracker
  extends SuspendLambda
  implements Function2
{
  public final BillingConfig holder;
  public final EventData eventData;
  /**
   * Chooses between the lifetime path, which attaches revenue to the event, and the subscription
   * path, which sends a separate subscription record.
   */
  public final boolean isLifetime;
  
  public AdjustPurchaseTracker(BillingConfig paramBillingConfig, EventData paramEventData, boolean paramBoolean, Continuation paramContinuation)
  {
    super(2, paramContinuation);
    holder = paramBillingConfig;
    eventData = paramEventData;
    isLifetime = paramBoolean;
  }
  
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    paramObject = holder;
    EventData localEventData = eventData;
    boolean bool = isLifetime;
    paramContinuation = new AdjustPurchaseTracker((BillingConfig)paramObject, localEventData, bool, paramContinuation);
    return paramContinuation;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = create(paramObject1, (Continuation)paramObject2);
    paramObject1 = (AdjustPurchaseTracker)paramObject1;
    paramObject2 = Unit.INSTANCE;
    paramObject1 = ((AdjustPurchaseTracker)paramObject1).invokeSuspend(paramObject2);
    return paramObject1;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    Object localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(paramObject);
    EventData localEventData = eventData;
    String str1 = localEventData.getEventType();
    BillingConfig localHolder = holder;
    // Token lookup works as in the generic event tracker: a null map or a missing type gives a
    // null token.
    HashMap localHashMap = localHolder.extraParams;
    String str2;
    if (localHashMap != null) {
      str2 = (String)localHashMap.get(str1);
    } else {
      str2 = null;
    }
    AdjustEvent localAdjustEvent = new AdjustEvent(str2);
    localAdjustEvent.callbackParameters = localEventData.getEventParam();
    String str3 = localEventData.getOrderId();
    // Either a non-empty order id or any non-null price is enough to enter this block. With a null
    // price the amount defaults to 0.0.
    if (str3 != null && str3.length() != 0 || localEventData.getPrice() != null)
    {
      Double localPrice = localEventData.getPrice();
      double d;
      if (localPrice != null) {
        d = localPrice.doubleValue();
      } else {
        d = 0.0D;
      }
      // The order id is set on both paths; on the subscription path it only travels with the event
      // sent at the end.
      localAdjustEvent.orderId = localEventData.getOrderId();
      if (isLifetime)
      {
        localAdjustEvent.currency = localEventData.getCurrency();
        localAdjustEvent.revenue = new Double(d);
        Log.i("adjust-event", "lifetime: sku = " + localEventData.getSku() + " | price = " + localEventData.getPrice()
            + " | orderId = " + localEventData.getOrderId());
      }
      else
      {
        // The amount is cast from double to long, so any fraction is dropped: a price of 4.99
        // becomes 4 in the subscription record.
        AdjustPlayStoreSubscription localSubscription = new AdjustPlayStoreSubscription((long)d,
            localEventData.getCurrency(), localEventData.getSku(), localEventData.getOrderId(),
            localEventData.getSignature(), localEventData.getPurchaseToken());
        Long localPurchaseTime = localEventData.getPurchaseTime();
        // A null purchase time is sent as 0.
        localSubscription.setPurchaseTime(localPurchaseTime != null ? localPurchaseTime.longValue() : 0L);
        // The subscription is tracked here whether or not the holder is configured, unlike the
        // event below.
        Adjust.trackPlayStoreSubscription(localSubscription);
        Log.i("adjust-event", "purchase: sku = " + localEventData.getSku() + " | price = " + localEventData.getPrice()
            + " | orderId = " + localEventData.getOrderId());
      }
    }
    boolean bool = localHolder.isConfigured();
    // The event is sent only with a configured holder and a non-empty token, so a purchase with no
    // mapped token sends at most the subscription record.
    if (bool && str2 != null && str2.length() != 0)
    {
      Adjust.trackEvent(localAdjustEvent);
      Log.d("Adjust", localEventData.getEventType() + " | " + localAdjustEvent.eventToken);
    }
    return Unit.INSTANCE;
  }
}
