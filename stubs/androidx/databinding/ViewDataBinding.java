// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime and
// databinding-adapters), which is served on Google Maven only, not on Maven Central. Written from the
// checked-in binding classes' calls (src/main/java/com/solrilin/nfctools/databinding).
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;
import java.lang.ref.WeakReference;

/**
 * The base of every data binding: holds the inflated root, finds the bound views
 * ({@link #mapBindings}), watches the observables a binding registers
 * ({@link #updateRegistration}), and runs the subclass's executeBindings on the main thread after
 * a change ({@link #requestRebind}), not before its lifecycle owner (if any) has started.
 */
public abstract class ViewDataBinding extends BaseObservable implements ViewBinding {
  /**
   * The view tag key under which a root keeps its binding. View.setTag(int, Object) wants an
   * application resource id; resource type 0xff is never assigned, so this key cannot clash with
   * an id of the app or of a library.
   */
  static final int BINDING_TAG_KEY = 0x7fff0db1;

  private static final String BINDING_TAG_PREFIX = "binding_";
  private static final String LAYOUT_TAG_PREFIX = "layout";

  protected final DataBindingComponent mBindingComponent;
  private final View root;
  private final FieldListener[] fieldListeners;
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Runnable rebind = new Runnable() {
    @Override
    public void run() {
      synchronized (ViewDataBinding.this) {
        rebindPosted = false;
      }
      // Runs even while the root is detached. The library's rebind instead waits until the root is
      // attached to a window, and does not check the owner at this point.
      if (isOwnerStarted()) {
        executePendingBindings();
      }
    }
  };
  private boolean rebindPosted;
  private boolean executing;
  @Nullable private LifecycleOwner lifecycleOwner;
  @Nullable private OwnerStartObserver ownerObserver;

