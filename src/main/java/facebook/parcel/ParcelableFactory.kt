/*
 * Implements Parcelable.Creator once for many parcelable classes, using the integer code passed in
 * at construction. createFromParcel rebuilds an object of that code's class from a Parcel.
 * newArray allocates a null-filled array of the same class, so the two methods must keep the same
 * code-to-class mapping. Codes 0 to 23 each name one class. Any other code, including a negative
 * one, falls through to WrappedParcelable.
 */
package facebook.parcel

import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver

import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.facebook.share.internal.ShareFeedContent
import com.facebook.share.model.CameraEffectArguments
import com.facebook.share.model.CameraEffectTextures
import com.facebook.share.model.ShareCameraEffectContent
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.ShareMediaContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.model.ShareStoryContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent

// One shared creator; [type] selects which parcelable class it reads and allocates.
class ParcelableFactory(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch reads from the parcel's current position through the selected class's own parcel
     * constructor or conversion, so the data must have been written in that class's layout. For
     * example, a factory built with 4 turns the parcel into a ShareHashtag.
     */
    override fun createFromParcel(parcel: Parcel): Any? {
        return when (type) {
            0 -> ShareFeedContent(parcel)
            1 -> CameraEffectArguments(parcel)
            2 -> CameraEffectTextures(parcel)
            3 -> ShareCameraEffectContent(parcel)
            4 -> ShareHashtag(parcel)
            5 -> ShareLinkContent(parcel)
            6 -> ShareMediaContent(parcel)
            7 -> SharePhoto(parcel)
            8 -> SharePhotoContent(parcel)
            9 -> ShareStoryContent(parcel)
            10 -> ShareVideo(parcel)
            11 -> ShareVideoContent(parcel)
            12 -> MediaItem(parcel)
            // This branch reads a platform MediaDescription through its CREATOR first and then
            // converts it to the compat form, so the parcel must hold the platform layout.
            13 -> MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(parcel))
            14 -> MediaMetadataCompat(parcel)
            // Reads an int and then a float, in that order, and passes them as the constructor's
            // two arguments, so they must have been written in the same order.
            15 -> RatingCompat(parcel.readInt(), parcel.readFloat())
            16 -> ResultReceiver(parcel)
            17 -> AccessToken(parcel)
            18 -> AuthenticationToken(parcel)
            19 -> AuthenticationTokenClaims(parcel)
            20 -> AuthenticationTokenHeader(parcel)
            21 -> FacebookRequestError(parcel)
            22 -> GraphRequest.ParcelableResourceWithMimeType<Parcelable>(parcel)
            23 -> Profile(parcel)
            else -> WrappedParcelable(parcel)
        }
    }

    /**
     * Each element type matches the class that createFromParcel builds for the same code; for
     * example, code 7 gives an array that holds SharePhoto. Every slot starts null, and a negative
     * size throws NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<out Any?> {
        return when (type) {
            0 -> arrayOfNulls<ShareFeedContent>(size.toInt())
            1 -> arrayOfNulls<CameraEffectArguments>(size.toInt())
            2 -> arrayOfNulls<CameraEffectTextures>(size.toInt())
            3 -> arrayOfNulls<ShareCameraEffectContent>(size.toInt())
            4 -> arrayOfNulls<ShareHashtag>(size.toInt())
            5 -> arrayOfNulls<ShareLinkContent>(size.toInt())
            6 -> arrayOfNulls<ShareMediaContent>(size.toInt())
            7 -> arrayOfNulls<SharePhoto>(size.toInt())
            8 -> arrayOfNulls<SharePhotoContent>(size.toInt())
            9 -> arrayOfNulls<ShareStoryContent>(size.toInt())
            10 -> arrayOfNulls<ShareVideo>(size.toInt())
            11 -> arrayOfNulls<ShareVideoContent>(size.toInt())
            12 -> arrayOfNulls<MediaItem>(size.toInt())
            13 -> arrayOfNulls<MediaDescriptionCompat>(size.toInt())
            14 -> arrayOfNulls<MediaMetadataCompat>(size.toInt())
            15 -> arrayOfNulls<RatingCompat>(size.toInt())
            16 -> arrayOfNulls<ResultReceiver>(size.toInt())
            17 -> arrayOfNulls<AccessToken>(size.toInt())
            18 -> arrayOfNulls<AuthenticationToken>(size.toInt())
            19 -> arrayOfNulls<AuthenticationTokenClaims>(size.toInt())
            20 -> arrayOfNulls<AuthenticationTokenHeader>(size.toInt())
            21 -> arrayOfNulls<FacebookRequestError>(size.toInt())
            // The star projection stands in for the type argument, which is not fixed here,
            // whereas createFromParcel names Parcelable for the same code.
            22 -> arrayOfNulls<GraphRequest.ParcelableResourceWithMimeType<*>>(size.toInt())
            23 -> arrayOfNulls<Profile>(size.toInt())
            else -> arrayOfNulls<WrappedParcelable>(size.toInt())
        }
    }

}
