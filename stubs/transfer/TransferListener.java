// Stand-in for the Zebra Link-OS SDK's progress listener, for the library piece app/util/Utils; no job reaches it.
package transfer;

public interface TransferListener {
}
