package app.ads3

// The store updaters work on the presenter's fields
typealias StoreState = co.solvaza.library.views.directStore.DirectStorePresenter
