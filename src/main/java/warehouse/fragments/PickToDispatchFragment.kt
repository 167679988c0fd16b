/*
 * Two-tab pick-to-dispatch screen. It adds suite and ready tabs to a TabLayout and builds a
 * TabsPagerAdapter on the child fragment manager, sized by the tab count. It then links the
 * ViewPager and the tabs in both directions and sets the page title.
 */
package warehouse.fragments

import app.dispatch2.TabsPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.belvonix.parcelhub.R
import com.belvonix.warehouse.activity.HomeActivity

class PickToDispatchFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pick_to_dispatch_layout, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<TabLayout>(R.id.tab_layout).addTab(requireView()
            .findViewById<TabLayout>(R.id.tab_layout).newTab()
            .setText(getString(R.string.suite)))
        requireView().findViewById<TabLayout>(R.id.tab_layout).addTab(requireView()
            .findViewById<TabLayout>(R.id.tab_layout).newTab()
            .setText(getString(R.string.ready)))

        // tabCount is read after both addTab calls, so the count includes the suite and ready
        // tabs.
        val pagerAdapter = TabsPagerAdapter(context!!, childFragmentManager,
            requireView().findViewById<TabLayout>(R.id.tab_layout).tabCount)

        requireView().findViewById<ViewPager>(R.id.pager).adapter = pagerAdapter
        // This page-change listener moves the tab selection when the user swipes the pager.
        requireView().findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(
                requireView().findViewById(R.id.tab_layout)))
        // Tab selections are also reported to a PickTabChangeListener built with this fragment.
        requireView().findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(
            PickTabChangeListener(this))
        // setupWithViewPager runs last and rebuilds the tabs from the adapter's page titles. The
        // tabs shown end up following what the adapter reports, not the texts set above.
        requireView().findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(requireView().findViewById(R.id.pager))
        (activity as HomeActivity).findViewById<TextView>(R.id.page).text = getString(R.string.pick_to_dispatch)
    }
}
