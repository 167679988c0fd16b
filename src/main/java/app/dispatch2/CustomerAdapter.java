/*
 * Serves an ArrayAdapter from its own customers list instead of the superclass's item storage.
 * Count and items are read from that list, with each item rendered as its code followed by its
 * name in brackets. The filter returns the whole list unchanged for any non-null text.
 */
package app.dispatch2;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.belvonix.warehouse.network.model.Customer;

import java.util.ArrayList;
import java.util.List;

public final class CustomerAdapter extends ArrayAdapter {
    /**
     * Starts empty, and this class never adds to it, so its contents come from outside code
     * writing to this public field.
     */
    public final List<Customer> customers = new ArrayList<>();

    @Override
    public int getCount() {
        return this.customers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // The text is not matched against customers: any non-null query yields the whole
                // list, and a null query leaves the count at 0.
                if (charSequence != null) {
                    filterResults.values = customers;
                    filterResults.count = customers.size();
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // An empty customer list or a null query gives a count of 0, so the view is
                // invalidated rather than refreshed.
                if (filterResults != null && filterResults.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    @Override
    public Object getItem(int position) {
        // A customer with code 42 and name North is returned as "42 (North)", a string rather than
        // the Customer object.
        return customers.get(position).getCustomerCode() + " (" + customers.get(position).getName() + ")";
    }

    public CustomerAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }
}
