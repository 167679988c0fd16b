/*
 * Shows a confirmation naming the parcel ids passed in under PARCELS_LIST, with a done button
 * wired to ActivityClickListener.
 */
package com.belvonix.warehouse.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belvonix.parcelhub.R
import app.warehouse.ui.ActivityClickListener

class ParcelAddedToSuiteActivity : AppCompatActivity() {

    // gets a list from the previous activity
    private lateinit var parcelIds: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_parcel_added_to_suite)
        parcelIds = intent.getSerializableExtra("PARCELS_LIST") as ArrayList<String>

        // Starts from the parcel-number label, adds each id after a space with commas between all
        // but the last, then appends the added-to-suite label. Ids a and b give the label, " a,
        // b", then the suffix; an empty list leaves just the two labels.
        var i = 0
        var details = getString(R.string.parcel_number)
        for (p in parcelIds) {
            details += " $p"
            if (i != parcelIds.size - 1) details += ","
            i++
        }
        details += " ${getString(R.string.added_to_suite)}"

        findViewById<TextView>(R.id.details)!!.text = details
        findViewById<TextView>(R.id.done)!!.setOnClickListener(ActivityClickListener(this))
    }
}
