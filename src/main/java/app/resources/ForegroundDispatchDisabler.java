/*
 * Turns off NFC foreground dispatch for a MainActivity from inside a coroutine. invoke builds a
 * fresh copy through create, then invokeSuspend runs one step that does not suspend and reads the
 * activity's nfcAdapter when it runs.
 */
package app.resources;

import android.nfc.NfcAdapter;

import kotlin.ResultKt;
import com.solrilin.nfctools.MainActivity;

import app.startup.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

// Coroutine block that stops routing NFC intents to the main activity.
public final class ForegroundDispatchDisabler extends SuspendLambda {
   public final MainActivity activity;

   public ForegroundDispatchDisabler(MainActivity activity, Continuation completion) {
      // Arity 2 matches invoke's two arguments, the scope and the continuation.
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ForegroundDispatchDisabler(this.activity, completion);
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ForegroundDispatchDisabler) this.create((CoroutineScope) scope, (Continuation) completion))
         .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed result passed in, before the adapter is touched.
      ResultKt.throwOnFailure(result);

      try {
         MainActivity mainActivity = this.activity;
         NfcAdapter adapter = mainActivity.nfcAdapter;
         // With no adapter there is nothing to disable, and the block returns Unit.
         if (adapter != null) {
            adapter.disableForegroundDispatch(mainActivity);
         }
      } catch (Exception exception) {
         AppUtils.logException(exception);
      }

      return Unit.INSTANCE;
   }
}
