package app.util.holder;

import convert.ApiResponse;

import presentation.ConsolidationPresenter;

/**
 * Wraps a provider of ApiResponse values for use where TaggedValue values are expected.
 */
public final class ProviderWrapper<T> extends ConsolidationPresenter<TaggedValue<T>> {

    public final ConsolidationPresenter<ApiResponse<T>> provider;

    public ProviderWrapper(ConsolidationPresenter<ApiResponse<T>> provider) {
        this.provider = provider;
    }
}
