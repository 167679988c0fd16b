package app.warehouse.ui

import app.dispatch2.ParcelItemAdapter
import androidx.emoji2.text.ListUpdateTask
import com.belvonix.warehouse.activity.HomeActivity
import com.belvonix.warehouse.network.model.PickParcelResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import app.ui.PdfSaver

/**
 * Handles the server response to a parcel pick request.
 */
class PickParcelCallback(
    activity: HomeActivity,
    adapter: ParcelItemAdapter,
    id: String
) : Callback<PickParcelResponse> {
    val activity: HomeActivity
    val adapter: ParcelItemAdapter
    val id: String
    override fun onFailure(call: Call<PickParcelResponse>, t: Throwable) {
        // Network failures only post a home message task with code 2; nothing is retried.
        activity.runOnUiThread(
            HomeMessageTask(
                activity,
                2
            )
        )
    }

    /**
     * A null body makes the cast throw.
     */
    override fun onResponse(
        call: Call<PickParcelResponse>,
        response: Response<PickParcelResponse>
    ) {
        // On success the first label is saved as Parcel_dropped.pdf and the list update is posted
        // to the UI thread; an empty labels list throws here.
        val body = response.body() as PickParcelResponse
        if (body.status) {
            // hand the first label of the pick package over as Parcel_dropped.pdf
            val link = body.pickPackage.labels[0]
            PdfSaver(activity, link, "Parcel_dropped.pdf")
            activity.runOnUiThread(ListUpdateTask(adapter, id, activity))
        } else {
            // display error info returned by server, parcel is not removed from list
            activity.runOnUiThread(DeferredAction(activity, body))
        }
    }

    init {
        this.activity = activity
        this.adapter = adapter
        this.id = id
    }
}
