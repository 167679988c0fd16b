package app.util.holder;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.load.EncodeStrategy;
import com.facebook.crypto.CryptoConfig;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.gson.stream.JsonToken;

import app.codec.ArrayByteSequence;
import app.codec.ByteSequence;
import app.codec.CodedWriter;
import app.codec.SequenceTag;
import app.codec.SettingsCache;
import app.codec.SettingsObserver;
import app.codec.ValueLookup;

import app.util.StyleableIds;

import backends.BackendFactory;
import backends.TimeSources;

import bitmap.BitmapHolder;

import collection.CompactMap;

import convert.BodyConverter;

import core.Pair;

import emoji.EmojiHelper;

import encoding.CacheKey;
import encoding.ConsolidationPresenter;
import encoding.EncodeOptions;

import engine.LoadJob;
import engine.ResourceHandle;

import factory.ObjectFactory;

import failure.ReflectionFailure;

import http.ContentType;
import http.HttpBody;

import inject.InstanceProvider;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Logger;

import json.JsonAdapter;
import json.JsonFormatException;
import json.JsonMapper;

import jsonio.JsonTokenReader;

import keys.KeySource;

import measurement.BundleStore;
import measurement.Flags;
import measurement.LongPreference;
import measurement.ScheduledUpload;
import measurement.UploadController;
import measurement.UploadListener;
import measurement.UploadScheduler;

import pool.BitmapReusePool;

import reedsolomon.GaloisField;
import reedsolomon.GaloisPolynomial;

import scheduling.Uploader;

import send.ReportSender;

import storage.PacketReaderV4;

import stream.ConsolidationView;

import synchronization.SyncGuard;

import tags.KindTag;

import tasks.TaskSource;

import text.CharsetConstants;

import time.DefaultClock;

import transform.Transformer;

import transport.DeliveryContext;

/**
 * Holds two values whose roles depend on {@code kind}.
 *
 * @param <T> the value type
 */
