package app.tag;

import androidx.lifecycle.ViewModel;

import f3.Q_2;
import viewmodel.ResultViewModel;

public final class TagErrorHandler extends l3.j_2 implements s3.d {
    public Throwable error;
    public final int mode;
    public final ViewModel viewModel;

    public TagErrorHandler(ViewModel viewModel, j3.h_2 continuation, int number) {
        // The arity 3 matches the three arguments that invoke receives.
        super(3, continuation);
        this.mode = number;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object collector, Object throwable, Object continuation) {
        // Each call builds a fresh handler that keeps the mode and view model. The error is
        // therefore stored per call and is not shared between calls.
        int mode = this.mode;
        S4.j_2 flowCollector = (S4.j_2) collector;
        Throwable cause = (Throwable) throwable;
        j3.h_2 cont = (j3.h_2) continuation;
        switch (mode) {
            case 0: {
                TagErrorHandler handler = new TagErrorHandler((WriteViewModel) viewModel, cont, 0);
                handler.error = cause;
                Q_2 result = Q_2.a;
                handler.invokeSuspend(result);
                return result;
            }
            default: {
                TagErrorHandler handler = new TagErrorHandler((ResultViewModel) viewModel, cont, 1);
                handler.error = cause;
                Q_2 result = Q_2.a;
                handler.invokeSuspend(result);
                return result;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k3.a_2 suspended = k3.a_2.COROUTINE_SUSPENDED;
        Q_2 unit = Q_2.a;
        ViewModel viewModel = this.viewModel;
        // Mode 0 reports the failure by setting tagData to false. Any other mode clears
        // successLive to null. Both return without suspending.
        switch (this.mode) {
            case 0:
                com.facebook.appevents.o_2.T(result);
                error.printStackTrace();
                ((WriteViewModel) viewModel).tagData.setValue(Boolean.FALSE);
                return unit;
            default:
                com.facebook.appevents.o_2.T(result);
                error.printStackTrace();
                ((ResultViewModel) viewModel).successLive.setValue(null);
                return unit;
        }
    }
}
