// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime and
// databinding-adapters), which is served on Google Maven only, not on Maven Central. Written from the
// checked-in binding classes' calls (src/main/java/com/solrilin/nfctools/databinding).
package androidx.databinding;

import androidx.annotation.NonNull;
import java.util.concurrent.CopyOnWriteArrayList;

/** An Observable that keeps its callbacks and tells them of changes. */
public class BaseObservable implements Observable {
  private final CopyOnWriteArrayList<OnPropertyChangedCallback> callbacks = new CopyOnWriteArrayList<>();

  @Override
  public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
    callbacks.addIfAbsent(callback);
  }

  @Override
  public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
    callbacks.remove(callback);
  }

  /** Every property changed (property id 0, BR._all). */
  public void notifyChange() {
    notifyPropertyChanged(0);
  }

  /** The property with this BR id changed. */
  public void notifyPropertyChanged(int fieldId) {
    for (OnPropertyChangedCallback callback : callbacks) {
      callback.onPropertyChanged(this, fieldId);
    }
  }
}
