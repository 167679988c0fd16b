/*
 * Application class that installs the preference store at startup, plus static helpers that
 * screens share. The helpers render a bitmap and two text lines into a one-page PDF and push it to
 * a network printer, hand a file to the system print service, swap the fragment in the home
 * container, and start a barcode label task on a background thread. saveBitmapAsPdf calls
 * sendToZebraPrinter once the file is written. sendToZebraPrinter and showFragment use Prefs,
 * whose store onCreate installs.
 */
package com.belvonix.warehouse

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import android.os.Environment
import android.os.StrictMode
import android.print.PrintAttributes
import android.print.PrintManager
import android.util.Log
import androidx.emoji2.text.BarcodeLabelTask
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import application.BaseApplication
import androidx.appcompat.app.AppCompatActivity
import com.belvonix.parcelhub.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import logging.CrashLogger
import prefs.Prefs
import prefs.PrefsStore
import app.print.PrintAdapter
import print.PrintSpoolerService
import printer.PrinterException
import printer.PrinterFactory
import status.PrinterStatusException
import storage.PrefsWrapper
import util.AppUtil
import zebra.ConnectionException
import zebra.ZebraConnection

class WarehouseApp : BaseApplication() {

    override fun onCreate() {
        // An empty VmPolicy builder turns on no checks, so this replaces any earlier VM policy
        // with one that detects nothing.
        StrictMode.setVmPolicy(
            StrictMode.VmPolicy.Builder().build()
        )
        super.onCreate()
        AppUtil.put("Context", this)
        // clear the previous store before installing a fresh one
        Prefs.store = null
        val store = PrefsStore(this)
        Prefs.store = PrefsWrapper(store)
    }

    companion object {

        /**
         * The page is as wide as the bitmap and 100 px taller, with the bitmap drawn at y=20 and
         * the text at size 20. The two baselines sit 60 and 90 below the bitmap's height, and the
         * second line is indented 10 more. For a 400×300 bitmap the page is 400×400, the image
         * spans y 20–320, and the lines fall at y=360 (x=60) and y=390 (x=70).
         */
        fun saveBitmapAsPdf(bitmapImage: Bitmap, firstLine: String, secondLine: String, fileName: String) {
            val PDF_WIDTH = bitmapImage.width
            val PDF_HEIGHT = bitmapImage.height + 100 // extra for text
            val document = PdfDocument()

            val pageInfo = PdfDocument.PageInfo.Builder(PDF_WIDTH, PDF_HEIGHT, 1).create()
            val page = document.startPage(pageInfo)
            val canvas: Canvas = page.getCanvas()

            canvas.drawBitmap(bitmapImage, 0f, 20f, null)
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            textPaint.textSize = 20f
            val bounds = Rect()
            textPaint.getTextBounds(firstLine, 0, firstLine.length, bounds)
            canvas.drawText(firstLine, 60f, (bitmapImage.height + 60).toFloat(), textPaint)
            canvas.drawText(secondLine, 60f + 10, (bitmapImage.height + 60 + 30).toFloat(), textPaint)

            document.finishPage(page)

            val path = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Downloads/")
            if (!path.exists()) {
                path.mkdirs()
            }
            // A file that already exists under fileName is overwritten.
            val fullPath = path.toString() + "/" + fileName
            val filePath = File(fullPath)
            try {
                FileOutputStream(filePath).use { document.writeTo(it) }
                // The printer is sent the file only after it is written and closed; if the write
                // throws, nothing is printed and the error is only logged.
                sendToZebraPrinter(filePath.path)

            } catch (e: IOException) {
                Log.e("main", "error $e")
            }
            document.close()

        }

        /**
         * Reads the printer address and port from Prefs, opens a connection and gets a printer
         * object from PrinterFactory. It then sends the file at path through that object's
         * fileSender. The three caught exception types are printed and logged, not rethrown, so
         * the caller gets no sign of failure.
         */
        fun sendToZebraPrinter(path: String) {

            // allow network I/O on the calling thread
            StrictMode.setThreadPolicy(
                StrictMode.ThreadPolicy.Builder().permitAll().build()
            )
            val printerIPAddress = Prefs.get("ZEBRA_PRINTER_IP", "")
            val printerPort = Prefs.get("ZEBRA_PRINTER_PORT", "6101")
            // toInt runs before the try, so a stored port that is not a number throws
            // NumberFormatException out of this method before any connection exists.
            val port = printerPort.toInt()
            val connection = ZebraConnection(printerIPAddress, port)
            try {
                connection.open()
                val zebraPrinter = PrinterFactory.getInstance(connection)
                val zebraFileSender = zebraPrinter.fileSender
                zebraFileSender.send(path)
                // Success is also reported through CrashLogger, as an Exception that carries only
                // the message.
                CrashLogger.getInstance()
                    .log(Exception("Sending file to zebra printer successfully"))
            } catch (e: ConnectionException) {
                e.printStackTrace()
                CrashLogger.getInstance().log(Exception(e))
            } catch (e: PrinterException) {
                e.printStackTrace()
                CrashLogger.getInstance().log(Exception(e))
            } catch (e: PrinterStatusException) {
                e.printStackTrace()
                CrashLogger.getInstance().log(Exception(e))
            } finally {
                // Runs on every path, including when open itself threw.
                connection.close()
                CrashLogger.getInstance().log(Exception("connection.close"))
            }
        }

        /**
         * Starts PrintSpoolerService, then gives PrintAdapter a stream over the file and submits
         * it to PrintManager with fileName as the job name. A null pathToFile makes File throw
         * NullPointerException, and a missing file makes FileInputStream throw
         * FileNotFoundException. Either one happens after the service has started. The stream is
         * not closed here.
         */
        fun printFile(context: Context, pathToFile: String?, fileName: String) {
            val printManager = context.getSystemService("print") as PrintManager
            val printSpoolerServiceIntent = Intent(context, PrintSpoolerService::class.java)
            context.startService(printSpoolerServiceIntent)
            val printAdapter = PrintAdapter(context, FileInputStream(File(pathToFile)))
            printManager.print(fileName, printAdapter, PrintAttributes.Builder().build())
        }

        fun findHomeFragment(activity: AppCompatActivity): Fragment? {
            val fragmentManager = activity.supportFragmentManager
            return fragmentManager.findFragmentById(R.id.home)
        }

        /**
         * Records tag in Prefs first, even when the method then returns early. If the home
         * container already shows a fragment with that tag, nothing changes, so calling twice with
         * "orders" adds one back-stack entry, not two. Otherwise the fragment replaces the current
         * one, the transaction joins the back stack, and commit schedules it rather than running
         * it at once.
         */
        fun showFragment(fragment: Fragment, tag: String, activity: AppCompatActivity) {
            val fragmentManager = activity.supportFragmentManager
            Prefs.put("CURRENT_FRAGMENT_TAG", tag)
            val existingFragment = findHomeFragment(activity)
            if (existingFragment?.tag != null && existingFragment.tag == tag)
                return
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.home, fragment, tag)
            if (transaction.isAddToBackStackAllowed) {
                transaction.addToBackStack(null)
            } else {
                throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
            }
            transaction.commit()
        }

        fun startBarcodeTask(barcodeText: String, userType: String, fileName: String?) {
            // Each call starts a new thread and returns at once; concurrent calls run in parallel,
            // and no result or error reaches the caller.
            Thread(BarcodeLabelTask(barcodeText, userType, fileName)).start()
        }
    }
}
