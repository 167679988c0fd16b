/*
 * Caches the name text view and arrow image of an item layout, looked up by id once in the
 * constructor so that later binds reuse them.
 */
package app.dispatch2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelItemViewHolder
        extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView arrowImage;

    public ParcelItemViewHolder(View view) {
        super(view);
        View child = view.findViewById(R.id.name);
        // Throws when the layout has no view with this id, so a wrong layout fails while the
        // holder is created.
        Intrinsics.checkNotNullExpressionValue(child, "itemView.findViewById(R.id.name)");
        this.nameText = (TextView)child;
        // The arrow uses the same id as in the other holders built on this kind of layout.
        child = view.findViewById(R.id.showMoreArrowImageView);
        Intrinsics.checkNotNullExpressionValue(
                child,
                "itemView.findViewById(R.id.showMoreArrowImageView)");
        this.arrowImage = (ImageView)child;
    }
}
