/*
 * Coroutine predicate that decides whether a failed billing operation should be retried. It
 * answers true only when the error is an IoRethrowException and the given numeric value is below
 * the manager's fail threshold. invoke takes four arguments, ignores the first, reads the
 * Throwable and a Number from the next two, and builds a new instance carrying them before
 * evaluating it once. The label picks one of two branches that compute the same result.
 */
package app.ads3;

import app.analytics.IoRethrowException;
import co.solvaza.library.managers.BillingClientManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TimeoutRetryCondition
  extends SuspendLambda
{
  /**
   * Selects the branch in both invoke and invokeSuspend: 0 selects the first, any other value the
   * second.
   */
  public final int label;
  public final BillingClientManager config;
  /**
   * Set on the fresh instance by invoke right before invokeSuspend reads it.
   */
  public Throwable error;
  public long elapsedTime;
  
  public TimeoutRetryCondition(BillingClientManager paramBillingManager, Continuation paramContinuation, int paramInt)
  {
    // Arity 4 matches the four arguments that invoke accepts.
    super(4, paramContinuation);
    label = paramInt;
    config = paramBillingManager;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2, Object paramObject3, Object paramObject4)
  {
    int i = label;
    Throwable localThrowable = (Throwable)paramObject2;
    Number localNumber = (Number)paramObject3;
    switch (i)
    {
    case 0: 
      {
        // The Number is narrowed to long before it is stored.
        long l = localNumber.longValue();
        Continuation localContinuation = (Continuation)paramObject4;
        TimeoutRetryCondition localCondition = new TimeoutRetryCondition(config, localContinuation, 0);
        localCondition.error = localThrowable;
        localCondition.elapsedTime = l;
        return localCondition.invokeSuspend(Unit.INSTANCE);
      }
    default: 
      {
        long l = localNumber.longValue();
        Continuation localContinuation = (Continuation)paramObject4;
        TimeoutRetryCondition localCondition = new TimeoutRetryCondition(config, localContinuation, 1);
        localCondition.error = localThrowable;
        localCondition.elapsedTime = l;
        return localCondition.invokeSuspend(Unit.INSTANCE);
      }
    }
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    BillingClientManager localBillingManager = config;
    switch (label)
    {
    case 0: 
      {
        Object localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(paramObject);
        Throwable localThrowable = error;
        long l = elapsedTime;
        // With a threshold of 3, an IoRethrowException at 2 gives true and at 3 gives false; any
        // other error type gives false whatever the value.
        return localThrowable instanceof IoRethrowException && l < localBillingManager.getFailThreshold() ? Boolean.TRUE : Boolean.FALSE;
      }
    default: 
      {
        Object localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(paramObject);
        Throwable localThrowable = error;
        long l = elapsedTime;
        // Produces the same answer as the first branch.
        return Boolean.valueOf(localThrowable instanceof IoRethrowException && l < localBillingManager.getFailThreshold());
      }
    }
  }
}
