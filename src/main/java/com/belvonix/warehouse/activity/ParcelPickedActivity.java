/*
 * Confirmation screen shown after a parcel is picked. It titles the page, builds the details text
 * from the "PARCEL_ID" extra, and wires scan again to ActivityClickListener and ready to dispatch
 * to the shared ParcelPickedClickListener instance.
 */
package com.belvonix.warehouse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.warehouse.ui.ActivityClickListener;
import app.warehouse.ui.ParcelPickedClickListener;

import com.belvonix.parcelhub.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class ParcelPickedActivity extends AppCompatActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public View findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = this.getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_parcel_picked);
        ((TextView) 
            this.findViewCached(R.id.page)
        ).setText(this.getString(R.string.picked));
        Bundle extras = this.getIntent().getExtras();
        // The launching intent must carry extras, or requireNonNull throws here.
        Objects.requireNonNull(extras);
        String parcelId = extras.getString("PARCEL_ID");
        TextView details = (TextView)
        this.findViewCached(R.id.details)
        ;
        // Builds awb_printed, a space, the id and a comma, then a newline and place_label_on_box;
        // for id 42 the first line ends "42,".
        details.setText(this.getString(R.string.awb_printed) + ' ' + parcelId + ',' + '\n' + this.getString(R.string.place_label_on_box));

        this.findViewCached(R.id.scan_again).setOnClickListener(new ActivityClickListener(this));
        this.findViewCached(R.id.ready_to_dispatch).setOnClickListener(ParcelPickedClickListener.instance);
    }
}
