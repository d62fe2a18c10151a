/*
 * Coroutine body that runs a supplied action only if the BillingClient is ready at the moment it
 * executes, and otherwise does nothing. invoke creates a fresh instance with the same client and
 * action, runs it once and returns Unit.
 */
package app.ads3;

import com.android.billingclient.api.BillingClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;

public final class BillingReadyAction
  extends SuspendLambda
{
  public final BillingClient billingClient;
  public final Function0 onReady;
  
  public BillingReadyAction(BillingClient paramBillingClient, Function0 paramFunction0, Continuation paramContinuation)
  {
    super(2, paramContinuation);
    billingClient = paramBillingClient;
    onReady = paramFunction0;
  }
  
  /**
   * The first argument is ignored; only the captured client and action carry over to the new
   * instance.
   */
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    BillingClient localBillingClient = billingClient;
    Function0 localFunction0 = onReady;
    paramContinuation = new BillingReadyAction(localBillingClient, localFunction0, paramContinuation);
    return paramContinuation;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = create(paramObject1, (Continuation)paramObject2);
    paramObject1 = (BillingReadyAction)paramObject1;
    paramObject2 = Unit.INSTANCE;
    ((BillingReadyAction)paramObject1).invokeSuspend(paramObject2);
    return paramObject2;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    Object localObject = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(paramObject);
    // Readiness is checked once, with no waiting or retry, so a client that becomes ready later
    // does not trigger the action.
    boolean bool = billingClient.isReady();
    if (bool)
    {
      localObject = onReady;
      ((Function0)localObject).invoke();
    }
    return Unit.INSTANCE;
  }
}
