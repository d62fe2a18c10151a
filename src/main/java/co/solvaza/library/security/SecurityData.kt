/*
 * Gson-mapped record with a list of strings, an active flag, a process type string, and an
 * optional title and content.
 */
package co.solvaza.library.security

import com.google.errorprone.annotations.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SecurityData(
    @SerializedName("security")
    val security: List<String>,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("typeProcess")
    val typeProcess: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    val content: String?,
)
