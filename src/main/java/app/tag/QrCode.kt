/*
 * Renders text as a black-on-white QR bitmap. ZXing builds a bit matrix, and each set module
 * becomes a black pixel.
 */
package app.tag

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * QR code image of [text], [width] by [height] pixels. Text that cannot be encoded gives null.
 */
class QrCode(private val text: String, private val width: Int, private val height: Int) {
    fun bitmap(): Bitmap? {
        return try {
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height)
            // The bitmap takes the matrix's size. ZXing can make the matrix larger than the
            // requested size when the code needs more room.
            val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            for (x in 0 until matrix.width) {
                for (y in 0 until matrix.height) {
                    bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
