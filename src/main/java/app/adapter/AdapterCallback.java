package app.adapter;

/**
 * Callback type of the app's adapters. DefaultAdapterCallback implements it and declares nothing,
 * so it has no abstract members.
 */
public interface AdapterCallback {
}
