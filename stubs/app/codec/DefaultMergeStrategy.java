// Stand-in for protobuf's ListFieldSchemaFull, for the library piece app/codec/MergeStrategy; no job reaches it.
package app.codec;

import com.google.android.gms.internal.measurement.UnsafeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultMergeStrategy extends MergeStrategy {
    @Override
    public void makeImmutable(Object message, long offset) {
        // Protobuf freezes its own list types in place; this stub always wraps them instead.
        List<?> list = (List<?>) UnsafeUtil.getObject(message, offset);
        UnsafeUtil.putObject(message, offset, Collections.unmodifiableList(list));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <L> void mergeField(Object message, Object other, long offset) {
        List<L> mine = (List<L>) UnsafeUtil.getObject(message, offset);
        List<L> theirs = (List<L>) UnsafeUtil.getObject(other, offset);
        if (!theirs.isEmpty()) {
            List<L> merged = new ArrayList<>(mine);
            merged.addAll(theirs);
            UnsafeUtil.putObject(message, offset, merged);
        }
    }
}
