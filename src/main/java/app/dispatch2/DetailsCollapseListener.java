/*
 * Collapses a measurement row's shipping details when the keyboard's Done action fires. The panel
 * fades out while its height animates, the arrow turns to 90 degrees, and the measurement at the
 * captured position is marked not expanded. Only Done returns true and consumes the event; other
 * actions return false and fall through to default handling.
 */
package app.dispatch2;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import anim.AlphaEndListener;
import anim.HeightAnimation;
import app.dispatch2.ConsolidationAdapter.MeasurementViewHolder;

public final class DetailsCollapseListener implements TextView.OnEditorActionListener {

    public final MeasurementViewHolder holder;
    public final ConsolidationAdapter owner;
    public final int position;
    
    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        boolean z = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            View detailsView = holder.shippingDetailsLayout;
            Intrinsics.checkNotNullParameter(detailsView, "v");
            // Collapse the details panel unless it is already gone
            if (detailsView.getVisibility() != View.GONE) {
                int measuredHeight = detailsView.getMeasuredHeight();
                Animation animation = new HeightAnimation(detailsView, measuredHeight);
                // Duration in milliseconds equals the height in dp, so a 300 px panel at density
                // 2.0 animates for 150 ms.
                long duration = (long) (measuredHeight / detailsView.getContext().getResources().getDisplayMetrics().density);
                detailsView.setAlpha(1.0F);
                detailsView.animate().alpha(0.0F).setDuration(duration).setListener(new AlphaEndListener(detailsView));
                animation.setDuration(duration);
                detailsView.startAnimation(animation);
            }
            // The arrow rotation and the model flag below are applied even when the panel was
            // already gone.
            holder.showMoreArrow.animate().rotation(90.0F).start();
            owner.measurements.get(position).setShippingDetailsExpanded(false);
            z = true;
        }
        
        return z;
    }

	public DetailsCollapseListener(MeasurementViewHolder holder, ConsolidationAdapter owner, int position) {
		this.holder = holder;
		this.owner = owner;
		this.position = position;
	}
}
