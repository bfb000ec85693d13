/*
 * Adapter for a grid of share channels. Each Share is shown as a title plus an icon, and each
 * position is used as its item id. Rows are recycled with a ShareItemHolder stored in the view's
 * tag, so the child views are found only once per inflated row.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import sh.whisper.whipser.share.model.Share;

/**
 * Adapter for a grid view of share channels.
 */
public class ShareGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<Share> shares;

    public ShareGridAdapter(Context context, ArrayList<Share> shares) {
        this.context = context;
        this.shares = shares;
    }

    @Override
    public int getCount() {
        // The list must not be null. Positions map straight to list order, and the list is used as
        // given, without a copy.
        return shares.size();
    }

    @Override
    public Object getItem(int i) {
        return shares.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ShareItemHolder holder;
        // A new row inflates the layout and caches its views in a holder tag. A recycled row reads
        // that tag back instead of searching again.
        if (convertView == null) {
            holder = new ShareItemHolder();
            // Inflating with a null parent means the row gets no layout params from the grid.
            convertView = LayoutInflater.from(context).inflate(R.layout.share_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            convertView.setTag(holder);
        } else {
            holder = (ShareItemHolder) convertView.getTag();
        }
        Share item = shares.get(i);
        // Title and icon are set on every call, so a recycled row never shows a previous item's
        // values.
        holder.title.setText(item.shareName);
        holder.icon.setImageResource(item.logo);
        return convertView;
    }
}
