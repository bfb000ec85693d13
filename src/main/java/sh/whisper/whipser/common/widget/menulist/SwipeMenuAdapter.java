/*
 * Wraps another list adapter so that every row is returned as a SwipeMenuLayout, holding the
 * wrapped adapter's view as its content plus a menu that the subclass fills in buildMenu. Counts,
 * items, ids, view types and data observers all pass straight through to the wrapped adapter, so
 * its change notifications reach the list. Content clicks go through a ContentClickListener to
 * contentClickListener. The adapter itself is handed to the menu factory, and its onClick forwards
 * to menuClickListener; the list sets both listeners in setAdapter.
 */
package sh.whisper.whipser.common.widget.menulist;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

public abstract class SwipeMenuAdapter implements View.OnClickListener, WrapperListAdapter{
    private final ListAdapter wrappedAdapter;
    private final Context context;

    /**
     * An {@link android.view.View.OnClickListener} to be notified
     * when a {@link View} in an item menu is clicked.
     */
    private View.OnClickListener menuClickListener;

    /**
     * An {@link android.view.View.OnClickListener} to be notified
     * when the content of the item is clicked.
     */
    View.OnClickListener contentClickListener;

    public SwipeMenuAdapter(Context context, ListAdapter adapter){
        this.wrappedAdapter = adapter;
        this.context = context;
    }

    /**
     * Subclasses add items to the empty menu for the given position; the adapter they receive is
     * this wrapper, not the wrapped one.
     */
    public abstract void buildMenu(ListAdapter adapter, int position, SwipeMenu menu);
    
    @Override
	public int getCount() {
		return wrappedAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return wrappedAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return wrappedAdapter.getItemId(position);
	}

    @Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SwipeMenuLayout layout = null;
		View contentView;
		SwipeMenu menu = new SwipeMenu();
		if(convertView == null){
			layout = new SwipeMenuLayout(context);
			// A fresh row has no view to recycle, so the wrapped adapter creates a new content
			// view, with the new layout as its parent.
			contentView = wrappedAdapter.getView(position, null, layout);
			layout.setContentView(contentView);
            buildMenu(this, position, menu);
            layout.setMenuView(ItemMenuLayout.createMenu(context, menu, this));
		} else {
			layout = (SwipeMenuLayout) convertView;
			// The old content view is recycled through the wrapped adapter, and the menu is
			// snapped shut without animation so the reused row does not show up open for another
			// position.
			contentView = wrappedAdapter.getView(position, layout.getContentView(), parent);
			layout.closeMenu();
			layout.setContentView(contentView);

            buildMenu(this, position, menu);

            // The menu view is rebuilt only when the new items differ; item equality ignores width
            // and height.
            if(!menu.equals(layout.getMenuView().getItems())) {
                layout.setMenuView(ItemMenuLayout.createMenu(context, menu, this));
            }
		}

        contentView.setClickable(true);
        // A new forwarding listener is set on every bind, and it reads contentClickListener at
        // click time.
        contentView.setOnClickListener(new ContentClickListener(this));

		return layout;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		wrappedAdapter.registerDataSetObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		wrappedAdapter.unregisterDataSetObserver(observer);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return wrappedAdapter.areAllItemsEnabled();
	}

	@Override
	public boolean isEnabled(int position) {
		return wrappedAdapter.isEnabled(position);
	}

	@Override
	public boolean hasStableIds() {
		return wrappedAdapter.hasStableIds();
	}

	@Override
	public int getItemViewType(int position) {
		return wrappedAdapter.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return wrappedAdapter.getViewTypeCount();
	}

	@Override
	public boolean isEmpty() {
		return wrappedAdapter.isEmpty();
	}

    @Override
    public ListAdapter getWrappedAdapter() {
        return wrappedAdapter;
    }

    @Override
    public void onClick(View v) {
        if(menuClickListener != null) {
            menuClickListener.onClick(v);
        }
    }

    public void setMenuClickListener(View.OnClickListener menuListener) {
        this.menuClickListener = menuListener;
    }

    public void setContentClickListener(View.OnClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }
}
