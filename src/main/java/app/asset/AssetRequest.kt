/*
 * Holds one asset request's fixed inputs, plus the listener, file and ready callback that are
 * filled in later.
 */
package app.asset

import java.io.File

class AssetRequest(
    val useCase: String,
    val assetUri: String,
    val tag: String?,
    val index: Int,
    val coords: FloatArray?
) {
    var listener: AssetListener? = null

    var file: File? = null

    var onReady: Runnable? = null

    companion object
}
