/*
 * Extends DefaultValues, and each instance gets its own new Repository.
 */
package app.holder;

public final class ServiceHolder extends DefaultValues {
    public final Repository repository = new Repository();
}
