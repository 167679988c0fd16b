/*
 * Called with one parcel id, this updates a ConsolidationBox's selection and then refreshes its
 * buttons. The id is first removed from consolidatedParcelIds. An empty id clears the whole
 * selection, and any other id is added to selectedParcels unless it is already there. The checks
 * after that run in order, and a later check can undo an earlier one, so the final enabled state
 * of each button depends on their order.
 */
package app.warehouse.ui;

import android.widget.TextView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.activity.ConsolidationBox;
import com.belvonix.warehouse.network.model.SuiteParcelItem;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class AddParcelsFunction extends FunctionReferenceImpl implements Function1 {
    public AddParcelsFunction(Object receiver) {
        // Kotlin function-reference metadata: arity 1, the bound receiver, the owner class, the
        // name and the JVM signature. invoke does not read any of it.
        super(1, receiver, ConsolidationBox.class, "addParcels", "addParcels(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        String parcelId = (String) value;
        Intrinsics.checkNotNullParameter(parcelId, "p0");
        ConsolidationBox consolidationBox = (ConsolidationBox) this.receiver;
        // Removes every entry equal to this id, not just the first one.
        consolidationBox.consolidatedParcelIds.removeIf(new ParcelIdPredicate(parcelId, 0));
        if (Intrinsics.areEqual(parcelId, "")) {
            consolidationBox.selectedParcels.clear();
            TextView addMoreBoxes = consolidationBox.findViewById(R.id.addMoreBoxes);
            // setStateAndFind disables and dims addMoreBoxes, then returns consolidateParcel,
            // which the next line disables and dims in the same way.
            TextView consolidateParcel = (TextView) ViewStateLookup.setStateAndFind(addMoreBoxes, "addMoreBoxes", addMoreBoxes, "view", false, 0.4f, consolidationBox, R.id.consolidateParcel);
            ViewState.setViewState(consolidateParcel, "consolidateParcel", consolidateParcel, "view", false, 0.4f);
        } else if (!consolidationBox.selectedParcels.contains(parcelId)) {
            consolidationBox.selectedParcels.add(parcelId);
            TextView addMoreBoxes = consolidationBox.findViewById(R.id.addMoreBoxes);
            TextView consolidateParcel = (TextView) ViewStateLookup.setStateAndFind(addMoreBoxes, "addMoreBoxes", addMoreBoxes, "view", false, 0.4f, consolidationBox, R.id.consolidateParcel);
            ViewState.setViewState(consolidateParcel, "consolidateParcel", consolidateParcel, "view", false, 0.4f);
        }
        // Any selection enables partial consolidation; the full-selection check below can disable
        // it again.
        if (consolidationBox.selectedParcels.size() >= 1) {
            TextView addMoreBoxes = consolidationBox.findViewById(R.id.addMoreBoxes);
            TextView partialConsolidation = (TextView) ViewStateLookup.setStateAndFind(addMoreBoxes, "addMoreBoxes", addMoreBoxes, "view", true, 1.0f, consolidationBox, R.id.partialConsolidation);
            ViewState.setViewState(partialConsolidation, "partialConsolidation", partialConsolidation, "view", true, 1.0f);
        }
        int size = consolidationBox.selectedParcels.size();
        ArrayList<SuiteParcelItem> parcelsToBeConsolidated = consolidationBox.parcelsToBeConsolidated;
        // parcelsToBeConsolidated must be set before the first call, or this throws
        // UninitializedPropertyAccessException.
        if (parcelsToBeConsolidated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parcelsToBeConsolidated");
            throw null;
        }
        // For example, with 3 parcels to consolidate, choosing the third one enables partial
        // consolidation above, and then this check disables it and enables full consolidation.
        if (size == parcelsToBeConsolidated.size()) {
            TextView consolidateParcel = consolidationBox.findViewById(R.id.consolidateParcel);
            TextView addMoreBoxes = (TextView) ViewStateLookup.setStateAndFind(consolidateParcel, "consolidateParcel", consolidateParcel, "view", true, 1.0f, consolidationBox, R.id.addMoreBoxes);
            TextView partialConsolidation = (TextView) ViewStateLookup.setStateAndFind(addMoreBoxes, "addMoreBoxes", addMoreBoxes, "view", false, 0.4f, consolidationBox, R.id.partialConsolidation);
            ViewState.setViewState(partialConsolidation, "partialConsolidation", partialConsolidation, "view", false, 0.4f);
        }
        // Once no consolidated ids remain, the buttons end up in the same state as a full
        // selection.
        if (consolidationBox.consolidatedParcelIds.isEmpty()) {
            TextView consolidateParcel = consolidationBox.findViewById(R.id.consolidateParcel);
            TextView addMoreBoxes = (TextView) ViewStateLookup.setStateAndFind(consolidateParcel, "consolidateParcel", consolidateParcel, "view", true, 1.0f, consolidationBox, R.id.addMoreBoxes);
            TextView partialConsolidation = (TextView) ViewStateLookup.setStateAndFind(addMoreBoxes, "addMoreBoxes", addMoreBoxes, "view", false, 0.4f, consolidationBox, R.id.partialConsolidation);
            ViewState.setViewState(partialConsolidation, "partialConsolidation", partialConsolidation, "view", false, 0.4f);
        }
        // The cancel button is only enabled here and is never disabled; on page 1 this function
        // leaves it unchanged.
        if (consolidationBox.page > 1) {
            TextView cancelBoxesTextView = consolidationBox.findViewById(R.id.cancelBoxesTextView);
            ViewState.setViewState(cancelBoxesTextView, "cancelBoxesTextView", cancelBoxesTextView, "view", true, 1.0f);
        }
        return Unit.INSTANCE;
    }
}
