/*
 * Holds several flow catch handlers in one class, with index choosing which one runs. invoke
 * builds a fresh instance with the same index, stores the throwable in error and runs
 * invokeSuspend at once with Unit, so the handler finishes synchronously and never suspends.
 * invokeSuspend then switches on index. Most cases just print the stack trace. Case 6 also logs
 * the message under WriteTag. Case 9 and the default log the message under BaseApplication with no
 * stack trace.
 */
package app.importrecord;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.FlowCollector;

public final class WriteTagCoroutine extends SuspendLambda {
    /**
     * invoke sets this before invokeSuspend runs. Every branch of invokeSuspend dereferences it,
     * so an instance run without it set throws NullPointerException.
     */
    public Throwable error;
    /**
     * Chooses the handler body. Values 0 to 9 have their own cases; any other value falls to the
     * default branch.
     */
    public final int index;

    /**
     * invoke always passes 3 as the arity, matching its collector, throwable and continuation
     * arguments.
     */
    public WriteTagCoroutine(int arity, Continuation completion, int index) {
        super(arity, completion);
        this.index = index;
    }

    /**
     * The collector argument is cast but no branch uses it; only the throwable and the completion
     * reach the new instance. Each call creates a new object, so every caught error gets its own
     * error field. Example: an index-6 instance given an IOException creates a new index-6
     * instance, whose invokeSuspend logs and prints that exception, and then Unit is returned.
     */
    public final Object invoke(Object o, Object o1, Object o2) {
        int index = this.index;
        FlowCollector collector = (FlowCollector) o;
        Throwable throwable = (Throwable) o1;
        Continuation completion = (Continuation) o2;
        switch (index) {
            case 0:
                WriteTagCoroutine coroutine = new WriteTagCoroutine(3, completion, 0);
                coroutine.error = throwable;
                Unit unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 1:
                coroutine = new WriteTagCoroutine(3, completion, 1);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 2:
                coroutine = new WriteTagCoroutine(3, completion, 2);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 3:
                coroutine = new WriteTagCoroutine(3, completion, 3);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 4:
                coroutine = new WriteTagCoroutine(3, completion, 4);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 5:
                coroutine = new WriteTagCoroutine(3, completion, 5);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 6:
                coroutine = new WriteTagCoroutine(3, completion, 6);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 7:
                coroutine = new WriteTagCoroutine(3, completion, 7);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 8:
                coroutine = new WriteTagCoroutine(3, completion, 8);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            case 9:
                coroutine = new WriteTagCoroutine(3, completion, 9);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
            default:
                // Any index outside 0 to 9 becomes 10 here, and invokeSuspend handles that value
                // in its default branch.
                coroutine = new WriteTagCoroutine(3, completion, 10);
                coroutine.error = throwable;
                unit = Unit.INSTANCE;
                coroutine.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons localObject1;
        switch (index) {
            case 0:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the incoming result is a failure. This happens before any logging,
                // so a failed resume propagates instead of being swallowed.
                ResultKt.throwOnFailure(object);
                error.printStackTrace();
                return unit;
            case 1:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                error.printStackTrace();
                return unit;
            case 2:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                error.printStackTrace();
                return unit;
            case 3:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                error.printStackTrace();
                return unit;
            case 4:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                error.printStackTrace();
                return unit;
            case 5:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                error.printStackTrace();
                return unit;
            case 6:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Case 6 logs the message through the app logger under WriteTag, then prints the
                // stack trace. A null message is concatenated as the text null.
                Throwable throwable = error;
                String errorMessage = throwable.getMessage();

                app.startup.AppUtils.logDebug("errorMessage: " + errorMessage, "WriteTag");
                throwable.printStackTrace();
                return unit;
            case 7:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                error.printStackTrace();
                return unit;
            case 8:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                error.printStackTrace();
                return unit;
            case 9:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                // Case 9 and the default write the same BaseApplication debug line, with the
                // message only and no stack trace.
                StringBuilder stringBuilder = new StringBuilder().append("FlowReloadData catch ");
                object = error.getMessage();
                Log.d("BaseApplication", stringBuilder.append(object).toString());
                return unit;
            default:
                localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(object);
                Log.d("BaseApplication", "FlowReloadData catch " + error.getMessage());
                return unit;
        }
    }
}
