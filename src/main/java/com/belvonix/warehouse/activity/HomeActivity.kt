/*
 * Routes barcode scans on the home screen by the tag of whatever fragment
 * WarehouseApp.findHomeFragment returns. isValidBarcode handles scans under the consolidate and
 * pick-to-dispatch tags itself by starting network calls, and lets every other scan through.
 * onParcelInfoLoaded and onSuiteInfoLoaded turn a looked-up parcel or suite into the next
 * activity, and launchWithParcel attaches the extras each target reads. The presenter is created
 * in onCreate and must exist before a suite result arrives. The back and menu handlers keep the
 * toolbar's up icon in step with the fragment back stack.
 */
package com.belvonix.warehouse.activity

import app.dispatch2.ParcelItemAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.warehouse.net.WarehouseApiClient
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.WarehouseApp
import com.belvonix.warehouse.network.model.ParcelInfoResponse
import com.belvonix.warehouse.network.model.PickParcelBody
import com.belvonix.warehouse.network.model.SuiteInfoResponse
import app.contract.ConsolidationRequiredPresenterContract
import app.contract.ConsolidationRequiredView
import warehouse.fragments.HomeFragment
import warehouse.fragments.ParcelListFragment
import prefs.Prefs
import app.parcel.ConsolidationRequiredFilter
import app.warehouse.ui.BaseScanActivity
import app.warehouse.ui.HomeMessageTask
import app.warehouse.ui.PickParcelCallback
import app.warehouse.ui.SuiteInfoCallback
import util.ActivityUtils

class HomeActivity : BaseScanActivity(), ConsolidationRequiredView {

    /**
     * Assigned in onCreate and read only by onSuiteInfoLoaded; the lateinit throws if a suite
     * result arrives before onCreate has run.
     */
    private lateinit var presenter: ConsolidationRequiredPresenterContract

    /**
     * Returns false for the two tags handled here, whatever the outcome, and true otherwise. That
     * includes a null fragment, because the nullable equals then compares null with the tag text
     * and yields false.
     */
    override fun isValidBarcode(data: String): Boolean {
        val homeFragment = WarehouseApp.findHomeFragment(this)

        if (homeFragment?.tag.equals("CONSOLIDATE_FRAGMENT_TAG")) {
            // The suite is fetched by the scanned text, and its result is handled through
            // SuiteInfoCallback rather than here.
            WarehouseApiClient()
                .getSuiteInfo(data, SuiteInfoCallback(this))
            return false
        }

        if (homeFragment?.tag.equals("PICK_TO_DISPATCH_FRAGMENT_TAG")) {
            // Looked up again and force-unwrapped; it is not null here because its tag has just
            // matched.
            val fragment = WarehouseApp.findHomeFragment(this)!!
            val container: ViewPager = fragment.view!!.findViewById(R.id.pager)
            // Only page index 1 of the pager holds the parcel list. On any other page the scan is
            // ignored and false is returned.
            if (container.currentItem == 1) {
                val parcelListFragment: ParcelListFragment =
                    fragment.childFragmentManager.fragments[1] as ParcelListFragment
                val list = parcelListFragment.listView
                val adapter = list.adapter as ParcelItemAdapter
                // A pick is sent only when the scanned text equals the uuid of a parcel already in
                // the adapter, so unknown barcodes never reach the server from here.
                if (adapter.parcels.any { it.uuid == data }) {
                    // The body carries 0 here, whereas PickParcelsActivity passes the suite id.
                    val body = PickParcelBody(0)
                    WarehouseApiClient()
                        .pickParcel(data, body, PickParcelCallback(this, adapter, data))
                } else {
                    // Unmatched scans post HomeMessageTask with code 0 to the UI thread instead.
                    runOnUiThread(HomeMessageTask(this, 0))
                }

                return false
            } else {
                return false
            }

        }

        return true
    }

    override fun onParcelLookupFailed() {
        ActivityUtils.showMessage(this, getString(R.string.error_get_parcel_info), null)
    }

    override fun onScanReady() {
        runOnUiThread(HomeMessageTask(this, 1))
    }

