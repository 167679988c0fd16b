package app.dispatch2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.belvonix.parcelhub.R;

import warehouse.fragments.ParcelListFragment;
import warehouse.fragments.SuitesTabFragment;

public final class TabsPagerAdapter extends FragmentPagerAdapter {
    public int tabCount;
    public final Context context;

    // Tab title: the first tab is the suite, every other one is ready.
    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the ready title.
        return position == 0 ? context.getString(R.string.suite) : context.getString(R.string.ready);
    }

    // The suite tab comes first; HomeActivity expects the ready list at page 1.
    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new SuitesTabFragment() : new ParcelListFragment();
    }

    // Number of tabs.
    @Override
    public int getCount() {
        return this.tabCount;
    }

    public TabsPagerAdapter(Context context, FragmentManager fm, int numberTabs) {
        super(fm);
        this.context = context;
        this.tabCount = numberTabs;
    }
}
