/*
 * Static helpers with no shared state: precondition checks that throw unchecked exceptions, float
 * math for color and geometry, shadow elevation updates on ElevatedDrawable backgrounds, tagged
 * logging, version-based discovery packet parsing, SQLite schema checks and file permission
 * changes, and a bounded copy from a stream to a connection. The only calls between methods are
 * the logging helpers going through tagFor and verifyTableColumns using getColumnNames. Both
 * shadow methods write drawable.state and call updateElevation only when the stored value actually
 * changes.
 */
package app.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import connection.Connection;
import connection.ConnectionException;

import discovery.DiscoveryPacket;

import errors.DiscoveryPacketException;

import monitoring.DatabaseMonitor;

import com.google.android.material.elevation.ElevationOverlayProvider;

import packetv3.PacketReaderV3;

import packetv4.PacketReaderV4;

import com.google.android.material.shape.CornerTreatment;

import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import shape.ElevatedDrawable;
import com.google.android.material.shape.EdgeTreatment;

import transfer.TransferListener;

import androidx.core.view.ViewCompat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class Utils {
    // Relative luminance of an RGB color, in the range 0..1.
    public static float luminance(int color) {
        // Alpha is ignored and the three weights sum to 1, so opaque white gives 255 × 1.0 / 255 =
        // 1.0 and black gives 0.
        return ((Color.green(color) * 0.7152f) + (Color.red(color) * 0.2126f) + (Color.blue(color) * 0.0722f)) / 255.0f;
    }

    /**
     * Throws IllegalStateException with the given message when expression is false; it behaves the
     * same as checkState.
     */
    public static void verifyState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * A null or non-ElevatedDrawable background fails the instanceof test, so the call does
     * nothing. An unchanged elevation skips updateElevation.
     */
    public static void setShadowElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ElevatedDrawable) {
            ElevatedDrawable drawable = (ElevatedDrawable) background;
            ElevatedDrawable.State state = drawable.state;
            if (state.elevation != elevation) {
                state.elevation = elevation;
                drawable.updateElevation();
            }
        }
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Type 1 gives a cut corner; 0 and every other value, for example 2 or -1, give a rounded
     * corner.
     */
    public static CornerTreatment createPolicy(int type) {
        return type != 0 ? type == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment() : new RoundedCornerTreatment();
    }

    public static EdgeTreatment createEdge() {
        return new EdgeTreatment();
    }

    /**
     * Returns the value unchanged so the check can be used inline; 0 passes and -1 throws with the
     * message.
     */
    public static int checkNonNegative(int value, String message) {
        if (value >= 0) {
            return value;
        }
        throw new IllegalArgumentException(message);
    }

    // Sums the elevation of all ancestor views and passes it to the drawable.
    public static void updateShadowOffset(View view, ElevatedDrawable drawable) {
        ElevationOverlayProvider elevationOverlay = drawable.state.overlay;
        // Summing only happens when an overlay exists and the theme enables elevation overlays;
        // otherwise parentElevation keeps its old value.
        if ((elevationOverlay != null && elevationOverlay.isThemeElevationOverlayEnabled() ? 1 : 0) != 0) {
            float elevation = 0.0f;
            // The walk stops at the first parent that is not a View, or at null, so only View
            // ancestors contribute. For example, parents with elevations 2 and 4 give 6.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                elevation += ViewCompat.getElevation((View) parent);
            }
            ElevatedDrawable.State state = drawable.state;
            if (state.parentElevation != elevation) {
                state.parentElevation = elevation;
                drawable.updateElevation();
            }
        }
    }

    /**
     * Returns the reference so it can be used inline; the message is passed through
     * String.valueOf, so a null message becomes the text "null".
     */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    public static void logInfo(String tag, String message) {
        Log.i(tagFor(tag), message);
    }

    /**
     * Fraction 0 yields start and 1 yields end; between 10 and 20 at 0.25 it gives 0.25×20 +
     * 0.75×10 = 12.5. Values outside 0..1 extrapolate.
     */
    public static float lerp(float start, float end, float fraction) {
        return fraction * end + (1.0f - fraction) * start;
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /**
     * Euclidean distance; from (0,0) to (3,4) it returns 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tagFor(tag), message, throwable);
    }

    public static DiscoveryPacket parseDiscoveryPacket(byte[] packet) throws DiscoveryPacketException {
        int version;
        // At least four bytes are required so that index 3, the version byte, can be read.
        if (packet == null || packet.length <= 3) {
            throw new DiscoveryPacketException("Unable to parse the supplied discovery packet due to an invalid discovery packet length");
        }
        // Byte 3 holds the packet version as an unsigned value.
        if (packet[3] < 0) {
            // Converting to unsigned keeps high values positive, so byte -1 becomes 255 and ends
            // in the invalid version branch instead of matching a negative number.
            version = packet[3] + 256;
        } else {
            version = packet[3];
        }
        if (version == 3) {
            PacketReaderV3 packetReaderV3 = new PacketReaderV3(packet);
            // The minimum length is checked on the reader's data field: 375 for version 3 and 395
            // for version 4.
            if (packetReaderV3.data.length < 375) {
                throw new DiscoveryPacketException("Unable to parse the supplied discovery packet due to an invalid discovery packet length");
            }
            return new DiscoveryPacket(packetReaderV3.parse());
        } else if (version == 4) {
            PacketReaderV4 packetReaderV4 = new PacketReaderV4(packet);
            if (packetReaderV4.data.length < 395) {
                throw new DiscoveryPacketException("Unable to parse the supplied discovery packet due to an invalid discovery packet length");
            }
            return new DiscoveryPacket(packetReaderV4.parse());
        } else {
            throw new DiscoveryPacketException("Unable to parse the supplied discovery packet due to an invalid discovery packet version");
        }
    }

    public static String tagFor(String tag) {
        // All log helpers route through this, so tag "Db" becomes "TransportRuntime.Db".
        return "TransportRuntime." + tag;
    }

    /**
     * Same check as the two-argument overload, but the exception has no message.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    public static Set<String> getColumnNames(SQLiteDatabase database, String table) {
        HashSet columns = new HashSet();
        // LIMIT 0 returns no rows, yet the cursor still reports the table's column names. The
        // table name is concatenated directly into the SQL.
        Cursor cursor = database.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
        try {
            Collections.addAll(columns, cursor.getColumnNames());
            // The returned set is newly built for each call; verifyTableColumns removes entries
            // from it as it matches them.
            return columns;
        } finally {
            // The cursor is closed even when reading the column names throws.
            cursor.close();
        }
    }

    public static void restrictDatabaseFile(DatabaseMonitor databaseMonitor, SQLiteDatabase database) {
        if (databaseMonitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        File file = new File(database.getPath());
        // Access is first removed for everyone, then read and write are granted back to the owner
        // only; the owner-only grants alone would leave other users' bits as they were. Each
        // failure is logged and the next step still runs.
        if (!file.setReadable(false, false)) {
            databaseMonitor.warningLog.log("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            databaseMonitor.warningLog.log("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            databaseMonitor.warningLog.log("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            databaseMonitor.warningLog.log("Failed to turn on database write permission for owner");
        }
    }

    public static void logDebug(String tag, String format, Object arg) {
        // String.format errors, such as a format that does not match the argument, propagate to
        // the caller.
        Log.d(tagFor(tag), String.format(format, arg));
    }

    public static void logDebugArgs(String tag, String format, Object... args) {
        Log.d(tagFor(tag), String.format(format, args));
    }

    // upgradeColumns holds pairs of a column name and the statement that adds it.
    public static void verifyTableColumns(DatabaseMonitor databaseMonitor, SQLiteDatabase database, String table, String createSql, String requiredColumns, String[] upgradeColumns) {
        boolean moveToFirst;
        if (databaseMonitor == null) {
            throw new IllegalArgumentException("Monitor must not be null");
        }
        Cursor cursor = null;
        try {
            // Looks up the table by name in SQLITE_MASTER; a query error is logged and treated as
            // the table being absent, so createSql runs.
            cursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{table}, null, null, null);
            moveToFirst = cursor.moveToFirst();
        } catch (SQLiteException e) {
            databaseMonitor.warningLog.logWithArgs("Error querying for table", table, e);
            moveToFirst = false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!moveToFirst) {
            database.execSQL(createSql);
        }
        try {
            // Matched columns are removed as each check passes, so whatever remains at the end is
            // extra. For example, with table columns id,name,age, required "id,name" and upgrade
            // pair {"age", statement}, every column is removed and nothing is logged. If age were
            // absent, its statement would run.
            Set<String> columnNames = getColumnNames(database, table);
            // The list is split on commas with no trimming, so "id, name" would look for a column
            // named " name".
            for (String column : requiredColumns.split(",")) {
                if (!columnNames.remove(column)) {
                    // The capacity adds 35, the combined length of "Table " and " is missing
                    // required column: ".
                    StringBuilder sb = new StringBuilder(column.length() + 35 + table.length());
                    sb.append("Table ");
                    sb.append(table);
                    sb.append(" is missing required column: ");
                    sb.append(column);
                    throw new SQLiteException(sb.toString());
                }
            }
            if (upgradeColumns != null) {
                // Steps by two and reads i+1 as the statement, so entries must come in
                // name–statement pairs.
                for (int i = 0; i < upgradeColumns.length; i += 2) {
                    if (!columnNames.remove(upgradeColumns[i])) {
                        database.execSQL(upgradeColumns[i + 1]);
                    }
                }
            }
            if (!columnNames.isEmpty()) {
                databaseMonitor.warningLog.logWithArgs("Table has extra columns. table, columns", table, TextUtils.join(", ", columnNames));
            }
        } catch (SQLiteException e) {
            databaseMonitor.errorLog.logWithArg("Failed to verify columns on table that was just created", table);
            throw e;
        }
    }

    /**
     * Copies remaining bytes from the stream to the connection, or fewer when the stream ends first.
     * An IOException comes back as a ConnectionException with the same message.
     */
    public static void copyStream(Connection connection, TransferListener listener, InputStream inputStream, int remaining) throws ConnectionException {
        int read;
        // A closed connection throws before anything is read from the stream.
        if (connection.isOpen()) {
            while (remaining > 0) {
                try {
                    // The buffer is the smaller of 4096 and remaining, so no more than remaining
                    // bytes are ever read; 10000 is copied as 4096, 4096 and 1808.
                    byte[] buffer = new byte[4096 <= remaining ? 4096 : remaining];
                    read = inputStream.read(buffer);
                    // End of stream ends the copy early; otherwise the count returned by read is
                    // written as is, and a short read just leaves more for the next pass.
                    if (read == -1) {
                        break;
                    }
                    connection.write(buffer, 0, read);
                    listener.getClass();
                } catch (IOException e) {
                    throw new ConnectionException(e.getMessage());
                }
                // Runs only after a successful write, because the break at end of stream skips it.
                remaining -= read;
            }
            return;
        }
        throw new ConnectionException("Connection is not open.");
    }
}
