/*
 * Feeds a grid with one plain text cell per Company in companies, showing the company's name. The
 * caller fills companies, and the grid reads it back through getCount, getItem and getView. Each
 * cell gets an ActionClickListener built with this adapter and the cell's position, so a tap is
 * handled there.
 */
package app.dispatch2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvonix.warehouse.network.model.Company;

import java.util.ArrayList;

/**
 * Grid of shipping companies, one cell per company showing its name; a cell opens its dispatch.
 */
public final class CompaniesGridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Company> companies = new ArrayList<>();

    public CompaniesGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.companies.size();
    }

    @Override
    public Object getItem(int position) {
        return this.companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused. Any other kind of convertView is ignored and a new cell
        // is made.
        TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(this.context);
        cell.setPadding(24, 48, 24, 48);
        cell.setText(this.companies.get(position).getName());
        // The listener is replaced on every bind because a recycled cell may have shown another
        // position before.
        cell.setOnClickListener(new ActionClickListener(this, position));
        return cell;
    }
}
