/*
 * Loads suites that have consolidation work. loadSuites shows loading and asks the loader, built
 * around this presenter, to fetch them; onSuitesLoaded and onError hide loading and pass the
 * response or message to the view.
 */
package app.parcel;

import app.contract.ConsolidationSuitesModel;
import app.contract.SuitesListPresenter;
import app.contract.SuitesListView;

import com.belvonix.warehouse.network.model.SuitesHavingConsolidationResponse;

import app.dispatch.SuitesHavingConsolidationLoader;

public final class ConsolidationSuitesPresenter implements SuitesListPresenter {
    public final SuitesListView suitesView;
    public final ConsolidationSuitesModel suitesCallbacks;

    public ConsolidationSuitesPresenter(SuitesListView suitesListView) {
        this.suitesView = suitesListView;
        this.suitesCallbacks = new SuitesHavingConsolidationLoader(this);
    }

    @Override
    public void loadSuites() {
        this.suitesView.showLoading();
        this.suitesCallbacks.load();
    }

    @Override
    public void onSuitesLoaded(SuitesHavingConsolidationResponse suitesHavingConsolidationResponse) {
        this.suitesView.hideLoading();
        this.suitesView.showSuites(suitesHavingConsolidationResponse);
    }

    /**
     * Hides loading before showing the error, the same order as on success.
     */
    @Override
    public void onError(String message) {
        this.suitesView.hideLoading();
        this.suitesView.showError(message);
    }
}
