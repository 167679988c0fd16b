package androidx.emoji2.text

import android.graphics.Bitmap
import android.graphics.Color
import com.belvonix.warehouse.WarehouseApp
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer

/**
 * Draws the text as a Code 128 barcode and hands it to WarehouseApp.saveBitmapAsPdf with the
 * second line, which saves it under fileName and sends it to the label printer.
 */
class BarcodeLabelTask(private val text: String, private val second: String, private val fileName: String?) : Runnable {
    override fun run() {
        // The matrix may come back larger than 400 by 120, so the bitmap and loops use its own
        // size.
        val matrix = Code128Writer().encode(text, BarcodeFormat.CODE_128, 400, 120)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
        // With no fileName, the file takes the barcode text, so "ABC123" is saved as "ABC123.pdf".
        WarehouseApp.saveBitmapAsPdf(bitmap, text, second, fileName ?: "$text.pdf")
    }
}
