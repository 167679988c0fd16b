/*
 * Keeps one process-wide map of IPP printers found by Android network service discovery, keyed by
 * service name. startDiscovery asks NsdManager for the IPP service type and resolves each service
 * it finds. Only a resolved service is put into discoveredServices, and a lost one is removed by
 * name. onChanged runs after each of these two changes. Failures and start or stop notices do
 * nothing.
 */
package app.ui

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/**
 * Finds network printers by service discovery and keeps each resolved one by its service name.
 */
class PrinterManager private constructor() {

    @JvmField
    val discoveredServices = HashMap<String, NsdServiceInfo>()

    /**
     * Starts discovery; onChanged runs after each printer that is resolved or lost.
     */
    fun startDiscovery(context: Context, onChanged: Runnable) {
        val nsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, object : NsdManager.DiscoveryListener {
            override fun onServiceFound(serviceInfo: NsdServiceInfo) {
                nsdManager.resolveService(serviceInfo, object : NsdManager.ResolveListener {
                    override fun onServiceResolved(resolved: NsdServiceInfo) {
                        // A service name seen again replaces its earlier entry, so a printer that
                        // announces itself twice is kept once, with its latest resolved info.
                        discoveredServices[resolved.serviceName] = resolved
                        onChanged.run()
                    }

                    // A service that fails to resolve is not listed, and nothing tries it again.
                    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                    }
                })
            }

            // Removal goes by name only. A lost service that never resolved leaves the map as it
            // was but still triggers onChanged.
            override fun onServiceLost(serviceInfo: NsdServiceInfo) {
                discoveredServices.remove(serviceInfo.serviceName)
                onChanged.run()
            }

            override fun onDiscoveryStarted(serviceType: String) {
            }

            override fun onDiscoveryStopped(serviceType: String) {
            }

            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            }

            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            }
        })
    }

    companion object {
        /**
         * IPP printers announce themselves under this DNS-SD service type.
         */
        const val SERVICE_TYPE = "_ipp._tcp."

        /**
         * The constructor is private, so this one instance, and its map, is shared by every
         * caller.
         */
        @JvmStatic
        val instance = PrinterManager()
    }
}
