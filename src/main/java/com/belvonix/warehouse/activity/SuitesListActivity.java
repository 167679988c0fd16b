/*
 * Shows the suites from a SuitesHavingConsolidationResponse as a vertical list. onCreate first
 * creates a ConsolidationSuitesPresenter and hands it this activity. It then inflates the layout,
 * sets the page title and asks the presenter to load suites. The SuitesListView methods
 * showLoading, hideLoading, showSuites and showError are what the presenter reaches through that
 * reference. Every view lookup goes through findCachedView, which keeps found views in viewCache.
 */
package com.belvonix.warehouse.activity;

import app.dispatch2.SuiteConsolidationAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvonix.parcelhub.R;
import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse;

import app.contract.SuitesListPresenter;
import app.contract.SuitesListView;

import java.util.LinkedHashMap;
import java.util.Map;

import app.parcel.ConsolidationSuitesPresenter;

import util.ActivityUtils;

public final class SuitesListActivity extends AppCompatActivity implements SuitesListView {
    public SuitesListPresenter presenter;

    /**
     * Maps a view id to the view found for it; it fills only on successful lookups in
     * findCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * A null message falls back to the generic suites-list error string; any non-null message,
     * even an empty one, is shown as given.
     */
    @Override public void showError(String message) {
        if (message != null) {
            ActivityUtils.INSTANCE.showError(this, message, null);
        } else {
            ActivityUtils.INSTANCE.showError(this, getString(R.string.error_get_suites_list), null);
        }
    }

    @Override public void hideLoading() {
        ActivityUtils.INSTANCE.hideLoading(this);
    }

    /**
     * Searches through the AppCompat delegate only on a cache miss and stores what it finds; a
     * null result is not stored, so an id missing from the layout is searched again on every call.
     */
    public View findCachedView(int id) {
        View view;
        View cachedView = viewCache.get(id);

        if (cachedView == null) {
            view = getDelegate().findViewById(id);
            if (view == null) {
                view = null;
            } else {
                viewCache.put(id, view);
            }
        } else {
            view = cachedView;
        }
        return view;
    }

    @Override public void showSuites(SuitesHavingConsolidationResponse suitesHavingConsolidationResponse) {
        SuiteConsolidationAdapter suiteAdapter = new SuiteConsolidationAdapter(
            suitesHavingConsolidationResponse.getSuitesList());
        // false means items are not laid out in reverse.
        LinearLayoutManager layoutManager = new LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false);

        // findCachedView returns null if the current layout has no view with this id.
        RecyclerView list = (RecyclerView) findCachedView(R.id.list);
        list.setLayoutManager(layoutManager);
        list.setAdapter(suiteAdapter);
    }

    @Override public void showLoading() {
        ActivityUtils.INSTANCE.showLoading(this);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ConsolidationSuitesPresenter(this);

        // Must run before the first findCachedView call below, because before the layout is set no
        // lookup can find the title or list views.
        setContentView(R.layout.activity_suites_list);

        ((TextView) findCachedView(R.id.page)).setText(getString(R.string.suites_list));

        // Comes last so the presenter field is assigned and the title already set when loading
        // starts.
        presenter.loadSuites();
    }
}
