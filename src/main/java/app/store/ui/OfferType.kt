package app.store.ui

// Which special store offer is shown instead of the remote-config direct store
enum class OfferType { NONE, DS_D1, DS_OFFER }