    /**
     * Acts only when the home fragment is added, not hidden, attached to a window and visible, so
     * a result arriving after the fragment has gone is dropped. The tag then picks the target, and
     * tags not listed below do nothing.
     */
    override fun onParcelInfoLoaded(parcelInfoResponse: ParcelInfoResponse?, barcode: String) {
        val fragment: Fragment? = WarehouseApp.findHomeFragment(this)
        if (fragment == null) {
            return
        }

        val fragmentView = fragment.view

        if(fragment.isAdded && !fragment.isHidden && fragmentView != null &&
            fragmentView.windowToken != null && fragmentView.visibility == View.VISIBLE) {
            val tag = fragment.tag
            when (tag) {
                "RECEIVE_FRAGMENT_TAG" -> {
                    // A null response is the expected case here: launchWithParcel refuses to open
                    // AssignParcelActivity when parcel info was found.
                    launchWithParcel(AssignParcelActivity::class.java, parcelInfoResponse, barcode)
                }
                "HOME_FRAGMENT_TAG" -> {
                    if (parcelInfoResponse == null) {
                        Toast.makeText(
                            this,
                            getString(R.string.no_parcel_available),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        launchWithParcel(ScanInfoActivity::class.java, parcelInfoResponse, barcode)
                    }
                }
                "CREATE_RECORD_FRAGMENT_TAG" -> {
                    if(parcelInfoResponse == null) {
                        Toast.makeText(this, "Wrong Parcel info", Toast.LENGTH_SHORT).show()
                    } else {
                        // A count below 1 leads to a plain record. Otherwise the count in the
                        // response object itself is raised by one before it is passed on, so 2
                        // becomes 3.
                        if (parcelInfoResponse.parcelPackage.secondaryBoxesCount < 1) {
                            launchWithParcel(CreateRecordActivity::class.java, parcelInfoResponse, barcode)
                        } else {
                            parcelInfoResponse.parcelPackage.secondaryBoxesCount += 1
                            launchWithParcel(
                                CreateConsolidationRecordActivity::class.java,
                                parcelInfoResponse,
                                barcode
                            )
                        }
                    }
                }
                "DROP_PARCEL_FRAGMENT_TAG" -> {
                    launchWithParcel(DropParcelToSuiteActivity::class.java, parcelInfoResponse, barcode)
                }
                "CONSOLIDATE_FRAGMENT_TAG" -> {
                    // Consolidate and pick-to-dispatch scans are consumed in isValidBarcode, so
                    // these branches only log.
                    Log.d("parcel_info", "Receive fragment")
                }
               "PICK_TO_DISPATCH_FRAGMENT_TAG" -> {
                    Log.d("parcel_info", "pick to dispatch fragment")
                }
                "DISPATCH_FRAGMENT_TAG" -> {
                    Log.d("parcel_info", "Receive fragment")
                }
            }
        }
    }

    /**
     * Under the consolidate fragment, the suite goes to NoConsolidationActivity by id only when
     * the presenter's filter leaves no entries, and otherwise goes whole to ConsolidateActivity.
     * Under any other fragment it opens SuiteDropParcelsActivity.
     */
    override fun onSuiteInfoLoaded(suite: SuiteInfoResponse) {
        val homeFragment = WarehouseApp.findHomeFragment(this)
        if(homeFragment?.tag.equals("CONSOLIDATE_FRAGMENT_TAG")) {
            if (presenter.filterConsolidationRequired(suite).count() == 0) {
                val intent =
                    Intent(
                        this,
                        NoConsolidationActivity::class.java
                    )
                // Only the id is passed here, under a different key from the SUITE extra the other
                // two targets read.
                intent.putExtra("SUITE_ID", suite.suite.suiteId)
                startActivity(intent)
            } else {
                val intent =
                    Intent(
                        this,
                        ConsolidateActivity::class.java
                    )
                intent.putExtra("SUITE", suite)
                startActivity(intent)
            }
        } else {
            val intent =
                Intent(
                    this,
                    SuiteDropParcelsActivity::class.java
                )
            intent.putExtra("SUITE", suite)
            startActivity(intent)
        }
    }

    /**
     * AssignParcelActivity needs the parcel to be unknown and receives only the raw barcode.
     * DropParcelToSuiteActivity needs a parcel with a suite id. Every other target gets the
     * response as given, which may be null. When a check fails, a message is shown and nothing
     * starts.
     */
    private fun launchWithParcel(
        target: Class<out AppCompatActivity>,
        parcelInfoResponse: ParcelInfoResponse?,
        barcode: String
    ) {
        val intent =
            Intent(this, target)
        if (target == AssignParcelActivity::class.java) {
            if (parcelInfoResponse != null) {
                ActivityUtils.showMessage(
                    this,
                    getString(R.string.parcel_already_existed),
                    null
                )
                return
            } else {
                intent.putExtra("SCANNED_BARCODE", barcode)
            }
        } else if (target == DropParcelToSuiteActivity::class.java) {
            // A null response and a response without a suite id both land in the message branch.
            val suiteId = parcelInfoResponse?.parcelPackage?.suiteId
            if (suiteId == null) {
                ActivityUtils.showMessage(
                    this,
                    getString(R.string.parcel_has_no_suite),
                    null
                )
                return
            } else {
                intent.putExtra("PARCEL", parcelInfoResponse)
            }
        } else {
            intent.putExtra("PARCEL", parcelInfoResponse)
        }
        startActivity(intent)
    }

    /**
     * With three or more entries it pops and keeps the back arrow. At exactly two it pops down to
     * one and restores the ic_hambruger icon. With one or none nothing is popped and the activity
     * stays open.
     */
    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        if (count > 2) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_arrow)
            onBackPressedDispatcher.onBackPressed()
        } else if (count == 2) {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_hambruger)
            onBackPressedDispatcher.onBackPressed()
        } else {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_hambruger)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before any view setup, so the presenter exists for onSuiteInfoLoaded.
        presenter = ConsolidationRequiredFilter(this)

        setContentView(R.layout.activity_home)
        val toolbar: Toolbar =
            findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_hambruger)
        // Starts on HomeFragment under the tag that onParcelInfoLoaded checks for.
        WarehouseApp.showFragment(HomeFragment(), "HOME_FRAGMENT_TAG", this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Every item, the toolbar up button included, first runs onBackPressed. Logout then clears
     * IS_LOGGED_IN, finishes this activity and opens LoginActivity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        if (item.itemId == R.id.action_logout) {
            Prefs.put("IS_LOGGED_IN", false)
            finish()
            startActivity(Intent(this, LoginActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops and releases the inherited emdWrapper each time the activity leaves the foreground. An
     * exception from either call is swallowed so super.onPause still runs.
     */
    override fun onPause() {
        try {
            emdWrapper.stop()
            emdWrapper.release()
        } catch (exception: Exception) {
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
