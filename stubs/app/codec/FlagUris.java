// Stand-in for the measurement SDK's flag content-URI helper, for the flag classes in app/codec; no job reaches them.
package app.codec;

import android.net.Uri;

public final class FlagUris {
    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
