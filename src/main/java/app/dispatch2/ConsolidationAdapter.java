/*
 * Shows one editable row per consolidation box and writes each change straight into the shared
 * measurements list. onBindViewHolder attaches one watcher per field. Each watcher stores its
 * parsed value at the position it was bound to, then calls updateRow. updateRow redraws that row's
 * chargeable weight and icons and then runs validateLimits over the whole list. validateLimits
 * reports the result through onValidityChanged, so the callback fires once for each text change in
 * any field; formatWeight produces the chargeable weight string that both updateRow and
 * validateLimits parse.
 */
package app.dispatch2;

import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.UpdateConsolidationMeasurementsRequest;

import app.filter.DecimalRangeFilter;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ConsolidationAdapter
        extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Called by validateLimits with true when all boxes pass, and with false as soon as one box
     * fails.
     */
    public final Function1<Boolean, Unit> onValidityChanged;
    /**
     * Held by reference, not copied: the watchers mutate these elements through their setters, so
     * whoever passed the list in sees the edited values.
     */
    public List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements>
            measurements;

    // Refreshes the chargeable weight and status icon of one row, then revalidates all rows.
    public static final void updateRow(
            app.dispatch2.ConsolidationAdapter adapter,
            int position,
            ImageView checkImage,
            LottieAnimationView animationLoader,
            TextView chargeableWeightText) {
        // A field holding exactly 0.0, which the watchers store for empty or unparseable text,
        // sends the row to the else branch; any other value, however small, passes this test.
        if (!Intrinsics.areEqual(adapter.measurements.get(position).getHeight(), 0.0)
                && !Intrinsics.areEqual(adapter.measurements.get(position).getWidth(), 0.0)
                        && !Intrinsics.areEqual(adapter.measurements.get(position).getLength(), 0.0)
                        && !Intrinsics.areEqual(adapter.measurements.get(position).getWeight(), 0.0)) {
            // formatWeight reads only the four measures, so a throwaway copy with an empty id is
            // passed; "lb" is appended with no space, giving for example "21.58lb", while the
            // incomplete branch writes "0 lb".
            chargeableWeightText.setText(
                    Intrinsics.stringPlus(adapter.formatWeight(
                            new UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements(
                                    "",
                                    adapter.measurements.get(position).getLength(),
                                    adapter.measurements.get(position).getWidth(),
                                    adapter.measurements.get(position).getHeight(),
                                    adapter.measurements.get(position).getWeight(),
                                    false))
                            , "lb"));
            // Parses the two-decimal string back to a number, so the threshold compares the
            // rounded value as validateLimits does; 150.004 formats as "150.00" and counts as
            // within.
            if (Double.parseDouble(adapter.formatWeight(
                    new UpdateConsolidationMeasurementsRequest
                            .ConsolidationBoxesMeasurements(
                                    "",
                                    adapter.measurements.get(position).getLength(),
                                    adapter.measurements.get(position).getWidth(),
                                    adapter.measurements.get(position).getHeight(),
                                    adapter.measurements.get(position).getWeight(),
                                    false))) > 150) {
                // Over 150 the loader is hidden and the check icon shown; at 150 or less the
                // animation plays instead.
                animationLoader.setVisibility(View.INVISIBLE);
                // For example 30 x 30 x 24 gives 21600 / 139 = 155.40, so with an actual weight of
                // 10 this branch runs and validateLimits then reports false.
                checkImage.setVisibility(View.VISIBLE);
                // validateLimits runs in every branch, because a change to this one row can flip
                // the validity of the whole list.
                adapter.validateLimits();
            } else {
                // For 20 x 15 x 10 with weight 25 the chargeable weight is "25.00", so the loader
                // plays; the list still counts as valid only if every other box also passes.
                animationLoader.setVisibility(View.VISIBLE);
                checkImage.setVisibility(View.INVISIBLE);
                animationLoader.playAnimation();
                adapter.validateLimits();
            }
        } else {
            // With any field at zero no chargeable weight is computed, so a fixed text is shown
            // and formatWeight is not called.
            chargeableWeightText.setText("0 lb");
            animationLoader.setVisibility(View.INVISIBLE);
            checkImage.setVisibility(View.VISIBLE);
            adapter.validateLimits();
        }
    }

    public ConsolidationAdapter(
            List<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements>
                    multiBoxConsolidation,
            Function1<? super Boolean, Unit> onValidityChanged) {
        super();
        // Fails fast on a null list, since getItemCount, validateLimits and every watcher read it.
        Intrinsics.checkNotNullParameter(multiBoxConsolidation, "multiBoxConsolidation");
        this.measurements = multiBoxConsolidation;
        // The cast only narrows the declared generic type; generics are erased, so the stored
        // object is the same function.
        this.onValidityChanged = (Function1<Boolean, Unit>) onValidityChanged;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size; watchers keep the index they were bound
        // with, so after the list is resized the rows must be rebound before those indexes match
        // again.
        return this.measurements.size();
    }

    @Override
    public void onBindViewHolder(
            androidx.recyclerview.widget.RecyclerView.ViewHolder holder,
            int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder here creates only MeasurementViewHolder
        // instances.
        MeasurementViewHolder measurementViewHolder =
                (MeasurementViewHolder)holder;
        measurementViewHolder.uuidText.setText(measurements.get(position).getConsolidationBoxUUID());
        // The click listener captures this position at bind time and acts on that index until the
        // view is bound again.
        measurementViewHolder.itemView.setOnClickListener(
                new MeasurementClickListener(this, position, measurementViewHolder));
        // setFilters replaces the field's whole filter array, so each bind installs exactly one
        // DecimalRangeFilter with bounds 1.0 and 99.99, and filters never pile up on a recycled
        // view.
        measurementViewHolder.lengthInput.setFilters(new InputFilter[] {
                new DecimalRangeFilter(1.0, 99.99)});
        // The watcher of the view's previous bind is removed first, so a recycled view writes only
        // to the position it now shows.
        measurementViewHolder.lengthInput.removeTextChangedListener(measurementViewHolder.lengthWatcher);
        measurementViewHolder.lengthWatcher = new LengthWatcher(this, position, measurementViewHolder);
        measurementViewHolder.lengthInput.addTextChangedListener(measurementViewHolder.lengthWatcher);
        measurementViewHolder.widthInput.setFilters(new InputFilter[] {
                new DecimalRangeFilter(1.0, 99.99)});
        measurementViewHolder.widthInput.removeTextChangedListener(measurementViewHolder.widthWatcher);
        measurementViewHolder.widthWatcher = new WidthWatcher(this, position, measurementViewHolder);
        measurementViewHolder.widthInput.addTextChangedListener(measurementViewHolder.widthWatcher);
        measurementViewHolder.heightInput.setFilters(new InputFilter[] {
                new DecimalRangeFilter(1.0, 99.99)});
        measurementViewHolder.heightInput.removeTextChangedListener(measurementViewHolder.heightWatcher);
        measurementViewHolder.heightWatcher = new HeightWatcher(this, position, measurementViewHolder);
        measurementViewHolder.heightInput.addTextChangedListener(measurementViewHolder.heightWatcher);
        // Weight gets a wider upper bound than the dimensions, so a typed weight can pass the 150
        // limit: 150.5 gives "150.50", and validateLimits reports false.
        measurementViewHolder.weightInput.setFilters(new InputFilter[] {
                new DecimalRangeFilter(1.0, 150.99)});
        measurementViewHolder.weightInput.removeTextChangedListener(measurementViewHolder.weightWatcher);
        measurementViewHolder.weightWatcher = new WeightWatcher(this, position, measurementViewHolder);
        measurementViewHolder.weightInput.addTextChangedListener(measurementViewHolder.weightWatcher);
        // setOnEditorActionListener replaces any earlier listener, so the recycled field carries
        // only the action tied to its current position.
        measurementViewHolder.weightInput.setOnEditorActionListener(new DetailsCollapseListener(measurementViewHolder, this, position));
    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing the parent with attachToRoot false lets the item's layout params resolve against
        // the RecyclerView, while leaving the attaching to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.add_consolidation_record_item, parent, false);
        // Throws if inflate returned null; the long string is only the exception message.
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context)\n   \u2026cord_item, parent, false)");
        return new MeasurementViewHolder(view);
    }

    // Reports true only when every box has all four values set and a chargeable weight of at most 150.
    public final void validateLimits() {
        // index counts elements in step with the iterator so each check can fetch the same element
        // by position; on an empty list the first hasNext fails, and true is reported.
        int index = 0;
        Iterator<UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements> iterator =
                this.measurements.iterator();

        do {
            if (!iterator.hasNext()) {
                this.onValidityChanged.invoke(true);
                return;
            }

            Object next = iterator.next();
            int i = index++;
            // Guards the counter against wrapping past Integer.MAX_VALUE; throwIndexOverflow
            // throws rather than letting a negative index reach get.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements check = (UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements)next;
            // A box passes when none of its four fields is exactly 0.0 and its rounded chargeable
            // weight is at most 150. The first box that fails ends the loop with false, so later
            // boxes are not examined.
            if (!Intrinsics.areEqual(this.measurements.get(i).getHeight(), 0.0)
                    && !Intrinsics.areEqual(this.measurements.get(i).getWidth(), 0.0)
                    && !Intrinsics.areEqual(this.measurements.get(i).getLength(), 0.0)
                    && !Intrinsics.areEqual(this.measurements.get(i).getWeight(), 0.0)
                    && Double.parseDouble(this.formatWeight(
                    new UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements(
                            "",
                            this.measurements.get(i).getLength(),
                            this.measurements.get(i).getWidth(),
                            this.measurements.get(i).getHeight(),
                            this.measurements.get(i).getWeight(),
                            false)))
                    <= 150.0) {
                // In this do-while(true) loop, continue jumps to the always-true condition and
                // returns to the hasNext check for the next box.
                continue;
            }
            this.onValidityChanged.invoke(false);
            return;
        } while(true);
    }

    // Chargeable weight: the greater of the volumetric weight (L x W x H / 139) and the actual weight, to two decimals.
    public final String formatWeight(
            UpdateConsolidationMeasurementsRequest.ConsolidationBoxesMeasurements measurements) {
        // Volumetric weight in the same units as the inputs: length 20, width 15 and height 10
        // give 3000 / 139 = 21.58 after formatting.
        double weight = measurements.getHeight()
                * measurements
                        .getLength()
                        .doubleValue()
                * measurements.getWidth()
                        .doubleValue()
                / 139.0;
        String formatted;
        // A tie goes to the actual weight. With a weight of 25 against a volumetric weight of
        // 21.58, the else branch returns "25.00".
        if (weight > measurements.getWeight()) {
            String format = "%.2f";
            Object[] args = new Object[] {weight};
            // A fixed locale keeps the decimal point, which Double.parseDouble in the callers reads.
            formatted = String.format(Locale.US, format, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            return formatted;
        } else {
            formatted = "%.2f";
            Object[] args = new Object[] {measurements.getWeight()};
            formatted = String.format(Locale.US, formatted, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
            return formatted;
        }
    }

    /**
     * Looks up every item view once, when the holder is created, so that binds, watchers and
     * listeners reuse the references instead of searching the layout again.
     */
    public static final class MeasurementViewHolder
            extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        public final TextView uuidText;
        public final EditText lengthInput;
        public final EditText widthInput;
        public final EditText heightInput;
        public final EditText weightInput;
        public final ConstraintLayout shippingDetailsLayout;
        public final ImageView showMoreArrow;
        /**
         * updateRow toggles checkImage and animationView opposite to each other and writes its
         * formatted result into chargeableWeightText.
         */
        public final ImageView checkImage;
        public final LottieAnimationView
                animationView;
        public final TextView chargeableWeightText;
        // The text watchers of the current bind, removed when the view is bound again.
        public TextWatcher lengthWatcher, widthWatcher, heightWatcher, weightWatcher;

        public MeasurementViewHolder(View view) {
            super(view);
            View child = view.findViewById(R.id.parcelUUIDTextView);
            // checkNotNullExpressionValue throws when the layout lacks this id, so a mismatched
            // layout fails when the holder is built rather than at bind time.
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.parcelUUIDTextView)");
            this.uuidText = (TextView)child;
            child = view.findViewById(R.id.lengthEditText);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.lengthEditText)");
            this.lengthInput = (EditText)child;
            child = view.findViewById(R.id.widthEditText);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.widthEditText)");
            this.widthInput = (EditText)child;
            child = view.findViewById(R.id.heightEditText);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.heightEditText)");
            this.heightInput = (EditText)child;
            child = view.findViewById(R.id.weightEditText);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.weightEditText)");
            this.weightInput = (EditText)child;
            child = view.findViewById(R.id.shippingDetailsLayout);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.shippingDetailsLayout)");
            this.shippingDetailsLayout =
                    (ConstraintLayout)child;
            child = view.findViewById(R.id.showMoreArrowImageView);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.showMoreArrowImageView)");
            this.showMoreArrow = (ImageView)child;
            child = view.findViewById(R.id.checkImageView);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.checkImageView)");
            this.checkImage = (ImageView)child;
            child = view.findViewById(R.id.animationView);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.id.animationView)");
            this.animationView =
                    (LottieAnimationView)child;
            child = view.findViewById(R.id.chargeableWeightTextView);
            Intrinsics.checkNotNullExpressionValue(
                    child,
                    "itemView.findViewById(R.\u2026chargeableWeightTextView)");
            this.chargeableWeightText = (TextView)child;
        }
    }
}
