/*
 * Coroutine body that sends a generic analytics event to Adjust. The event type from EventData is
 * mapped to an Adjust event token through the holder's extraParams map. The event's parameters are
 * attached as partner parameters. The event is tracked only when the holder is configured and a
 * non-empty token was found.
 */
package app.ads3;

import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AdjustEventTracker
  extends SuspendLambda
  implements Function2
{
  public final BillingConfig holder;
  public final EventData eventData;
  
  public AdjustEventTracker(BillingConfig paramBillingConfig, EventData paramEventData, Continuation paramContinuation)
  {
    super(2, paramContinuation);
    holder = paramBillingConfig;
    eventData = paramEventData;
  }
  
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    paramObject = holder;
    EventData localEventData = eventData;
    paramContinuation = new AdjustEventTracker((BillingConfig)paramObject, localEventData, paramContinuation);
    return paramContinuation;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = create(paramObject1, (Continuation)paramObject2);
    paramObject1 = (AdjustEventTracker)paramObject1;
    paramObject2 = Unit.INSTANCE;
    paramObject1 = ((AdjustEventTracker)paramObject1).invokeSuspend(paramObject2);
    return paramObject1;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    Object localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(paramObject);
    EventData localEventData = eventData;
    String str1 = localEventData.getEventType();
    BillingConfig localHolder = holder;
    // extraParams may be null, and a type missing from it also yields null; both cases lead to no
    // event being sent.
    HashMap localHashMap = localHolder.extraParams;
    String str2;
    if (localHashMap != null) {
      str2 = (String)localHashMap.get(str1);
    } else {
      str2 = null;
    }
    // Built even when the token is null; it is simply dropped below unless the token check passes.
    AdjustEvent localAdjustEvent = new AdjustEvent(str2);
    localAdjustEvent.partnerParameters = localEventData.getEventParam();
    boolean bool = localHolder.isConfigured();
    // An empty token is treated the same as a missing one, so mapping a type to an empty string
    // disables that event.
    if (bool && str2 != null && str2.length() != 0)
    {
      Adjust.trackEvent(localAdjustEvent);
      // Logs the event type next to the token that was sent, under the Adjust tag.
      Log.d("Adjust", localEventData.getEventType() + " | " + localAdjustEvent.eventToken);
    }
    return Unit.INSTANCE;
  }
}
