package co.solvaza.library.managers

import androidx.annotation.Keep
import callbacks.BooleanCallback

@Keep
data class PermissionRequest(
    val permissionList: List<String>,
    val callback: BooleanCallback
)
