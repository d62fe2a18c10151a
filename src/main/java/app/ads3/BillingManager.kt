package app.ads3

// The app's billing manager is the library's BillingClientManager
typealias BillingManager = co.solvaza.library.managers.BillingClientManager
