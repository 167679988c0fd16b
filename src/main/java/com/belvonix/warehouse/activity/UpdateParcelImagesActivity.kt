/*
 * Captures parcel photos with the system camera, shows them in a grid, and collects them as
 * multipart parts for upload. launchCamera creates a timestamped JPEG under the app's external
 * files directory and starts the camera with a content URI for that file. onActivityResult then
 * reads the file back. Each successful capture adds a scaled bitmap to the grid adapter and a part
 * to imageParts. The target path is saved in onSaveInstanceState and restored in onCreate, so a
 * result arriving after recreation still finds its file. The presenter reports the upload through
 * onImagesUploaded or onUploadFailed.
 */
package com.belvonix.warehouse.activity

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ScanMismatchOrFinishTask
import androidx.core.content.FileProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.contract.UpdateImagesPresenter
import app.contract.ParcelImagesView
import app.dispatch2.ImagesGridAdapter
import app.parcel.ParcelImagesPresenter
import app.warehouse.ui.UpdateImagesClickListener
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.UpdateParcelImagesResponse
import util.ActivityUtils

class UpdateParcelImagesActivity : AppCompatActivity(), ParcelImagesView {
    lateinit var presenter: UpdateImagesPresenter
    lateinit var parcel: ParcelInfoResponse
    /**
     * Matched in onActivityResult, so results from any other request are ignored.
     */
    val CAMERA_REQUEST_CODE = 1888
    @JvmField
    val CAMERA_PERMISSION_REQUEST_CODE = 100
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Grows by one part per successful capture, in capture order, matching the order of the grid
     * adapter's images. It is never cleared in this class.
     */
    @JvmField
    val imageParts = arrayListOf<MultipartBody.Part>()

    override fun showLoading() {
        ActivityUtils.showLoading(this)
    }

    override fun dismissLoading() {
       ActivityUtils.hideLoading(this)
    }

    /**
     * Placeholder until launchCamera creates a real target path. onActivityResult reads whatever
     * path was set last; the path outlives a recreation of the activity while the camera is open.
     */
    private var photoFile = File("","")

    fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The name has one-second resolution, so two captures in the same second share a file name
        // and the second overwrites the first. Locale.US keeps the digits ASCII.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // The directory is app-specific external storage. mkdirs does nothing if the directory
        // already exists, and its result is ignored.
        val storageDir: File = File(getExternalFilesDir(null), "MyImages")
        storageDir.mkdirs()
        photoFile = File(storageDir, "QR_"+timeStamp+".jpg")
        // The camera app writes the full image to this file through a content URI that grants it
        // write access, so the result intent carries no image data and the file itself is read
        // back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile))
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Catches the case where no activity can handle the capture intent, so the screen shows a
        // message instead of crashing.
        try {
            startActivityForResult(intent, CAMERA_REQUEST_CODE)
        } catch (e: Exception) {
            ActivityUtils.showMessage(this, getString(R.string.failed_to_open_camera), null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed captures are ignored, and any file already created is left on disk.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The full image is scaled to exactly 300 by 300 pixels, ignoring aspect ratio, with
            // filtering off. A 4000 by 3000 photo is squeezed to a square. Only this bitmap goes
            // into the grid; the full file is what gets uploaded.
            val bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(photoFile.path), 300, 300, false)
            val adapter = findViewById<GridView>(R.id.images).adapter as ImagesGridAdapter
            adapter.images.add(bitmap)
            adapter.notifyDataSetChanged()
            // The body reads the file when the request is written, so the photo must still exist
            // at upload time.
            val reqFile: RequestBody = photoFile.asRequestBody("multipart/*".toMediaType())
            // Every part uses the field name images[], so the parts are sent as one repeated field
            // in capture order.
            val imagePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                "images[]", photoFile.name, reqFile)
            imageParts.add(imagePart)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_parcel_images)
        // The path is restored before anything else, because onActivityResult after a recreation
        // reads photoFile and would otherwise get the placeholder.
        savedInstanceState?.getString("PHOTO_PATH")?.let { photoFile = File(it) }
        // PARCEL is required. The cast throws if the extra is missing or has another type.
        this.parcel = intent.getSerializableExtra("PARCEL") as ParcelInfoResponse
        this.presenter = ParcelImagesPresenter(this)
        val adapter = ImagesGridAdapter(this)
        findViewById<TextView>(R.id.page).text = getString(R.string.created_record)
        findViewById<GridView>(R.id.images).adapter = adapter
        // DEFAULT_VALUE (0) marks the camera button and 1 marks the save button inside
        // UpdateImagesClickListener.
        findViewById<LinearLayout>(R.id.camera_button).setOnClickListener(UpdateImagesClickListener(this, DEFAULT_VALUE))
        findViewById<TextView>(R.id.save).setOnClickListener(UpdateImagesClickListener(this, 1))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("PHOTO_PATH", photoFile.path)
    }

    @Override
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: kotlin.Array<out kotlin.String>, grantResults: kotlin.IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked; an interrupted request delivers none and counts
        // as denied. Once it is granted the camera opens straight away.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        } else {
            ActivityUtils.showMessage(this, getString(R.string.camera_permission_denied), null)
        }
    }

    override fun onImagesUploaded(response: UpdateParcelImagesResponse) {
        // The server's message is shown with ScanMismatchOrFinishTask passed as the message's
        // follow-up action.
        ActivityUtils.showMessage(this, response.message, ScanMismatchOrFinishTask(this))
    }

    override fun onUploadFailed(message: String?) {
        // A null message falls back to the generic upload-failure string.
        if(message != null)
            ActivityUtils.showMessage(this,message, null)
        else
            ActivityUtils.showMessage(this, getString(R.string.fail_to_upload_message),null)
    }
}
