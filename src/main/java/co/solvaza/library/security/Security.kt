/*
 * Checks that purchase data was signed with the RSA private key matching the Base64 X.509 public
 * key passed to the constructor. verifyPurchase rejects empty data, key or signature. It then has
 * generatePublicKey decode the key and verify check the SHA1withRSA signature over the data's
 * bytes. Every failure, whether a bad key, bad Base64 or a mismatch, ends as false from
 * verifyPurchase rather than as an exception.
 */
package co.solvaza.library.security

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

class Security(publicKey: String) {
    private val TAG = "Security"
    private val KEY_FACTORY_ALGORITHM = "RSA"
    private val SIGNATURE_ALGORITHM = "SHA1withRSA"
    var BASE_64_ENCODED_PUBLIC_KEY = ""

    init {
        BASE_64_ENCODED_PUBLIC_KEY = publicKey
    }

    /**
     * Each failure is rethrown wrapped; verifyPurchase catches them all and returns false.
     */
    private fun generatePublicKey(encodedPublicKey: String): PublicKey {
        try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            return keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            Log.e(TAG, "Invalid key specification.")
            throw IllegalArgumentException(e)
        } catch (e: Exception) {
            Log.e(TAG, "Invalid key Exception.")
            throw Exception(e)
        }
    }

    private fun verify(
        publicKey: PublicKey,
        signedData: String?,
        signature: String?,
    ): Boolean {
        // Bad Base64 in the signature counts as a failed check, not an error.
        val signatureBytes: ByteArray
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT)
        } catch (e: java.lang.IllegalArgumentException) {
            Log.e(TAG, "Base64 decoding failed.")
            return false
        }
        try {
            val signatureAlgorithm = Signature.getInstance(SIGNATURE_ALGORITHM)
            signatureAlgorithm.initVerify(publicKey)
            // Kotlin's toByteArray encodes as UTF-8, so the signature must cover those exact
            // bytes.
            signatureAlgorithm.update(signedData?.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                Log.e(TAG, "Signature verification failed.")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            Log.e(TAG, "NoSuchAlgorithmException.")
        } catch (e: InvalidKeyException) {
            Log.e(TAG, "Invalid key specification.")
        } catch (e: SignatureException) {
            Log.e(TAG, "Signature exception.")
        }
        return false
    }

    fun verifyPurchase(
        signedData: String?,
        signature: String?,
    ): Boolean {
        return try {
            // TextUtils.isEmpty is true for null or empty, so a null argument or an empty key
            // returns false here.
            if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(BASE_64_ENCODED_PUBLIC_KEY) || TextUtils.isEmpty(signature)) {
                Log.e(TAG, "Purchase verification failed: missing data.")
                return false
            }
            val key = generatePublicKey(BASE_64_ENCODED_PUBLIC_KEY)
            verify(key, signedData, signature)
        } catch (ex: Exception) {
            return false
        }
    }
}
