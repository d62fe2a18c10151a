/*
 * Holds factory lambdas typed () -> Any. Some build a LoadingView, some a LoadingViewNoBinding,
 * and the rest return LoadingViewManager.createLoadingView. Each lambda runs again on every call,
 * so any caching is up to the caller, as lazy does in LoadingViewModel.
 */
package app.base

import app.ads3.LoadingViewManager
import co.solvaza.library.views.customs.LoadingView
import co.solvaza.library.views.customs.LoadingViewNoBinding

object LoadingViewProvider {
    val loadingViewFactory0: () -> Any = {
        LoadingView()
    }
    val loadingFactory1: () -> Any = {
        LoadingViewManager.createLoadingView()
    }
    val loadingViewNoBindingFactory2: () -> Any = {
        LoadingViewNoBinding()
    }
    val loadingFactory3: () -> Any = {
        LoadingViewManager.createLoadingView()
    }
    val loadingViewFactory4: () -> Any = {
        LoadingView()
    }
    val loadingFactory5: () -> Any = {
        LoadingViewManager.createLoadingView()
    }
    val noBindingFactory6: () -> Any = {
        LoadingViewNoBinding()
    }
    val loadingFactory7: () -> Any = {
        LoadingViewManager.createLoadingView()
    }
    val loadingViewFactory8: () -> Any = {
        LoadingView()
    }
    val loadingFactory9: () -> Any = {
        LoadingViewManager.createLoadingView()
    }
    val noBindingFactory10: () -> Any = {
        LoadingViewNoBinding()
    }
    val loadingFactory11: () -> Any = {
        LoadingViewManager.createLoadingView()
    }
    val loadingFactory12: () -> Any = {
        LoadingViewManager.createLoadingView()
    }
    /**
     * Used through lazy by LoadingViewModel, whose getCount casts this result to Number.
     */
    val loadingFactory13: () -> Any = {
        LoadingViewManager.createLoadingView()
    }
}
