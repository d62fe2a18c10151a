package app.ads3

/**
 * Hands out a number to each loading view holder (LoadingViewModel reads it as its count) and
 * takes it back when the holder unregisters. Numbers start at 1 and are never reused.
 */
object LoadingViewManager {

    private var lastNumber = 0

    private val liveNumbers = mutableSetOf<Int>()

    @Synchronized
    fun createLoadingView(): Any {
        lastNumber += 1
        liveNumbers.add(lastNumber)
        return lastNumber
    }

    @Synchronized
    fun unregister(counter: ValueCounter) {
        liveNumbers.remove(counter.getCount())
    }
}
