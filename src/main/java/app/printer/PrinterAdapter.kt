/*
 * Shows each Printer in a list row as the text of its toString(), filling the printerName view of
 * the row layout. A new row view is inflated only when the list hands over no recycled one. The
 * list it was built with is also kept in printers.
 */
package app.printer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.belvonix.parcelhub.R

import model.Printer

class PrinterAdapter(context: Context, @LayoutRes resource: Int, objects: List<Printer>) :
    ArrayAdapter<Printer>(context, resource, objects) {
    val printers : List<Printer>

    init {
        this.printers = objects
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        // A recycled row already holds the inflated layout, so only its text is replaced;
        // inflating with a null parent leaves the root's layout params to the ListView.
        if (convertView == null) {
            convertView = View.inflate(parent.context, R.layout.list_item_discovered_printer, null)
        }

        val printerNameView : TextView = convertView!!.findViewById(R.id.printerName)
        printerNameView.setText(getItem(position).toString())
        return convertView
    }
}
