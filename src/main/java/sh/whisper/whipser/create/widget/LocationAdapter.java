/*
 * Feeds a LocationSpinner a list of location names followed by one sentinel entry, which is drawn
 * as hint text. setItems replaces the list and always appends the sentinel again, so the count is
 * never zero. getView draws the text of the closed spinner. getDropDownView also asks the spinner
 * for its selected position, so that only that row shows a check mark.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sh.whisper.whipser.R;

public class LocationAdapter extends BaseAdapter {
    final LocationSpinner spinner;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds Object rather than String so that it can also hold the sentinel.
     */
    private List<Object> items = new ArrayList<Object>();

    public LocationAdapter(LocationSpinner spinner, Context context) {
        this.spinner = spinner;
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Starting from an empty list leaves only the sentinel, so the spinner shows the hint from
        // the first layout on.
        setItems(Collections.<String>emptyList());
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        // The view methods compare the sentinel by identity, so it must be this exact object.
        this.items.add(LocationSpinner.sentinel);
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Ids come from hashCode, so two equal names get the same id.
        return items.get(position).hashCode();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; the root of the inflated layout must be a TextView
        // for the cast to hold.
        TextView textView = (TextView)
                (convertView == null ? inflater.inflate(R.layout.unit_spinner_text_view, parent, false)
                        : convertView);
        Object item = getItem(position);
        if (item == LocationSpinner.sentinel) {
            textView.setText(context.getString(R.string.locations_hint));
        } else {
            textView.setText((String) item);
        }

        return textView;
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Read once per row, so each row can compare its own position with the current selection.
        int spinnerPosition = spinner.getSelectedItemPosition();
        LinearLayout layout = (LinearLayout)
                (convertView == null ? inflater.inflate(R.layout.unit_spinner_layout, parent, false)
                        : convertView);

        Object item = getItem(position);
        TextView dropdownTextView = (TextView) layout.findViewById(R.id.spinner_text_view);
        if (item == LocationSpinner.sentinel) {
            dropdownTextView.setText(context.getString(R.string.locations_hint));
        } else {
            dropdownTextView.setText((String) item);
        }

        View checkView = layout.findViewById(R.id.spinner_check_view);
        // INVISIBLE still reserves the check's space, so every row keeps the same layout whether
        // or not it is checked.
        if (spinnerPosition != position) {
            checkView.setVisibility(View.INVISIBLE);
        } else {
            checkView.setVisibility(View.VISIBLE);
        }

        return layout;
    }
}
