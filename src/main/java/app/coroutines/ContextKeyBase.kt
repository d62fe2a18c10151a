/*
 * Keys a lookup under ContinuationInterceptor that yields the found element only when
 * ElementKeyFilter.asDispatcher finds it is a CoroutineDispatcher.
 */
package app.coroutines

import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

@OptIn(ExperimentalStdlibApi::class)
@Suppress("UNCHECKED_CAST")
internal class ContextKeyBase : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(
    ContinuationInterceptor,
    ElementKeyFilter.asDispatcher as (CoroutineContext.Element) -> CoroutineDispatcher?
)
