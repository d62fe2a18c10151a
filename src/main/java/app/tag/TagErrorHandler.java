/*
 * Suspend lambda used as a flow error handler: invoke receives the collector, the thrown error and
 * a continuation, and invokeSuspend reports the failure to one of two view models. Mode 0 expects
 * an app.tag.WriteViewModel and sets its tagData to false. Any other mode expects an
 * app.writetag.WriteViewModel and sets its successLive to null. Both paths print the error's stack
 * trace first.
 */
package app.tag;

import androidx.lifecycle.ViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class TagErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final int mode;
    public final ViewModel viewModel;

    public TagErrorHandler(ViewModel viewModel, Continuation<Object> continuation, int number) {
        super(3, continuation);
        this.mode = number;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        int mode = this.mode;
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable cause = (Throwable) throwable;
        Continuation<Object> cont = (Continuation<Object>) continuation;
        switch (mode) {
            case 0: {
                TagErrorHandler handler = new TagErrorHandler((WriteViewModel) viewModel, cont, 0);
                handler.error = cause;
                Unit result = Unit.INSTANCE;
                handler.invokeSuspend(result);
                return result;
            }
            default: {
                TagErrorHandler handler = new TagErrorHandler((app.writetag.WriteViewModel) viewModel, cont, 1);
                handler.error = cause;
                Unit result = Unit.INSTANCE;
                handler.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        ViewModel viewModel = this.viewModel;
        switch (this.mode) {
            case 0:
                // throwOnFailure only throws for a failed Result, so the Unit passed in from
                // invoke goes straight through.
                ResultKt.throwOnFailure(result);
                error.printStackTrace();
                ((WriteViewModel) viewModel).tagData.setValue(Boolean.FALSE);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                error.printStackTrace();
                ((app.writetag.WriteViewModel) viewModel).successLive.setValue(null);
                return unit;
        }
    }
}
