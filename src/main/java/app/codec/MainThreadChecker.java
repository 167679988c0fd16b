package app.codec;

import android.os.Looper;

public class MainThreadChecker {

  public final boolean enabled;

  public static boolean isMainThread() {
    // A thread without a Looper gets null from myLooper, so it counts as off the main thread.
    return Looper.myLooper() == Looper.getMainLooper();
  }

  /** Constructs a disabled MainThreadChecker. */
  public MainThreadChecker() {
    enabled = false;
  }

  /** Constructs a disabled MainThreadChecker; the config is not read. */
  public MainThreadChecker(CheckerConfig config) {
    enabled = false;
  }

  /** Constructs a MainThreadChecker */
  public MainThreadChecker(boolean enabled) {
    this.enabled = enabled;
  }
}
