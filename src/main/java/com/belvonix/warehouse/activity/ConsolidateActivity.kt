/*
 * Shows the boxes of one suite. The suite arrives as the "SUITE" intent extra, SuiteParcelGrouper
 * groups it with groupByBox, and ConsolidationGroupAdapter puts the grouped list, along with the
 * whole suite, into a vertical RecyclerView.
 */
package com.belvonix.warehouse.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.contract.SuiteBoxesPresenterContract
import app.contract.SuiteBoxesView
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import androidx.appcompat.app.AppCompatActivity
import app.parcel.SuiteParcelGrouper
import app.dispatch2.ConsolidationGroupAdapter
import kotlinx.android.synthetic.main.activity_consolidate.*

class ConsolidateActivity : AppCompatActivity(), SuiteBoxesView {

    lateinit var presenter: SuiteBoxesPresenterContract
    lateinit var suite: SuiteInfoResponse
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consolidate)

        presenter = SuiteParcelGrouper(this)

        // A missing extra, or one of another type, makes this cast throw, so the caller must put a
        // SuiteInfoResponse under "SUITE".
        suite = intent.getSerializableExtra("SUITE") as SuiteInfoResponse
        val consolidationList = presenter.groupByBox(suite)
        val adapter = ConsolidationGroupAdapter(consolidationList, suite)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        list.layoutManager = layoutManager
        list.adapter = adapter
    }
}