public class TaggedValue<T> implements ConsolidationPresenter, KeySource, InstanceProvider,  //
        SyncGuard.CriticalSection,  //
        ValueLookup, UploadListener, ObjectFactory,  //
        BodyConverter {

    /**
     * Roles of primary and secondary are fixed by the constructor that set kind; every accessor
     * casts them blindly, so calling a method meant for another kind fails with
     * ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public int kind;

    /**
     * Kind 11 pairs a settings source with the key that lookup reads.
     */
    public TaggedValue(h0_2 source, String key) {
        this.kind = 11;
        this.primary = source;
        this.secondary = key;
    }

    /**
     * Locks a file in the app's files directory; returns null if the lock cannot be taken.
     */
    public static TaggedValue tryAcquire(Context context, String name) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), name);
            channel = new RandomAccessFile(file, "rw").getChannel();
            // Blocks until the lock is granted; the lock and channel are kept together so
            // releaseLock can free both.
            lock = channel.lock();
            return new TaggedValue<>(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    @Override
    public final byte[] getIv() {
        // Both the IV and the key are length-checked against the crypto config, so a wrong-sized
        // value fails here rather than inside the cipher.
        byte[] iv = ((KeySource) this.primary).getIv();
        this.checkLength(iv, ((CryptoConfig) this.secondary).ivLength, "IV");
        return iv;
    }

    @Override
    public void onUploadComplete(String url,
                                 int statusCode,
                                 Throwable error,
                                 byte[] bytes,
                                 Map<String, List<String>> headers) {
        UploadController controller = (UploadController) this.secondary;
        String appId = (String) this.primary;
        controller.checkOnWorkerThread();
        controller.checkInitialized();
        try {
            // A null response body is treated as empty so the size logged on success is zero.
            if (bytes == null) {
                bytes = new byte[0];
            }
            List<Long> uploadIds = controller.pendingUploadIds;
            // The pending ids are taken and cleared first, so a later upload cannot see the same
            // batch again whatever the outcome.
            controller.pendingUploadIds = null;
            // Only 200 and 204 count as success; any other code, or any error even with a 2xx
            // code, is a failure.
            if ((statusCode != 200 && statusCode != 204) || error != null) {
                controller.service.logger().verbose.logPair("Network upload failed. Will retry later. code, error", statusCode, error);
                LongPreference lastFailureTime = controller.service.prefs().lastFailureTime;
                Objects.requireNonNull((DefaultClock) controller.service.clock);
                lastFailureTime.set(System.currentTimeMillis());
                // 503 and 429 also record a backoff time on top of the failure time.
                if (statusCode == 503 || statusCode == 429) {
                    LongPreference lastBackoffTime = controller.service.prefs().lastBackoffTime;
                    Objects.requireNonNull((DefaultClock) controller.service.clock);
                    lastBackoffTime.set(System.currentTimeMillis());
                }
                controller.store().recordRetries(uploadIds);
                controller.updateUploadSchedule();
            } else {
                try {
                    LongPreference lastUploadTime = controller.service.prefs().lastUploadTime;
                    Objects.requireNonNull((DefaultClock) controller.service.clock);
                    lastUploadTime.set(System.currentTimeMillis());
                    // A zero failure time marks the last attempt as successful for the scheduler.
                    controller.service.prefs().lastFailureTime.set(0L);
                    controller.updateUploadSchedule();
                    controller.service.logger().verbose.logPair("Successful upload. Got network response. code, size", statusCode, bytes.length);
                    // All deletions of the batch commit together; if any rethrows, endTransaction
                    // runs without success and none are removed.
                    controller.store().beginTransaction();
                    try {
                        for (Long id : uploadIds) {
                            try {
                                BundleStore store = controller.store();
                                long rowId = id;
                                store.checkOnWorkerThread();
                                store.checkInitialized();
                                SQLiteDatabase database = store.getWritableDatabase();
                                String[] args = {String.valueOf(rowId)};
                                try {
                                    // Exactly one row must be removed per id; zero rows, such as
                                    // an already deleted bundle, is raised as a failure.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    store.logger().error.log("Failed to delete a bundle in a queue table", e);
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // Failures are tolerated only for bundles that are known to be retried
                                List<Long> retryIds = controller.retryIds;
                                // A failed delete is swallowed only for ids in the retry list; any
                                // other id aborts the whole batch.
                                if (retryIds == null || !retryIds.contains(id)) {
                                    throw e;
                                }
                            }
                        }
                        controller.store().setTransactionSuccessful();
                    } finally {
                        controller.store().endTransaction();
                    }
                    controller.retryIds = null;
                    // While connected with bundles still queued the next batch goes out at once;
                    // otherwise the next upload time is cleared and rescheduled.
                    if (controller.network().isConnected() && controller.hasPendingBundles()) {
                        controller.uploadNextBatch();
                    } else {
                        controller.nextUploadAt = -1L;
                        controller.updateUploadSchedule();
                    }
                    controller.uploadDisabledAt = 0L;
                } catch (SQLiteException e) {
                    controller.service.logger().error.log("Database error while trying to delete uploaded bundles", e);
                    Objects.requireNonNull((DefaultClock) controller.service.clock);
                    // A database error records when uploading was disabled instead of propagating;
                    // success resets this to zero.
                    controller.uploadDisabledAt = SystemClock.elapsedRealtime();
                    controller.service.logger().verbose.log("Disable upload, time", controller.uploadDisabledAt);
                }
            }
        } finally {
            // Runs on every path so the uploading flag never stays set and queued tasks always
            // run.
            controller.uploading = false;
            controller.runQueuedTasks();
        }
    }

    @Override
    public Object convert(Object value) {
        HttpBody body = (HttpBody) value;
        JsonMapper mapper = (JsonMapper) this.primary;
        Reader reader = body.reader;
        // The reader is built once and stored on the body, so a second conversion reuses it.
        if (reader == null) {
            ConsolidationView source = body.source();
            ContentType contentType = body.contentType();
            Charset charset;
            // Falls back to UTF-8 when there is no content type or it names no charset.
            if (contentType == null || (charset = contentType.charsetOr(CharsetConstants.UTF_8)) == null) {
                charset = CharsetConstants.UTF_8;
            }
            reader = new HttpBody.BomAwareReader(source, charset);
            body.reader = reader;
        }
        Objects.requireNonNull(mapper);
        JsonTokenReader jsonReader = new JsonTokenReader(reader);
        // Strict parsing; trailing content after the value is rejected below.
        jsonReader.lenient = false;
        Object result;
        try {
            result = ((JsonAdapter) this.secondary).read(jsonReader);
            // Anything left after the value, such as a second JSON document, is an error rather
            // than being ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonFormatException("JSON document was not fully consumed.");
            }
        } finally {
            // The body is closed even when reading or the trailing check throws.
            body.close();
        }
        return result;
    }

    @Override
    public Object execute() {
        Uploader uploader = (Uploader) this.primary;
        DeliveryContext context = (DeliveryContext) this.secondary;
        return uploader.eventStore.loadBatch(context);
    }

    @Override
    public final byte[] getKey() {
        byte[] key = ((KeySource) this.primary).getKey();
        this.checkLength(key, ((CryptoConfig) this.secondary).keyLength, "Key");
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        // Only kind 4 compares as a pair, by value against Pair objects; all other kinds keep
        // identity equality.
        switch (this.kind) {
            case 4:
                if (obj instanceof Pair) {
                    Pair pair = (Pair) obj;
                    return Objects.equals(pair.first, this.primary) && Objects.equals(pair.second, this.secondary);
                }
                return false;
            default:
                return super.equals(obj);
        }
    }

    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return ((ConsolidationPresenter) this.secondary).getEncodeStrategy(options);
    }

    @Override
    public final Object get() {
        Context context = (Context) ((InstanceProvider) this.primary).get();
        Object timeSources = ((InstanceProvider) this.secondary).get();
        return new BackendFactory(context, (TimeSources) timeSources);
    }

    @SuppressWarnings("unchecked")
    public GaloisPolynomial generatePolynomial(int degree) {
        List<GaloisPolynomial> cache = (List<GaloisPolynomial>) this.secondary;
        // The cache holds generators by degree, starting with the constant 1 at degree 0; missing
        // degrees are built up one at a time from the highest one cached.
        if (degree >= cache.size()) {
            GaloisPolynomial last = cache.get(cache.size() - 1);
            for (int d = cache.size(); d <= degree; d++) {
                GaloisField field = (GaloisField) this.primary;
                int[] factorCoefficients = new int[2];
                factorCoefficients[0] = 1;
                // Each step multiplies by (x + a^(d - 1 + generatorBase)); for example with
                // generatorBase 0, degree 2 is (x + a^0)(x + a^1).
                factorCoefficients[1] = field.expTable[d - 1 + field.generatorBase];
                GaloisPolynomial factor = new GaloisPolynomial(field, factorCoefficients);
                if (!last.field.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                if (!last.isZero() && !factor.isZero()) {
                    int[] lastCoefficients = last.coefficients;
                    int lastLength = lastCoefficients.length;
                    int[] otherCoefficients = factor.coefficients;
                    int otherLength = otherCoefficients.length;
                    int[] product = new int[lastLength + otherLength - 1];
                    for (int i = 0; i < lastLength; i++) {
                        int coefficient = lastCoefficients[i];
                        for (int j = 0; j < otherLength; j++) {
                            // Addition in a binary Galois field is XOR, so partial products are
                            // combined with ^.
                            product[i + j] = last.field.multiply(coefficient, otherCoefficients[j]) ^ product[i + j];
                        }
                    }
                    last = new GaloisPolynomial(last.field, product);
                } else {
                    // A zero factor makes the product zero.
                    last = last.field.zero;
                }
                cache.add(last);
            }
        }
        return cache.get(degree);
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 4:
                // Matches equals for kind 4: null halves hash to zero and the two hashes are
                // XORed, as for a pair.
                return (this.primary == null ? 0 : this.primary.hashCode()) ^ (this.secondary != null ? this.secondary.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    public void checkLength(byte[] bytes, int desiredLength, String name) {
        if (bytes.length != desiredLength) {
            throw new IllegalStateException(name + " should be " + desiredLength + " bytes long but is " + bytes.length);
        }
    }

    @Override
    public boolean encodeBitmap(Object data, File file, EncodeOptions options) {
        ResourceHandle resource = (ResourceHandle) data;
        return ((ConsolidationPresenter) this.secondary).encodeBitmap(
                new BitmapHolder(((BitmapDrawable) resource.get()).getBitmap(), (BitmapReusePool) this.primary),
                file,
                options);
    }

    /**
     * Returns false both when the marker already exists and when creating it fails.
     */
    public boolean createMarkerFile() {
        boolean wasCreated;
        try {
            wasCreated = getMarkerFile().createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics",
                    android.support.v4.media.c_2.a("Error creating marker: ").append((String) this.primary).toString(), e);
            wasCreated = false;
        }
        return wasCreated;
    }

    /**
     * Replaces the trailing {@code ecBytes} entries of {@code data} with Reed-Solomon parity.
     */
    public final void encodeReedSolomon(int[] data, int ecBytes) {
        // Needs at least one parity entry and one data entry; data.length must exceed ecBytes.
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = data.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        GaloisPolynomial generator = this.generatePolynomial(ecBytes);
        int[] infoCoefficients = new int[dataBytes];
        System.arraycopy(data, 0, infoCoefficients, 0, dataBytes);
        // Shifting the data up by ecBytes leaves room for the remainder in the low terms.
        GaloisPolynomial info = new GaloisPolynomial((GaloisField) this.primary, infoCoefficients).multiplyByMonomial(ecBytes, 1);
        if (!info.field.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        GaloisPolynomial quotient = info.field.zero;
        int leadingTerm = generator.coefficientAt(generator.degree());
        GaloisField field = info.field;
        Objects.requireNonNull(field);
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // Inverse of the leading coefficient through the log and exp tables, so each step scales
        // the generator to cancel the top term.
        int inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1];
        GaloisPolynomial remainder;
        GaloisPolynomial term;
        // Polynomial long division; only the remainder is used as parity, the quotient is computed
        // but not written out.
        for (remainder = info; remainder.degree() >= generator.degree() && !remainder.isZero(); remainder = remainder.addOrSubtract(term)) {
            int degreeDifference = remainder.degree() - generator.degree();
            int scale = info.field.multiply(remainder.coefficientAt(remainder.degree()), inverseLeadingTerm);
            term = generator.multiplyByMonomial(degreeDifference, scale);
            GaloisField termField = info.field;
            Objects.requireNonNull(termField);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPolynomial monomial;
            if (scale == 0) {
                monomial = termField.zero;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPolynomial(termField, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
        }
        int[] coefficients = remainder.coefficients;
        // A remainder of lower degree has fewer coefficients, so the gap is zero-filled to keep
        // parity at exactly ecBytes entries; for example ecBytes 10 with 8 coefficients writes two
        // zeros first.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            data[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, data, dataBytes + numZeroCoefficients, coefficients.length);
    }

    @SuppressWarnings("unchecked")
    public Map<CacheKey, LoadJob<?>> selectMap(boolean onlyRetrieveFromCache) {
        // The cache-only map is secondary, the other map primary, as in the kind 5 constructor.
        return (Map) (onlyRetrieveFromCache ? this.secondary : this.primary);
    }

    public File getMarkerFile() {
        return new File(((PacketReaderV4) this.secondary).getDirectory(), (String) this.primary);
    }

    @Override
    public Object newInstance() {
        switch (this.kind) {
            case 21:
                try {
                    Class type = (Class) this.primary;
                    // Kind 21 uses the two-Class form of newInstance with Object.class, producing
                    // an instance without running the type's own constructors.
                    return type.cast(((Method) this.secondary).invoke(null, type, Object.class));
                } catch (Exception e) {
                    throw new ReflectionFailure(e);
                }
            default:
                try {
                    // Other kinds call the Class and boolean form with the prepared argument
                    // array.
                    return ((Method) this.primary).invoke(null, (Object[]) this.secondary);
                } catch (Exception e) {
                    throw new ReflectionFailure(e);
                }
        }
    }

    public TextClassifier getTextClassifier() {
        TextClassifier classifier = (TextClassifier) this.secondary;
        // Without an explicit classifier, the system one is used, or the no-op classifier when the
        // service is missing.
        if (classifier == null) {
            TextClassificationManager manager = ((TextView) this.primary).getContext()
                    .getSystemService(TextClassificationManager.class);
            if (manager != null) {
                return manager.getTextClassifier();
            }
            return TextClassifier.NO_OP;
        }
        return classifier;
    }

    public void resetKeyListener() {
        EditText editText = (EditText) this.primary;
        final boolean focusable = editText.isFocusable();
        final int inputType = editText.getInputType();
        // Setting the key listener can reset input type and focusability, so both are saved before
        // and restored after.
        editText.setKeyListener(editText.getKeyListener());
        editText.setRawInputType(inputType);
        editText.setFocusable(focusable);
    }

    public void applyStyleAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = ((EditText) this.primary)
                .getContext()
                .obtainStyledAttributes(attrs,
                        StyleableIds.ATTRS_I,
                        defStyleAttr,
                        0);
        boolean isEnabled;
        try {
            // Enabled defaults to true when the attribute is absent.
            isEnabled = a.hasValue(14) ? a.getBoolean(14, true) : true;
        } finally {
            a.recycle();
        }
        this.setEnabled(isEnabled);
    }

    public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo outAttrs) {
        EmojiHelper helper = (EmojiHelper) this.secondary;
        Objects.requireNonNull(helper);
        // A null connection stays null and is not wrapped.
        return inputConnection == null ? null : helper.impl.wrapInputConnection(inputConnection, outAttrs);
    }

    public void recordException(Exception exception) {
        TaskSource task = (TaskSource) this.primary;
        com.google.firebase.crashlytics.internal.common.b_2 report =
                (com.google.firebase.crashlytics.internal.common.b_2) this.secondary;
        Transformer transform = ReportSender.TRANSFORM;
        // A non-null exception fails the task; otherwise it completes with the stored report.
        if (exception != null) {
            task.fail(exception);
        } else {
            task.complete(report);
        }
    }

    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                return android.support.v4.media.c_2.a("Pair{").append(this.primary).append(" ").append(this.secondary).append("}").toString();
            default:
                return super.toString();
        }
    }

    public void setEnabled(boolean enabled) {
        ((EmojiHelper) this.secondary).impl.setEnabled(enabled);
    }

    public ByteSequence finishWrite() {
        // The writer must have filled the buffer exactly; a short write is rejected.
        if (((CodedWriter) this.primary).spaceLeft() != 0) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        return new ArrayByteSequence((byte[]) this.secondary);
    }

    public void cancelScheduledUpload() {
        UploadScheduler scheduler = (UploadScheduler) this.secondary;
        scheduler.checkOnWorkerThread();
        ScheduledUpload task = (ScheduledUpload) this.primary;
        // The scheduled task may be null for kind 14, which sets only the scheduler.
        if (task != null) {
            scheduler.handler.removeCallbacks(task);
        }
        if (scheduler.service.config.isEnabled(Flags.UPLOAD_CANCEL_FLAG)) {
            scheduler.prefs().uploadPending.set(false);
        }
    }

    /**
     * Reads a settings value, served from the shared cache where possible.
     */
    @Override
    public Object lookup() {
        h0_2 source = (h0_2) this.primary;
        String key = (String) this.secondary;
        ContentResolver resolver = source.a.getContentResolver();
        Uri contentUri = SettingsCache.CONTENT_URI;
        Object version;
        // The whole cache check runs under the class lock; the first call creates the cache and
        // registers an observer that marks it invalid.
        synchronized (SettingsCache.class) {
            if (SettingsCache.values == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.values = new HashMap<>();
                SettingsCache.version = new Object();
                SettingsCache.preloaded = false;
                resolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new SettingsObserver());
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.values.clear();
                SettingsCache.booleans.clear();
                SettingsCache.ints.clear();
                SettingsCache.longs.clear();
                SettingsCache.floats.clear();
                SettingsCache.version = new Object();
                SettingsCache.preloaded = false;
            }
            // The version is captured under the lock so the query below can run unlocked and still
            // be discarded if the cache is reset meanwhile.
            version = SettingsCache.version;
            if (SettingsCache.values.containsKey(key)) {
                return SettingsCache.values.get(key);
            }
            for (String prefix : SettingsCache.prefixes) {
                if (key.startsWith(prefix)) {
                    // Keys under a known prefix are loaded in bulk once
                    if (!SettingsCache.preloaded || SettingsCache.values.isEmpty()) {
                        HashMap values = SettingsCache.values;
                        Cursor cursor = resolver.query(SettingsCache.PREFIX_URI, null, null, SettingsCache.prefixes, null);
                        TreeMap loaded = new TreeMap<>();
                        if (cursor != null) {
                            try {
                                while (cursor.moveToNext()) {
                                    loaded.put(cursor.getString(0), cursor.getString(1));
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                        values.putAll(loaded);
                        SettingsCache.preloaded = true;
                        if (SettingsCache.values.containsKey(key)) {
                            return SettingsCache.values.get(key);
                        }
                    }
                    return null;
                }
            }
        }
        Cursor cursor = resolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
        if (cursor == null) {
            return null;
        }
        try {
            if (!cursor.moveToFirst()) {
                // A missing row is cached as null too, so repeated lookups of an absent key skip
                // the query.
                SettingsCache.putIfVersion(version, key, null);
                return null;
            }
            String value = cursor.getString(1);
            if (value != null && value.equals(null)) {
                value = null;
            }
            SettingsCache.putIfVersion(version, key, value);
            return value;
        } finally {
            cursor.close();
        }
    }

    public TaggedValue(TaskSource task, com.google.firebase.crashlytics.internal.common.b_2 report) {
        this.kind = 18;
        this.primary = task;
        this.secondary = report;
    }

    public TaggedValue(Uploader uploader, DeliveryContext context) {
        this.kind = 10;
        this.primary = uploader;
        this.secondary = context;
    }

    /**
     * The buffer and a writer over it share the same array; finishWrite hands out that array.
     */
    public TaggedValue(int size) {
        this.kind = 13;
        byte[] buffer = new byte[size];
        this.secondary = buffer;
        Logger logger = CodedWriter.logger;
        this.primary = new CodedWriter.ArrayWriter(buffer, size);
    }

    /**
     * Leaves primary null; cancelScheduledUpload allows for that.
     */
    public TaggedValue(UploadScheduler scheduler) {
        this.kind = 14;
        this.secondary = scheduler;
    }

    public TaggedValue(UploadController controller, String appId) {
        this.kind = 15;
        this.secondary = controller;
        this.primary = appId;
    }

    public TaggedValue(int size, SequenceTag tag) {
        this(size);
    }

    public TaggedValue(InstanceProvider contextProvider, InstanceProvider timeSourcesProvider) {
        this.kind = 9;
        this.primary = contextProvider;
        this.secondary = timeSourcesProvider;
    }

    public TaggedValue(BitmapReusePool bitmapPool, ConsolidationPresenter encoder) {
        this.kind = 6;
        this.primary = bitmapPool;
        this.secondary = encoder;
    }

    /**
     * Kind 4 leaves both halves null; unlisted kinds get an ArrayList with a separate Object.
     */
    public TaggedValue(int kind, KindTag tag) {
        this.kind = kind;
        switch (kind) {
            case 4:
                break;
            case 5:
                this.primary = new HashMap<>();
                this.secondary = new HashMap<>();
                break;
            case 7:
                this.primary = new AtomicReference<>();
                this.secondary = new CompactMap<>();
                break;
            case 12:
                // Concurrency level 10 with the default capacity and load factor.
                this.primary = new ConcurrentHashMap<>(16, 0.75F, 10);
                this.secondary = new ReferenceQueue<>();
                break;
            case 17:
                this.primary = null;
                this.secondary = new ConcurrentHashMap<>();
                break;
            default:
                this.primary = new ArrayList<>();
                this.secondary = new Object();
                break;
        }
    }

    public TaggedValue(KeySource keySource, CryptoConfig cryptoConfig) {
        this.kind = 8;
        this.primary = keySource;
        this.secondary = cryptoConfig;
    }

    public TaggedValue(JsonMapper mapper, JsonAdapter adapter) {
        this.kind = 23;
        this.primary = mapper;
        this.secondary = adapter;
    }

    public TaggedValue(FileChannel channel, FileLock lock) {
        this.kind = 19;
        this.primary = channel;
        this.secondary = lock;
    }

    public TaggedValue(GaloisField field) {
        this.kind = 20;
        this.primary = field;
        List<GaloisPolynomial> cache = new ArrayList<>();
        this.secondary = cache;
        // Seeds degree 0 with the constant polynomial 1, which generatePolynomial relies on when
        // reading the last cached entry.
        cache.add(new GaloisPolynomial(field, new int[]{1}));
    }

    public TaggedValue(Class type, int kind) throws NoSuchMethodException {
        this.kind = kind;
        // Kind 22 stores the method in primary and the argument array in secondary; every other
        // kind stores the type in primary and the method in secondary, which newInstance reads in
        // the opposite way.
        if (kind != 22) {
            this.primary = type;
            Method newInstance;
            try {
                newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                newInstance.setAccessible(true);
            } catch (RuntimeException e) {
                throw new ReflectionFailure(e);
            } catch (NoSuchMethodException e) {
                throw new ReflectionFailure(e);
            }
            this.secondary = newInstance;
            return;
        }
        // The type is filled into the shared array after it is stored, with false as the second
        // argument.
        Object[] arguments = {null, Boolean.FALSE};
        this.secondary = arguments;
        arguments[0] = type;
        try {
            Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, boolean.class);
            this.primary = newInstance;
            newInstance.setAccessible(true);
        } catch (RuntimeException e) {
            throw new ReflectionFailure(e);
        } catch (NoSuchMethodException e) {
            throw new ReflectionFailure(e);
        }
    }

    public TaggedValue(String value, PacketReaderV4 packetReader) {
        this.kind = 16;
        this.primary = value;
        this.secondary = packetReader;
    }

    public TaggedValue(TextView textView) {
        this.kind = 2;
        this.primary = textView;
    }

    public TaggedValue(EditText editText) {
        this.kind = 1;
        this.primary = editText;
        this.secondary = new EmojiHelper(editText, false);
    }
}
