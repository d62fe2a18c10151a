/*
 * Coroutine body that sends one EventData to Firebase Analytics and, when a Facebook initializer
 * is present, to the Facebook app events logger. Both sends are skipped while the StoreStatus
 * enabled flag is false. Each event parameter is logged and copied into a Bundle under its own
 * key, with one Bundle per destination, and the event type becomes the event name.
 */
package app.ads3;

import android.os.Bundle;

import java.util.Map;

import app.integration.ExecutorHolder;
import app.startup.AppUtils;
import com.facebook.appevents.AppEventsInitializer;
import com.facebook.appevents.AppEventsLoggerImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FirebaseAndFacebookEventLogger
  extends SuspendLambda
  implements Function2
{
  public final StoreStatus analytics;
  public final EventData eventData;
  
  public FirebaseAndFacebookEventLogger(StoreStatus paramStoreStatus, EventData paramEventData, Continuation paramContinuation)
  {
    super(2, paramContinuation);
    analytics = paramStoreStatus;
    eventData = paramEventData;
  }
  
  public final Continuation create(Object paramObject, Continuation paramContinuation)
  {
    paramObject = analytics;
    EventData localEventData = eventData;
    paramContinuation = new FirebaseAndFacebookEventLogger((StoreStatus)paramObject, localEventData, paramContinuation);
    return paramContinuation;
  }
  
  public final Object invoke(Object paramObject1, Object paramObject2)
  {
    paramObject1 = create(paramObject1, (Continuation)paramObject2);
    paramObject1 = (FirebaseAndFacebookEventLogger)paramObject1;
    paramObject2 = Unit.INSTANCE;
    ((FirebaseAndFacebookEventLogger)paramObject1).invokeSuspend(paramObject2);
    return paramObject2;
  }
  
  public final Object invokeSuspend(Object paramObject)
  {
    Object localObject1 = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(paramObject);
    StoreStatus localAnalytics = analytics;
    // A single flag gates both destinations, so turning it off silences Firebase and Facebook
    // together.
    if (localAnalytics.enabled)
    {
      Bundle localBundle = new Bundle();
      EventData localEventData = eventData;
      // Keys and values are cast to String, so the parameter map must hold only strings for this
      // loop to work.
      for (Map.Entry localEntry : localEventData.getEventParam().entrySet())
      {
        // Logs one line per parameter, in the form "firebase <type> - <key> - <value>".
        AppUtils.log2("firebase " + localEventData.getEventType() + " - " + (String)localEntry.getKey() + " - "
            + (String)localEntry.getValue());
        localBundle.putString((String)localEntry.getKey(), (String)localEntry.getValue());
      }
      String str1 = localEventData.getEventType();
      localAnalytics.firebaseAnalytics.logEvent(str1, localBundle);
      AppEventsInitializer localInitializer = localAnalytics.facebookInitializer;
      // Facebook logging is optional; with no initializer the event still goes to Firebase.
      if (localInitializer != null)
      {
        // A separate Bundle is filled with the same entries rather than reusing the Firebase one.
        Bundle localFacebookBundle = new Bundle();
        for (Map.Entry localEntry : localEventData.getEventParam().entrySet())
        {
          AppUtils.log2("facebook " + localEventData.getEventType() + " - " + (String)localEntry.getKey() + " - "
              + (String)localEntry.getValue());
          localFacebookBundle.putString((String)localEntry.getKey(), (String)localEntry.getValue());
        }
        String str2 = localEventData.getEventType();
        AppEventsLoggerImpl localLogger = localInitializer.logger;
        // Passes null as the second argument and false as the flag, and hands the logger the
        // shared executor from ExecutorHolder.
        localLogger.logEvent(str2, null, localFacebookBundle, false, ExecutorHolder.getExecutor());
      }
    }
    return Unit.INSTANCE;
  }
}
