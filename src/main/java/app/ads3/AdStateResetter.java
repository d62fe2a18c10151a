/*
 * Coroutine body that marks the current purchase-flow state as running, asks the AdManager to
 * reload each ad whose ready flag is set, and then reports true to an optional callback. invoke
 * builds a fresh copy through create and runs invokeSuspend once. It returns Unit whatever
 * invokeSuspend produced.
 */
package app.ads3;

import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.PurchaseFlowState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class AdStateResetter
  extends SuspendLambda
{
  public final AdManager adManager;
  public final Function1 callback;
  
  public AdStateResetter(AdManager paramAdManager, Function1 paramFunction1, Continuation paramContinuation)
  {
    super(2, paramContinuation);
    adManager = paramAdManager;
    callback = paramFunction1;
  }
  
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    paramObject = adManager;
    Function1 localCallback = callback;
    paramContinuation = new AdStateResetter((AdManager)paramObject, localCallback, paramContinuation);
    return paramContinuation;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = create(paramObject1, (Continuation)paramObject2);
    paramObject1 = (AdStateResetter)paramObject1;
    paramObject2 = Unit.INSTANCE;
    ((AdStateResetter)paramObject1).invokeSuspend(paramObject2);
    return paramObject2;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    Object localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(paramObject);
    AdManager localAdManager = adManager;
    // The state flow may hold null, or a state with no running flag; in either case nothing is
    // set.
    PurchaseFlowState localState = (PurchaseFlowState)localAdManager.getAdState().getValue();
    if (localState != null)
    {
      AtomicBoolean localRunning = localState.getRunning();
      if (localRunning != null) {
        // Sets the shared AtomicBoolean in place, so every holder of this state object sees the
        // change.
        localRunning.set(true);
      }
    }
    // Each ready flag triggers its own load call with a null argument. The three checks are
    // independent, so any combination of loads, including none, can run.
    if (localAdManager.getNativeReady()) {
      localAdManager.loadInterstitialAd(null);
    }
    if (localAdManager.getOpenAppReady()) {
      localAdManager.loadRewardedAd(null);
    }
    if (localAdManager.getBannerReady()) {
      localAdManager.loadAppOpenAd(null);
    }
    Function1 localCallback = callback;
    // The callback is optional. When present it always receives TRUE, since no outcome of the
    // loads is checked here.
    if (localCallback != null) {
      localCallback.invoke(Boolean.TRUE);
    }
    return Unit.INSTANCE;
  }
}
