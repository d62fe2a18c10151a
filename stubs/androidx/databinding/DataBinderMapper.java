// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime and
// databinding-adapters), which is served on Google Maven only, not on Maven Central. Written from the
// checked-in binding classes' calls (src/main/java/com/solrilin/nfctools/databinding).
package androidx.databinding;

import android.view.View;
import java.util.Collections;
import java.util.List;

/**
 * Knows the binding class of each data-binding layout of one module: builds a binding for an
 * inflated layout, and maps root tags to layout ids and BR ids to names.
 */
public abstract class DataBinderMapper {
  /** The binding of a layout whose root is view, or null when the layout is not this mapper's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId);

  /** As above, for a layout with several roots (a merge); null when not this mapper's. */
  public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId);

  /** The layout id of a root tag "layout/<name>_0", or 0 when unknown. */
  public abstract int getLayoutId(String tag);

  /** The name of a BR id, or null when unknown. */
  public abstract String convertBrIdToString(int id);

  /** The mappers of the modules this one depends on. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
