/*
 * Moves the ViewPager with id pager in the fragment's view to the page at the selected tab's
 * position, so tab order and page order must match.
 */
package warehouse.fragments

import androidx.viewpager.widget.ViewPager
import com.belvonix.parcelhub.R
import com.google.android.material.tabs.TabLayout

/**
 * Shows the pager page of the tab the user selects.
 */
class PickTabChangeListener(val fragment: PickToDispatchFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // requireView throws if the fragment has no view, so this listener must fire only while
        // the view exists.
        fragment.requireView().findViewById<ViewPager>(R.id.pager).currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
