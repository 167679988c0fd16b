/*
 * A predicate for removeIf that matches list entries against one stored id. Type 0 compares String
 * entries directly, and any other type compares the consolidation box UUID of a
 * ConsolidationBoxesMeasurements entry.
 */
package app.warehouse.ui;

import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest;

import kotlin.jvm.internal.Intrinsics;

import java.util.function.Predicate;

public final class ParcelIdPredicate implements Predicate {
    public final int type;
    public final String parcelId;

    /**
     * The type must match the element type of the list being filtered, or the cast in test throws
     * ClassCastException.
     */
    public ParcelIdPredicate(String parcelId, int type) {
        this.type = type;
        this.parcelId = parcelId;
    }

    @Override
    public final boolean test(Object obj) {
        switch (type) {
            case 0:
                String other = (String) obj;
                Intrinsics.checkNotNullParameter(parcelId, "$parcelId");
                Intrinsics.checkNotNullParameter(other, "it");
                // Intrinsics.areEqual uses equals and also treats two nulls as equal.
                return Intrinsics.areEqual(parcelId, other);
            default:
                Intrinsics.checkNotNullParameter(parcelId, "$parcelId");
                Intrinsics.checkNotNullParameter((UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements) obj, "it");
                // Only the box UUID is compared; the measurement values of the entry are not
                // looked at.
                return Intrinsics.areEqual(((UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements) obj).getConsolidationBoxUUID(), parcelId);
        }
    }
}
