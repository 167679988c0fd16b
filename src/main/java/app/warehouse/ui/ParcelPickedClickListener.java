/*
 * Click listener whose onClick does nothing. A single shared instance is held in a static field
 * and can be set on any view.
 */
package app.warehouse.ui;

import android.view.View;

public final class ParcelPickedClickListener implements View.OnClickListener {
    public static final ParcelPickedClickListener instance = new ParcelPickedClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
