package app.warehouse.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.NsdServiceAdapter
import app.dispatch2.ParcelSelectAdapter
import app.dispatch2.ParcelListAdapter
import app.util.Utils
import androidx.core.content.ContextCompat
import drawables.DrawableTint
import app.ui.EmdWrapper
import styles.ToastStyle
import toast.CustomToast
import util.ActivityUtils
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.activity.AssignParcelActivity
import com.belvonix.warehouse.activity.ConsolidationBox
import com.belvonix.warehouse.activity.CreateConsolidationMultiShipmentActivity
import com.belvonix.warehouse.activity.HomeActivity
import com.belvonix.warehouse.activity.PickParcelsActivity
import com.belvonix.warehouse.activity.PrinterSettingsActivity
import com.belvonix.warehouse.activity.PrintingActivity
import com.belvonix.warehouse.network.model.Parcel
import com.belvonix.warehouse.network.model.PickParcelResponse
import com.belvonix.warehouse.network.model.ReceiveParcelResponse
import com.belvonix.warehouse.utils.EmdState
import kotlin.math.abs

/**
 * One Runnable for several UI-thread jobs; code picks the branch in run, and each public
 * constructor fixes the types that branch casts dst and src to.
 */
class DeferredAction private constructor(dst: Any?, src: Any?, code: Int) : Runnable {
    val src: Any?
    val dst: Any?
    val code: Int

    constructor(activity: AssignParcelActivity, result: ReceiveParcelResponse) : this(activity, result, 0)

    constructor(activity: ConsolidationBox, data: String) : this(activity, data, 1)

    constructor(activity: CreateConsolidationMultiShipmentActivity, data: String) : this(activity, data, 2)

    constructor(activity: HomeActivity, result: PickParcelResponse) : this(activity, result, 4)

    constructor(activity: PickParcelsActivity, data: String) : this(activity, data, 5)

    constructor(wrapper: EmdWrapper, state: EmdState?) : this(wrapper, state, 7)

    constructor(adapter: ParcelSelectAdapter, data: String) : this(adapter, data, 3)

    /**
     * Here the adapter is dst and the activity is src, the reverse of the other constructors.
     */
    constructor(adapter: NsdServiceAdapter?, activity: PrinterSettingsActivity) : this(adapter, activity, 6)

