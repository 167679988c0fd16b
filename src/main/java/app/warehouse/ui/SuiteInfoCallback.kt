package app.warehouse.ui

import com.belvonix.warehouse.network.model.SuiteInfoResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback

/**
 * Handles the server response to a suite info request.
 */
class SuiteInfoCallback(val activity: BaseScanActivity) :
    Callback<SuiteInfoResponse> {
    override fun onFailure(call: Call<SuiteInfoResponse>, t: Throwable) {
        activity.onScanReady()
    }

    override fun onResponse(
        call: Call<SuiteInfoResponse>,
        response: Response<SuiteInfoResponse>?,
    ) {
        // A missing response and HTTP 404 are both treated like a failure, so scanning resumes
        // without suite info.
        if (response == null || response.raw().code == 404) {
            activity.onScanReady()
            return
        }
        val body = response.body()
        // A missing body (any other error status) or a status of false is also treated as a
        // failure and re-enables scanning.
        if (body != null && body.status) {
            activity.onSuiteInfoLoaded(body)
        } else {
            activity.onScanReady()
        }
    }
}
