// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime and
// databinding-adapters), which is served on Google Maven only, not on Maven Central. Written from the
// checked-in binding classes' calls (src/main/java/com/solrilin/nfctools/databinding).
package androidx.databinding;

import android.util.Log;

/**
 * The app's merged mapper, which DataBindingUtil uses: the app module's mapper
 * com.solrilin.nfctools.DataBinderMapperImpl (src/main/java), plus its dependencies. The app's
 * mapper is loaded by name because it is compiled only once the staged source list holds it and
 * its binding classes; until then no data-binding layout can be bound and this says so in the log.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  static final String APP_MAPPER = "com.solrilin.nfctools.DataBinderMapperImpl";

  public DataBinderMapperImpl() {
    try {
      Class<?> appMapper = Class.forName(APP_MAPPER);
      addMapper((DataBinderMapper) appMapper.getDeclaredConstructor().newInstance());
    } catch (ClassNotFoundException notCompiled) {
      Log.w("DataBinding", APP_MAPPER + " is not in the build; no data-binding layout can be bound");
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Cannot create " + APP_MAPPER, e);
    }
  }
}
