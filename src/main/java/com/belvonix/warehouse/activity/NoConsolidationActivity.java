/*
 * Shows the suite id received under "SUITE_ID" as the page title and hands clicks on the all
 * suites button to ActivityClickListener.
 */
package com.belvonix.warehouse.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.warehouse.ui.ActivityClickListener;

import com.belvonix.parcelhub.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class NoConsolidationActivity extends AppCompatActivity {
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
        this.setContentView(R.layout.activity_no_consolidation);
        Bundle extras = this.getIntent().getExtras();
        // The launching intent must carry extras; without them requireNonNull throws before the
        // title is set. A missing key only yields a null title.
        Objects.requireNonNull(extras);
        String suiteId = extras.getString("SUITE_ID");
        ((TextView) 
        this.findViewCached(R.id.page)
        ).setText(suiteId);

        this.findViewCached(R.id.all_suites).setOnClickListener(new ActivityClickListener(this));
    }

}
