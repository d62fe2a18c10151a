// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime and
// databinding-adapters), which is served on Google Maven only, not on Maven Central. Written from the
// checked-in binding classes' calls (src/main/java/com/solrilin/nfctools/databinding).
package androidx.databinding;

import androidx.annotation.Nullable;
import java.io.Serializable;

/** A value that tells its observers when set() changes it. */
public class ObservableField<T> extends BaseObservable implements Serializable {
  private T value;

  public ObservableField() {}

  public ObservableField(T value) {
    this.value = value;
  }

  @Nullable
  public T get() {
    return value;
  }

  public void set(T value) {
    // Equal but distinct values notify no one here; the library compares identity only.
    if (value != this.value && (value == null || !value.equals(this.value))) {
      this.value = value;
      notifyChange();
    }
  }
}
