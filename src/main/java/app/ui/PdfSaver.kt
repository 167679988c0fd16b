/*
 * Downloads a file from a URL into a public Downloads subfolder as soon as it is constructed, and
 * then prints it or sends it to a Zebra printer, depending on its name. DownloadTask shows a
 * non-cancellable progress dialog before the work starts, copies the response body on a background
 * thread, and dismisses the dialog when it finishes. Some file names are printed from the
 * background step and others from onPostExecute on the main thread. A null outputFile tells
 * onPostExecute that the download failed.
 */
package app.ui

import android.app.ProgressDialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.os.Environment
import com.belvonix.warehouse.WarehouseApp
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import prefs.Prefs

class PdfSaver(
    private val context: Context,
    private val downloadUrl: String,
    private val fileName: String,
) {

    private var progressDialog: ProgressDialog? = null
    private var saveName = fileName

    inner class DownloadTask : AsyncTask<Void?, Void?, Void?>() {
        private var outputFile: File? = null
        private var directory: File? = null
        override fun doInBackground(vararg voids: Void?): Void? {
            try {
                // The stored token is sent as a Bearer authorization header.
                val token: String? = Prefs.get("TOKEN", "-")
                val myUrl = URL(downloadUrl)
                val connection: HttpURLConnection = myUrl.openConnection() as HttpURLConnection
                connection.requestMethod = "GET"
                connection.addRequestProperty("Authorization", "Bearer $token")
                connection.connect()
                // Reading the response code forces the request to complete; the code is not
                // checked here, but inputStream throws for error responses, which lands in the
                // catch.
                connection.responseCode
                // The target is a Downloads folder nested inside the public Downloads directory;
                // mkdir creates only that last level.
                directory = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Downloads")
                if (!directory!!.exists()) { //Create Download-Directory
                    directory!!.mkdir()
                }
                outputFile = File(directory, saveName) // Name the PDF-File same as DL
                if (!outputFile!!.exists()) { // Check if file already exists
                    outputFile!!.createNewFile()
                }
                // FileOutputStream truncates any existing file, so an earlier download under the
                // same name is overwritten.
                val fos = FileOutputStream(outputFile)
                val inputStream = connection.inputStream
                // The body is copied in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                val buffer = ByteArray(1024)
                var bufferLength = 0
                while (inputStream.read(buffer).also { bufferLength = it } != -1) {
                    fos.write(buffer, 0, bufferLength)
                }
                fos.close()
                inputStream.close()
            } catch (e: Exception) {
                progressDialog!!.dismiss()
                e.printStackTrace()
                // Nothing is printed after a failed download; clearing outputFile makes
                // onPostExecute skip dismissing the dialog and printing too.
                outputFile = null
                return null
            }
            // This rebuilds the same path as outputFile from saveName.
            val filepath = Uri.fromFile(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Downloads/" + saveName))
            if (fileName == "Parcel_dropped.pdf") {
                WarehouseApp.sendToZebraPrinter(filepath.path!!)
            } else if (fileName == if (fileName.contains("consolidated_invoice")) fileName else "") {
                WarehouseApp.printFile(context, outputFile!!.path, saveName)
            }
            return null
        }

        override fun onPostExecute(result: Void?) {
            try {
                // Only a successful download, one that left outputFile set, dismisses the dialog
                // and prints here.
                if (outputFile != null) {
                    progressDialog!!.dismiss()
                    val filepath = Uri.fromFile(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Downloads/" + saveName))
                    // Consolidated.pdf goes to the Zebra printer and Dispatched_PDF.pdf to
                    // printFile; both are handled on the main thread, unlike the names handled in
                    // doInBackground.
                    if (fileName == "Consolidated.pdf") {
                        WarehouseApp.sendToZebraPrinter(filepath.path!!)
                    } else if (fileName == "Dispatched_PDF.pdf") {
                        WarehouseApp.printFile(context, filepath.path!!, saveName)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            super.onPostExecute(result)
        }

        override fun onPreExecute() {
            super.onPreExecute()
            progressDialog = ProgressDialog(context)
            progressDialog!!.setMessage("Downloading...")
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()
        }
    }

    init {
        saveName = fileName
        // Construction alone starts the download, so each PdfSaver downloads exactly once.
        DownloadTask().execute()
    }
}
