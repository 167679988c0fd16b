/*
 * Exposes SharedPreferences values as a FlagValueSource. getValue loads the whole preference map
 * once and answers every later key from that cached map. A static registry of holders is guarded
 * by the class lock, and clearAll unregisters each holder's change listener before emptying the
 * registry.
 */
package app.codec;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.Map;

import androidx.collection.ArrayMap;

/**
 * Caches the values of a {@link SharedPreferences} instance in a lazily-populated {@link Map}.
 */
public final class PreferencesHolder implements FlagValueSource {
  public static final Map<String, PreferencesHolder> INSTANCES =
          new ArrayMap<>();

  public SharedPreferences.OnSharedPreferenceChangeListener listener;

  public SharedPreferences preferences;

  /**
   * This is volatile so that the unlocked first read in getValue sees a map fully published by
   * another thread.
   */
  public volatile Map<String, ?> cachedValues;

  public final Object lock = new Object();

  /**
   * Returns the {@link PreferencesHolder} instance for the provided context.
   */
  public static PreferencesHolder getInstance(Context context) {
    if (StartupState.isRestricted()) {
      throw null;
    }
    // The same class lock that clearAll takes guards INSTANCES, since ArrayMap is not thread-safe.
    synchronized (PreferencesHolder.class) {
      PreferencesHolder holder = INSTANCES.get(null);
      if (holder != null) {
        return holder;
      }

      StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
      try {
        throw null;
      } finally {
        StrictMode.setThreadPolicy(threadPolicy);
      }
    }
  }

  /**
   * Clears all references to {@link PreferencesHolder} instances.
   */
  public static synchronized void clearAll() {
    for (PreferencesHolder holder : INSTANCES.values()) {
      holder.preferences.unregisterOnSharedPreferenceChangeListener(holder.listener);
    }
    INSTANCES.clear();
  }

  @Override
  public Object getValue(String key) {
    Map<String, ?> values = cachedValues;
    // Double-checked loading: the second read under the lock stops two threads from both calling
    // getAll. Disk reads are allowed only around that call, and the previous StrictMode policy is
    // restored in finally even if getAll throws.
    if (values == null) {
      synchronized (lock) {
        values = cachedValues;
        if (values == null) {
          StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
          try {
            cachedValues = values = preferences.getAll();
          } finally {
            StrictMode.setThreadPolicy(policy);
          }
        }
      }
    }

    // If getAll returned null, nothing is cached and the next call tries again.
    return values != null ? values.get(key) : null;
  }
}
