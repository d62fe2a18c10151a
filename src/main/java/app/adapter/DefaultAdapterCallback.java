/*
 * Final AdapterCallback implementation that declares no members of its own.
 */
package app.adapter;

public final class DefaultAdapterCallback implements AdapterCallback {
}