    override fun run() {
        when (code) {
            0 -> {
                val activity = dst as AssignParcelActivity
                val result = src as ReceiveParcelResponse?
                val intent = Intent(
                    activity,
                    PrintingActivity::class.java
                )
                intent.putExtra("PARCEL", result)
                // A null result throws here, after the extra was already put but before any
                // activity starts.
                intent.putExtra("PRINT_URL", result!!.parcelPackage.barcode)
                activity.startActivity(intent)
                activity.finish()
            }

            1 -> {
                val view = dst as ConsolidationBox?
                val id = src as String?
                val adapter = view!!.adapter
                var i = 0
                // Marks the first box whose parcel id equals the given id; with no match nothing
                // is selected and the list is not refreshed.
                for (pid in adapter.parcelIds) {
                    if (pid == id) {
                        // The position is stored under its own index, so selectedPositions works
                        // as a set of selected rows.
                        adapter.selectedPositions[i] = i
                        adapter.notifyDataSetChanged()
                        break
                    }
                    i++
                }
            }

            2 -> {
                val that = dst as CreateConsolidationMultiShipmentActivity?
                val box = src as String?
                val adapter = that!!.multiBoxAdapter
                var i = 0
                // Same matching as for parcel ids, but over the multi-box adapter's box ids.
                for (st in adapter.boxIds) {
                    if (st == box) {
                        adapter.selectedPositions[i] = i
                        adapter.notifyDataSetChanged()
                        break
                    }
                    i++
                }
            }

            3 -> {
                val adapter = dst as ParcelSelectAdapter
                val parcel = src as String?
                var i = 0
                val it: Iterator<Parcel> = adapter.parcels.iterator()
                // Stops at the first parcel whose uuid matches; unlike the branches above, the
                // list is refreshed even with no match.
                while (true) {
                    if (it.hasNext()) {
                        if (it.next().uuid == parcel) {
                            adapter.selectedPositions[i] = i
                            break
                        }
                        i++
                        continue
                    }
                    break
                }
                adapter.notifyDataSetChanged()
            }

            4 -> {
                val activity = dst as HomeActivity
                ActivityUtils.showMessage(activity, (src as PickParcelResponse?)!!.message, null)
            }

            5 -> {
                val activity = dst as PickParcelsActivity
                val view = activity.findViewById<RecyclerView>(R.id.list)
                val parcelAdapter = view.adapter as ParcelListAdapter
                var i = 0
                // Removing inside the loop is fine only because the loop breaks right after
                // removeAt.
                val it: Iterator<Parcel> = parcelAdapter.parcels.iterator()
                while (true) {
                    if (!it.hasNext()) {
                        break
                    }
                    val parcelUuid: String = it.next().uuid
                    val aux = src as String?
                    if (parcelUuid == aux) {
                        parcelAdapter.indexMap.put(i, i)
                        parcelAdapter.parcels.removeAt(i)
                        break
                    }
                    i++
                }
                parcelAdapter.notifyDataSetChanged()
                // run the callback once no parcels are left
                if (parcelAdapter.parcels.size == 0) {
                    parcelAdapter.callback.run()
                }
                val printingString = activity.getString(R.string.printing)
                val completedDrawable = activity.resources.getDrawable(R.drawable.check_green)
                var foregroundColor = ToastStyle.foregroundColor
                val backgroundColor = ToastStyle.backgroundColor
                // A finishing activity must not host the toast, so the application context is used
                // instead.
                val context = if (activity.isFinishing) activity.applicationContext else activity
                val contrast = abs(
                    Utils.luminance(foregroundColor) - Utils.luminance(
                        backgroundColor
                    )
                )
                // Below 0.35 luminance difference the foreground is recoloured: lightened on a
                // dark background, darkened on a light one.
                if (contrast < 0.35f) {
                    val luminance = (0.299 * Color.red(backgroundColor) + 0.587 * Color.green(
                        backgroundColor
                    ) + 0.114 * Color.blue(backgroundColor)) / 255
                    // 1 - luminance >= 0.5 means the background is dark, e.g. pure black gives
                    // luminance 0 and takes this branch.
                    if (1 - luminance >= 0.5) {
                        val alpha = Color.alpha(foregroundColor)
                        // The target lightness is at least 0.65; with contrast 0.1 it is 0.45,
                        // raised to 0.65, so each channel becomes 0.35 * channel + 0.65 * 255.
                        val foregroundLum =
                            contrast + 0.35f
                        val minimumFgLum = 0.65f
                        val adjLum = foregroundLum.coerceAtLeast(minimumFgLum)
                        val maxAmount = 1 - adjLum
                        val hsv = FloatArray(3)
                        Color.colorToHSV(foregroundColor, hsv)
                        // Pure black has value 0; it is nudged to 0.035 before blending.
                        if (hsv[2] == 0.0f) {
                            hsv[2] = 0.035f
                            foregroundColor = Color.HSVToColor(alpha, hsv)
                        }
                        val red = (maxAmount * Color.red(foregroundColor) / 0xff + adjLum) * 0xff
                        val green =
                            (maxAmount * Color.green(foregroundColor) / 0xff + adjLum) * 0xff
                        val blue =
                            (maxAmount * Color.blue(foregroundColor) / 0xff + adjLum) * 0xff
                        foregroundColor =
                            Color.argb(alpha, red.toInt(), green.toInt(), blue.toInt())
                    } else {
                        val alpha = Color.alpha(foregroundColor)
                        val foregroundLum =
                            contrast + 0.35f
                        val minimumFgLum = 0.65f
                        val adjLum = foregroundLum.coerceAtLeast(minimumFgLum)
                        val maxAmount = 1 - adjLum
                        // Darkening scales each channel by 1 - adjLum, e.g. 0.35 * 200 = 70 when
                        // adjLum is 0.65.
                        val red = (maxAmount * Color.red(foregroundColor) / 0xff) * 0xff
                        val green = (maxAmount * Color.green(foregroundColor) / 0xff) * 0xff
                        val blue = (maxAmount * Color.blue(foregroundColor) / 0xff) * 0xff
                        foregroundColor = Color.argb(alpha, red.toInt(), green.toInt(), blue.toInt())
                    }
                }
                val customToast = CustomToast(context, Toast(context))
                val toastLayout = LayoutInflater.from(context).inflate(
                    R.layout.adt_layout_toast,
                    LinearLayout(context),
                    false
                )
                val toastIcon = toastLayout.findViewById<ImageView>(R.id.adt_toast_icon)
                val toastText = toastLayout.findViewById<TextView>(R.id.adt_toast_text)
                if (completedDrawable != null) {
                    // An icon size of -1 keeps the layout's own size; textSize below follows the
                    // same rule.
                    if (ToastStyle.iconSize != -1) {
                        toastIcon.layoutParams.width = ToastStyle.iconSize
                        toastIcon.layoutParams.height = ToastStyle.iconSize
                        toastIcon.requestLayout()
                    }
                    toastIcon.setColorFilter(foregroundColor)
                    toastIcon.setImageDrawable(completedDrawable)
                } else {
                    toastIcon.visibility = View.GONE
                }
                if (ToastStyle.textSize != -1) toastText.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    ToastStyle.textSize.toFloat()
                )
                toastText.setTextColor(foregroundColor)
                toastText.text = printingString
                val backgroundRes = R.drawable.adt_toast_background
                val background = ContextCompat.getDrawable(context, backgroundRes)
                // MULTIPLY tints the shared background shape with the style colour.
                toastLayout.background = DrawableTint.tint(
                    background, backgroundColor, PorterDuff.Mode.MULTIPLY
                )
                customToast.toast.duration = Toast.LENGTH_SHORT
                customToast.view = toastLayout
                customToast.toast.show()
            }

            6 -> {
                val adapter = dst as NsdServiceAdapter?
                val activity = src as PrinterSettingsActivity
                if (adapter != null) {
                    val services = activity.printerManager.discoveredServices
                    adapter.services = services
                    // The names are rebuilt from the current services, so each shows once.
                    adapter.sortedNames = services.keys.toCollection(ArrayList())
                    adapter.notifyDataSetChanged()
                }
            }

            else -> {
                // Every code that is not listed, in practice 7, is treated as an EmdWrapper state
                // update.
                val result = src as EmdState?
                EmdWrapper.handleState(dst as EmdWrapper, result)
            }
        }
    }

    init {
        this.dst = dst
        this.src = src
        this.code = code
    }
}
