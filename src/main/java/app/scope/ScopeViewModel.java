/*
 * ViewModel that owns an optional Scope and, when cleared, closes it under its lock, logs the
 * close and then drops the reference.
 */
package app.scope;

import androidx.lifecycle.ViewModel;

import scope.Scope;
import scope.ScopeTask;

public final class ScopeViewModel extends ViewModel {
    public Scope scope;

    @Override
    public final void onCleared() {
        super.onCleared();
        final Scope current = this.scope;
        // Null or already-closed scopes are skipped, so a second clear does not close again.
        if (current != null && !current.closed) {
            current.container.logger.log("Closing scope " + this.scope);
            // Closing runs while holding the scope's own lock
            final ScopeTask closeTask = new ScopeTask(current, 0);
            synchronized (current) {
                closeTask.invoke();
            }
        }
        // Cleared even when nothing was closed.
        this.scope = null;
    }
}
