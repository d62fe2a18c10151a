/*
 * Handles the web mode of ShareDialog for link and photo content. The first override reports
 * whether content can be shared this way. The second logs the share, creates an app call,
 * validates the content with the web validator, and returns the call filled with a "share"
 * parameter bundle. Photo content is rebuilt so that photos holding a bitmap are replaced by
 * copies pointing at an attachment URL before the "media" array is made.
 */
package app.share2

import app.share.PhotoBuilder
import app.share.PhotoShareContentBuilder
import com.facebook.a_2
import com.facebook.internal.b_2
import com.facebook.internal.s0_2
import com.facebook.internal.u_2
import com.facebook.internal.y0_2
import com.facebook.internal.z0_2
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import android.net.Uri
import android.os.Bundle
import facebook.parcel.ShareValidation
import java.util.Collections

/**
 * 以 Web 方式分享链接 (ShareLinkContent) 和照片 (SharePhotoContent)
 */
internal class WebShareDialog constructor(val shareDialog: ShareDialog) : u_2(shareDialog) {

    /**
     * isBestEffort is not read: link content is always accepted, photo content depends on a_2.c(),
     * and any other type returns false.
     */
    override fun a(content: ShareContent<*, *>, isBestEffort: Boolean): Boolean {
        return when {
            content is ShareLinkContent -> {
                true
            }
            content is SharePhotoContent -> {
                a_2.c()
            }
            else -> {
                false
            }
        }
    }

    /**
     * Sharing photos: bitmaps are stored as attachments and replaced by their URLs
     */
    private fun createWebAppCallForSharePhotos(content: SharePhotoContent, appCall: b_2): b_2 {
        val contentBuilder = PhotoShareContentBuilder().apply {
            contentUrl = content.a
            vararg = content.b?.let { Collections.unmodifiableList(it) }
            extraA = content.c
            extraB = content.d
            extraC = content.e
            hashtag = content.f
            addPhotos(content.g)
        }

        val photoURLs = mutableListOf<SharePhoto>()
        val attachments = mutableListOf<y0_2>()
        // Photos with a bitmap get a copy whose imageUrl comes from the attachment and whose
        // bitmap is cleared, while the others pass unchanged and the order is kept. Three photos
        // with a bitmap only on the second give one attachment and three entries.
        for (photo in content.g) {
            var photoCopy = photo
            val photoBitmap = photo.b
            if (photoBitmap != null) {
                val attachment = z0_2.l(appCall.b, photoBitmap)
                photoCopy = PhotoBuilder().apply {
                    copyFrom(photo)
                    imageUrl = Uri.parse(attachment.d)
                    bitmap = null
                }.build()
                attachments.add(attachment)
            }
            photoURLs.add(photoCopy)
        }
        // addPhotos above already added the original photos, so without this clear every photo
        // would appear twice.
        contentBuilder.photos.clear()
        contentBuilder.addPhotos(photoURLs)
        z0_2.a(attachments)
        s0_2.t(
            appCall,
            "share",
            getLegacyParameters(contentBuilder.build())
        )
        return appCall
    }

    private fun createWebAppCallForShareLink(content: ShareLinkContent, appCall: b_2): b_2 {
        val bundle = Bundle().apply {
            // hashtag and quote are passed even when null, while href is set only when content.a
            // is present.
            z0_2.L(this, "hashtag", content.f?.a)
            // 需要使用到链接
            content.a?.toString()?.let { z0_2.L(this, "href", it) }
            z0_2.L(this, "quote", content.g)
        }
        s0_2.t(
            appCall,
            "share",
            bundle
        )
        return appCall
    }

    /**
     * 使用 FB Share Dialog API
     */
    override fun b(content: ShareContent<*, *>): b_2? {
        ShareDialog.logShare(shareDialog, shareDialog.activityContext(), content, ShareMode.WEB)
        val appCall = shareDialog.createAppCall()
        // Validation comes after logging and app call creation but before any parameter bundle is
        // built.
        ShareValidation.validate(content, ShareValidation.webValidator)
        // Content other than link or photo yields null even though an app call was already created
        // above.
        return when (content) {
            is ShareLinkContent -> {
                createWebAppCallForShareLink(content, appCall)
            }
            is SharePhotoContent -> {
                createWebAppCallForSharePhotos(content, appCall)
            }
            else -> null
        }
    }

    companion object {
        private fun getLegacyParameters(content: SharePhotoContent): Bundle {
            val params = Bundle()
            z0_2.L(params, "hashtag", content.f?.a)
            // A null photo list gives an empty array; each entry is the string form of a photo's
            // c, so a null c becomes the text "null".
            val mediaUrls = (content.g ?: emptyList()).map {
                "${it.c}"
            }

            params.putStringArray("media", mediaUrls.toTypedArray())
            return params
        }
    }
}
