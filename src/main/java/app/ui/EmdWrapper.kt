/*
 * Wraps a Zebra EMDK barcode scanner so that scanned barcodes, scanner states and errors reach an
 * EmdListener. The constructor asks EMDK for its manager asynchronously, and only on Zebra or
 * Motorola hardware. onOpened stores the manager and barcode manager, then builds the scanner if
 * start already ran, so start may come before or after EMDK opens. Each IDLE status re-arms the
 * scanner with a new read, which keeps scanning going until stop. States are posted to the main
 * thread, but barcodes and errors are handed to the listener directly on the thread that raised
 * them.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.belvonix.warehouse.utils.EmdState
import com.symbol.emdk.EMDKManager
import com.symbol.emdk.EMDKResults
import com.symbol.emdk.barcode.BarcodeManager
import com.symbol.emdk.barcode.ScanDataCollection
import com.symbol.emdk.barcode.Scanner
import com.symbol.emdk.barcode.ScannerException
import com.symbol.emdk.barcode.ScannerInfo
import com.symbol.emdk.barcode.ScannerResults
import com.symbol.emdk.barcode.StatusData

class EmdWrapper(context: Context, private val callback: EmdListener) : Scanner.DataListener, Scanner.StatusListener, BarcodeManager.ScannerConnectionListener {
    companion object {
        private var TAG = "EmdWrapper"

        /**
         * Hands a state to the wrapper's listener; callers run it on the main thread.
         */
        @JvmStatic
        fun handleState(wrapper: EmdWrapper, state: EmdState?) {
            // A null state is dropped, and the listener is not called.
            if (state != null) wrapper.callback.onStateChanged(state)
        }
    }

    interface EmdListener {
        fun onError(message: String)
        fun onBarcodes(barcodes: List<String>)
        fun onStateChanged(state: EmdState)
    }

    /**
     * Set in onOpened and cleared by release or onClosed; it remains null on non-Zebra devices.
     */
    private var emdkManager: EMDKManager? = null //EMDKManager object
    private var barcodeManager: BarcodeManager? = null //Reference to the barcode manager
    private var scanner: Scanner? = null //Reference to the scanner
    /**
     * Records whether start was called, so that onOpened knows to build the scanner once EMDK
     * becomes available.
     */
    private var enabled = false
    /**
     * Bound to the main looper; postState uses it to move state changes off EMDK's callback
     * thread.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    init {
        val manufacturer = Build.MANUFACTURER
        when {
            // Any other manufacturer gets an immediate error from inside the constructor, and the
            // manager is never requested.
            manufacturer.contains("Zebra Technologies") || manufacturer.contains("Motorola Solutions") -> {
                //Asynchronous
                val results = EMDKManager.getEMDKManager(context, object : EMDKManager.EMDKListener {
                    override fun onOpened(manager: EMDKManager) {
                        Log.d(TAG, "getEMDKManager onOpened")
                        //Assign the new manager to the global emdkManager object
                        emdkManager = manager
                        barcodeManager = emdkManager?.getInstance(EMDKManager.FEATURE_TYPE.BARCODE) as BarcodeManager
                        // If start ran before EMDK opened, its initScanner found no barcode
                        // manager and did nothing, so the scanner is built here instead.
                        if (enabled) {
                            initScanner()
                        }
                    }

                    override fun onClosed() {
                        Log.d(TAG, "getEMDKManager onClosed")
                        //Release all the resources
                        emdkManager?.release()
                        emdkManager = null
                    }
                })
                // The request result is known right away; a failure is reported to the listener
                // during construction, before onOpened can run.
                if (results.statusCode != EMDKResults.STATUS_CODE.SUCCESS) {
                    Log.e(TAG, "EmdWrapper error ${results.statusString}")
                    callback.onError(results.statusString)
                }
            }
            else -> {
                Log.e(TAG, "EmdWrapper No Zebra device")
                callback.onError("EmdWrapper No Zebra device")
            }
        }
    }

    fun start() {
        Log.d(TAG, "onStart")
        // The flag is set before initScanner so that a later onOpened also builds the scanner.
        enabled = true
        initScanner()
    }

    fun stop() {
        Log.w(TAG, "onStop")
        // Clearing enabled and scanner before release stops onStatus and onOpened from arming a
        // read again.
        enabled = false
        scanner?.cancelRead()
        scanner?.disable()
        scanner?.removeDataListener(this)
        scanner?.removeStatusListener(this)
        scanner?.release()
        scanner = null
        // The EMDK manager itself stays open; release closes it.
        barcodeManager?.removeConnectionListener(this)
    }

    fun release() {
        Log.w(TAG, "release")
        //Clean up the objects created by EMDK manager
        emdkManager?.release()
        emdkManager = null
    }

    private fun initScanner() {

        Log.d(TAG, "initScanner")

        // Registered again on each call, including calls from both start and onOpened.
        barcodeManager?.addConnectionListener(this)

        //Get default scanner defined on the device
        scanner = barcodeManager?.getDevice(BarcodeManager.DeviceIdentifier.DEFAULT)

        //Add data listener
        scanner?.let { deviceInfo ->
            Log.d(TAG, "initScanner deviceInfo is initialised")
            deviceInfo.addDataListener(this)

            //Add status listener
            deviceInfo.addStatusListener(this)

            //Set trigger type
            deviceInfo.triggerType = Scanner.TriggerType.HARD

            Log.d(TAG, "initScanner isEnabled: ${deviceInfo.isEnabled()}")

            // A failure to enable reaches the callback as an error.
            try {
                deviceInfo.enable()
            } catch (e: Exception) {
                callback.onError(e.toString())
            }
        }
    }

    private fun postState(state: EmdState) {
        // Posted rather than called directly, so the listener always receives states on the main
        // thread.
        handler.post { callback.onStateChanged(state) }
    }

    private fun readBarcode(scanner: Scanner) {
        Log.d(TAG, "scanner.read()")
        // A read is issued only on an enabled scanner with no read already pending; both other
        // cases are just logged.
        if (scanner.isEnabled()) {
            if (!scanner.isReadPending()) {
                scanner.read()
            } else {
                Log.i(TAG, "readBarcode isReadPending")
            }
        } else {
            Log.w(TAG, "scanner.read() scanner is disabled")
        }
    }

    override fun onConnectionChange(scannerInfo: ScannerInfo?, connectionState: BarcodeManager.ConnectionState?) {
        if (connectionState != null) {
            Log.w(TAG, "onConnectionChange ${connectionState.name}")
        }
    }

    override fun onData(dataCollection: ScanDataCollection?) {
        Log.w(TAG, "onDataReceived")
        if (dataCollection != null) {
            Log.w(TAG, "onDataReceived result: ${dataCollection.result}")
            // Results other than SUCCESS are logged and dropped without notifying the listener.
            if (dataCollection.result == ScannerResults.SUCCESS) {
                dataCollection.scanData?.let { scanData ->
                    val list = scanData.map { it.data }
                    Log.w(TAG, "onDataReceived $list callback: $callback")
                    // Called on the EMDK callback thread, not through the handler.
                    callback.onBarcodes(list)
                }
            }
        }
    }

    override fun onStatus(statusData: StatusData?) {
        Log.d(TAG, "statusListener status.friendlyName = ${statusData?.friendlyName} status=${statusData?.state?.name}")
        if (statusData != null) {
            val state = statusData.state
            // States not listed here produce no callback.
            when (state) {
                StatusData.ScannerStates.IDLE -> {
                    Log.d(TAG, "onStatus IDLE")
                    postState(EmdState.IDLE)

                    // The next read is armed only while the scanner is still enabled; after stop,
                    // scanner is null and this branch is skipped.
                    if (scanner?.isEnabled() == true) {
                        try {
                            try {
                                // The 100 ms pause blocks the EMDK callback thread before the next
                                // read is requested.
                                Thread.sleep(100)
                            } catch (e: InterruptedException) {
                                Log.e(TAG, e.message, e)
                            }

                            this@EmdWrapper.scanner?.let { scanner ->
                                readBarcode(scanner)
                            }
                        } catch (e: ScannerException) {
                            // A ScannerException from read is reported as the ERROR state rather
                            // than through onError.
                            postState(EmdState.ERROR)
                            Log.e(TAG, e.message, e)
                        }
                    } else {
                        Log.d(TAG, "onStatus IDLE !isEnabled")
                    }
                }
                StatusData.ScannerStates.WAITING -> {
                    postState(EmdState.WAITING)
                }
                StatusData.ScannerStates.SCANNING -> {
                    postState(EmdState.SCANNING)
                }
                StatusData.ScannerStates.DISABLED -> {
                    postState(EmdState.DISABLED)
                }
                StatusData.ScannerStates.ERROR -> {
                    postState(EmdState.ERROR)
                }
            }
        }
    }
}
