// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime and
// databinding-adapters), which is served on Google Maven only, not on Maven Central. Written from the
// checked-in binding classes' calls (src/main/java/com/solrilin/nfctools/databinding).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inflates data-binding layouts and finds or builds their bindings, through the app's merged
 * mapper (androidx.databinding.DataBinderMapperImpl).
 */
public class DataBindingUtil {
  private static DataBinderMapper mapper;
  @Nullable private static DataBindingComponent defaultComponent;

  private DataBindingUtil() {}

  private static synchronized DataBinderMapper mapper() {
    // Built on first use here; the library creates its mapper when the class loads.
    if (mapper == null) {
      mapper = new DataBinderMapperImpl();
    }
    return mapper;
  }

  /** The component bindings get when none is given (null unless set). */
  @Nullable
  public static DataBindingComponent getDefaultComponent() {
    return defaultComponent;
  }

  public static void setDefaultComponent(@Nullable DataBindingComponent component) {
    defaultComponent = component;
  }

  @NonNull
  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, defaultComponent);
  }

  /**
   * Inflates layoutId (into parent when attachToParent) and returns the binding of what was
   * inflated. Throws when the layout is not a data-binding layout.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
    boolean attach = parent != null && attachToParent;
    int before = attach ? parent.getChildCount() : 0;
    View view = inflater.inflate(layoutId, parent, attachToParent);
    ViewDataBinding binding;
    if (!attach) {
      binding = bind(component, view, layoutId);
    } else {
      int added = parent.getChildCount() - before;
      if (added == 1) {
        binding = bind(component, parent.getChildAt(before), layoutId);
      } else {
        View[] roots = new View[added];
        for (int i = 0; i < added; i++) {
          roots[i] = parent.getChildAt(before + i);
        }
        binding = bind(component, roots, layoutId);
      }
    }
    return (T) binding;
  }

  /** The binding of an inflated data-binding layout whose root is root (built on first call). */
  @Nullable
  public static <T extends ViewDataBinding> T bind(@NonNull View root) {
    return bind(root, defaultComponent);
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public static <T extends ViewDataBinding> T bind(@NonNull View root,
      @Nullable DataBindingComponent component) {
    ViewDataBinding existing = ViewDataBinding.getBinding(root);
    if (existing != null) {
      return (T) existing;
    }
    Object tag = root.getTag();
    if (!(tag instanceof String)) {
      throw new IllegalArgumentException("View is not a binding layout");
    }
    int layoutId = mapper().getLayoutId((String) tag);
    if (layoutId == 0) {
      throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
    return (T) mapper().getDataBinder(component, root, layoutId);
  }

  /** The binding already made for root, or null. */
  @Nullable
  public static <T extends ViewDataBinding> T getBinding(@NonNull View root) {
    @SuppressWarnings("unchecked")
    T binding = (T) ViewDataBinding.getBinding(root);
    return binding;
  }

  static ViewDataBinding bind(DataBindingComponent component, View root, int layoutId) {
    // The library hands this straight to the mapper and can return null. This stub first returns a
    // binding already stored on root, and throws when the mapper has no binding for the layout.
    ViewDataBinding existing = ViewDataBinding.getBinding(root);
    if (existing != null) {
      return existing;
    }
    ViewDataBinding binding = mapper().getDataBinder(component, root, layoutId);
    if (binding == null) {
      throw new IllegalArgumentException("No data binding for layout "
          + describe(root, layoutId) + "; is it a data-binding layout the app's mapper knows?");
    }
    return binding;
  }

  static ViewDataBinding bind(DataBindingComponent component, View[] roots, int layoutId) {
    // Throws on null as the single-root bind does, where the library returns the mapper's null.
    ViewDataBinding binding = mapper().getDataBinder(component, roots, layoutId);
    if (binding == null) {
      throw new IllegalArgumentException("No data binding for the multi-root layout "
          + describe(roots.length > 0 ? roots[0] : null, layoutId));
    }
    return binding;
  }

  private static String describe(View view, int layoutId) {
    if (view != null) {
      try {
        return view.getResources().getResourceName(layoutId);
      } catch (RuntimeException notFound) {
        // fall through to the number
      }
    }
    return "0x" + Integer.toHexString(layoutId);
  }
}
