/*
 * Runnable whose run performs no action; one shared instance is held in a static field.
 */
package app.warehouse.ui;

public final class DispatchIdleTask implements Runnable {
    public static final DispatchIdleTask instance = new DispatchIdleTask();

    @Override // java.lang.Runnable
    public final void run() {
    }
}
