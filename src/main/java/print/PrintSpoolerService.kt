package print

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Started before a document is handed to the print manager; it keeps nothing and stops itself.
 */
class PrintSpoolerService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // stopSelf(startId) is ignored if a later start has arrived; START_NOT_STICKY means no
        // restart after the process is killed.
        stopSelf(startId)
        return START_NOT_STICKY
    }
}