  protected ViewDataBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
    if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The binding component must be a DataBindingComponent, not "
          + bindingComponent.getClass().getName());
    }
    this.mBindingComponent = (DataBindingComponent) bindingComponent;
    this.root = root;
    this.fieldListeners = new FieldListener[localFieldCount];
  }

  // ---- what a generated binding supplies ----

  /** Marks every binding dirty and asks for a rebind. */
  public abstract void invalidateAll();

  /** Whether a change is waiting for executeBindings. */
  public abstract boolean hasPendingBindings();

  /** Sets the layout variable with this BR id; false when the layout has no such variable. */
  public abstract boolean setVariable(int variableId, @Nullable Object value);

  /** A registered observable (local field localFieldId) changed; true when that needs a rebind. */
  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  /** Writes the current values of the expressions into the views. */
  protected abstract void executeBindings();

  // ---- running the bindings ----

  @NonNull
  @Override
  public View getRoot() {
    return root;
  }

  /** Runs the pending bindings now, on the calling (main) thread. */
  public void executePendingBindings() {
    // No OnRebindCallback listeners can observe or halt this pass, unlike in the library.
    if (executing) {
      // A binding changed a value it reads: run again once this pass is done.
      requestRebind();
      return;
    }
    if (!hasPendingBindings()) {
      return;
    }
    executing = true;
    try {
      executeBindings();
    } finally {
      executing = false;
    }
  }

  /**
   * Asks for executeBindings to run on the main thread. Requests are merged until it runs. With a
   * lifecycle owner that has not started, nothing runs until it does.
   */
  protected void requestRebind() {
    // A binding included in another handles its own rebind here; the library passes the request up
    // to the binding that includes it.
    if (!isOwnerStarted()) {
      return; // OwnerStartObserver runs the pending bindings on ON_START.
    }
    synchronized (this) {
      if (rebindPosted) {
        return;
      }
      rebindPosted = true;
    }
    // Posted to the main Handler; the library uses a Choreographer frame callback on API 16 and
    // up, so its bindings run at the next frame.
    mainHandler.post(rebind);
  }

  /**
   * Makes the binding follow owner's lifecycle: changes made while it is stopped are applied when
   * it starts again.
   */
  @MainThread
  public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
    if (owner == lifecycleOwner) {
      return;
    }
    if (lifecycleOwner != null && ownerObserver != null) {
      lifecycleOwner.getLifecycle().removeObserver(ownerObserver);
    }
    lifecycleOwner = owner;
    // Only Observable fields are watched in this stub, so the owner goes to no field listener; the
    // library also hands it to its LiveData listeners.
    if (owner != null) {
      if (ownerObserver == null) {
        ownerObserver = new OwnerStartObserver(this);
      }
      owner.getLifecycle().addObserver(ownerObserver);
    }
  }

  @Nullable
  public LifecycleOwner getLifecycleOwner() {
    return lifecycleOwner;
  }

  private boolean isOwnerStarted() {
    return lifecycleOwner == null
        || lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
  }

  // ---- observables ----

  /**
   * Watches observable as local field localFieldId, in place of whatever that field watched
   * before (null stops watching). Returns whether the registration changed.
   */
  protected boolean updateRegistration(int localFieldId, @Nullable Observable observable) {
    FieldListener current = fieldListeners[localFieldId];
    if (current != null) {
      if (current.target == observable) {
        return false;
      }
      current.detach();
      fieldListeners[localFieldId] = null;
    }
    if (observable == null) {
      return current != null;
    }
    FieldListener listener = new FieldListener(this, localFieldId, observable);
    fieldListeners[localFieldId] = listener;
    observable.addOnPropertyChangedCallback(listener);
    return true;
  }

  private void onObservableChanged(FieldListener listener, Object sender, int fieldId) {
    if (fieldListeners[listener.localFieldId] != listener) {
      return;
    }
    if (onFieldChange(listener.localFieldId, sender, fieldId)) {
      requestRebind();
    }
  }

  // ---- the root and its views ----

  /** Stores this binding on its root, where DataBindingUtil.getBinding finds it. */
  protected void setRootTag(View view) {
    view.setTag(BINDING_TAG_KEY, this);
  }

  /** Stores this binding on each root of a multi-root layout. */
  protected void setRootTag(View[] views) {
    for (View view : views) {
      view.setTag(BINDING_TAG_KEY, this);
    }
  }

  @Nullable
  static ViewDataBinding getBinding(@Nullable View view) {
    if (view == null) {
      return null;
    }
    Object tag = view.getTag(BINDING_TAG_KEY);
    return tag instanceof ViewDataBinding ? (ViewDataBinding) tag : null;
  }

  /**
   * Finds the views of a layout: slot N holds the view tagged "binding_N", slot of the root's tag
   * "layout/<name>_N" holds the root, and viewsWithIds gives the slot of each view found by id.
   * A child whose root tag names a layout that includes lists for its parent's slot is bound with
   * that layout's binding, which takes the listed slot. Views already bound are not entered.
   */
  @NonNull
  protected static Object[] mapBindings(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    mapView(bindingComponent, root, bindings, includes, viewsWithIds, true);
    return bindings;
  }

  private static void mapView(DataBindingComponent component, View view, Object[] bindings,
      IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
    if (getBinding(view) != null) {
      return;
    }
    Object tag = view.getTag();
    String tagText = tag instanceof String ? (String) tag : null;
    int index = -1;
    if (isRoot && tagText != null && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
      index = trailingNumber(tagText);
    } else if (tagText != null && tagText.startsWith(BINDING_TAG_PREFIX)) {
      index = parseNumber(tagText, BINDING_TAG_PREFIX.length());
    }
    if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
      index = viewsWithIds.get(view.getId(), -1);
    }
    if (index >= 0 && index < bindings.length && bindings[index] == null) {
      bindings[index] = view;
    }
    if (!(view instanceof ViewGroup)) {
      return;
    }
    ViewGroup group = (ViewGroup) view;
    for (int i = 0; i < group.getChildCount(); i++) {
      View child = group.getChildAt(i);
      // Includes are also looked for under views found by id, where the library uses only views
      // indexed by a tag. The library also matches only root tags ending in _0 and gathers the
      // several roots of a merge include into one binding; this stub binds each matching child
      // alone.
      if (index >= 0 && includes != null && bindInclude(component, child, index, bindings, includes)) {
        continue;
      }
      mapView(component, child, bindings, includes, viewsWithIds, false);
    }
  }

  private static boolean bindInclude(DataBindingComponent component, View child, int parentIndex,
      Object[] bindings, IncludedLayouts includes) {
    Object tag = child.getTag();
    if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX + "/")
        || parentIndex >= includes.layouts.length || includes.layouts[parentIndex] == null) {
      return false;
    }
    String tagText = (String) tag;
    String layoutName = tagText.substring(LAYOUT_TAG_PREFIX.length() + 1, tagText.lastIndexOf('_'));
    String[] names = includes.layouts[parentIndex];
    for (int k = 0; k < names.length; k++) {
      if (layoutName.equals(names[k])) {
        int slot = includes.indexes[parentIndex][k];
        if (bindings[slot] == null) {
          bindings[slot] = DataBindingUtil.bind(component, child, includes.layoutIds[parentIndex][k]);
        }
        return true;
      }
    }
    return false;
  }

  private static int trailingNumber(String tag) {
    int underscore = tag.lastIndexOf('_');
    return underscore < 0 ? -1 : parseNumber(tag, underscore + 1);
  }

  private static int parseNumber(String text, int start) {
    if (start >= text.length()) {
      return -1;
    }
    int value = 0;
    for (int i = start; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c < '0' || c > '9') {
        return -1;
      }
      value = value * 10 + (c - '0');
    }
    return value;
  }

  // ---- inflating and binding ----

  /** Inflates layoutId and returns its binding (see DataBindingUtil.inflate). */
  @SuppressWarnings("unchecked")
  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (T) DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
        checkComponent(bindingComponent));
  }

  /** The binding of an inflated layoutId whose root is view. */
  protected static ViewDataBinding bind(@Nullable Object bindingComponent, @NonNull View view, int layoutId) {
    return DataBindingUtil.bind(checkComponent(bindingComponent), view, layoutId);
  }

  private static DataBindingComponent checkComponent(Object bindingComponent) {
    if (bindingComponent != null && !(bindingComponent instanceof DataBindingComponent)) {
      throw new IllegalArgumentException("The binding component must be a DataBindingComponent, not "
          + bindingComponent.getClass().getName());
    }
    return (DataBindingComponent) bindingComponent;
  }

  /**
   * The layouts included by each slot of a layout: for slot i, the names of the included layouts,
   * the slots their bindings take, and their layout ids.
   */
  protected static class IncludedLayouts {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public IncludedLayouts(int bindingCount) {
      layouts = new String[bindingCount][];
      indexes = new int[bindingCount][];
      layoutIds = new int[bindingCount][];
    }

    public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
      this.layouts[index] = layouts;
      this.indexes[index] = indexes;
      this.layoutIds[index] = layoutIds;
    }
  }

  /** Forwards an observable's changes to the binding while both live; the binding is held weakly. */
  private static final class FieldListener extends Observable.OnPropertyChangedCallback {
    final int localFieldId;
    final Observable target;
    private final WeakReference<ViewDataBinding> binding;

    FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
      this.binding = new WeakReference<>(binding);
      this.localFieldId = localFieldId;
      this.target = target;
    }

    void detach() {
      target.removeOnPropertyChangedCallback(this);
    }

    @Override
    public void onPropertyChanged(Observable sender, int propertyId) {
      ViewDataBinding b = binding.get();
      if (b == null) {
        detach();
        return;
      }
      b.onObservableChanged(this, sender, propertyId);
    }
  }

  /** Runs the bindings that waited while the lifecycle owner was stopped, when it starts. */
  private static final class OwnerStartObserver implements LifecycleEventObserver {
    private final WeakReference<ViewDataBinding> binding;

    OwnerStartObserver(ViewDataBinding binding) {
      this.binding = new WeakReference<>(binding);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
      ViewDataBinding b = binding.get();
      // Removes itself once the binding has been collected; the library's listener only skips the
      // call.
      if (b == null) {
        source.getLifecycle().removeObserver(this);
        return;
      }
      if (event == Lifecycle.Event.ON_START) {
        b.executePendingBindings();
      }
    }
  }
}
