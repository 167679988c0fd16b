package app.dispatch2;

import android.content.Context;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.h0_2;

import com.belvonix.parcelhub.R;

public final class TabsPagerAdapter extends h0_2 {
    public int tabCount;
    public final Context context;

    // Tab title: the first tab is the suite, every other one is ready.
    @Override
    public CharSequence d(int position) {
        // Any position other than 0 gets the ready title.
        return position == 0 ? context.getString(R.string.suite) : context.getString(R.string.ready);
    }

    // Number of tabs.
    @Override
    public int c() {
        return this.tabCount;
    }

    public TabsPagerAdapter(Context context, c0_2 fm, int numberTabs) {
        super(fm);
        this.context = context;
        this.tabCount = numberTabs;
    }
}
