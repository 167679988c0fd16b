/*
 * Feeds a grid with one ImageView per Bitmap in images, in list order. The caller fills images,
 * and each position doubles as its item id.
 */
package app.dispatch2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid of the photo previews taken for a parcel.
 */
public final class ImagesGridAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Bitmap> images = new ArrayList<>();

    public ImagesGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object getItem(int position) {
        return this.images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled ImageView is reused and only gets the new bitmap. Any other convertView is
        // ignored and a new ImageView is made.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(this.context);
        imageView.setImageBitmap(this.images.get(position));
        return imageView;
    }
}
