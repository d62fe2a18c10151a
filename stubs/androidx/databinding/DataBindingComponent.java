// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime and
// databinding-adapters), which is served on Google Maven only, not on Maven Central. Written from the
// checked-in binding classes' calls (src/main/java/com/solrilin/nfctools/databinding).
package androidx.databinding;

/**
 * The holder of instance binding adapters handed to bindings. The app's layouts use only static
 * adapters, so it has no members; bindings accept null.
 */
public interface DataBindingComponent {
}
