/*
 * Holds a photo's bitmap, image URI, user-generated flag and caption in mutable fields, filled by
 * copying them from a SharePhoto in setPhoto. A null photo leaves every field as it was.
 */
package app.share

import android.graphics.Bitmap
import android.net.Uri
import com.facebook.share.model.SharePhoto
import U0.m_2

class PhotoShareContentBuilder : m_2() {
    var bitmap: Bitmap? = null
    var imageUri: Uri? = null
    var userGenerated = false
    var caption: String? = null

    fun setPhoto(photo: SharePhoto?) {
        if (photo != null) {
            a.putAll(photo.a)
            bitmap = photo.b
            imageUri = photo.c
            userGenerated = photo.d
            caption = photo.e
        }
    }

    companion object
}
