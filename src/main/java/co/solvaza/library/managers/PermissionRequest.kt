/*
 * Pairs a list of permission strings with a callback taking a Boolean.
 */
package co.solvaza.library.managers

import androidx.annotation.Keep

@Keep
data class PermissionRequest(
    val permissionList: List<String>,
    val callback: (Boolean) -> Unit
)
