/*
 * Adapts a ListPresenter to an Android list. The constructor subscribes to the presenter's items,
 * so every publish triggers notifyDataSetChanged. getView pairs each row view with one item
 * presenter stored in the view's tag, and reuses both when the list recycles the row.
 */
package sh.whisper.whipser.common.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.ListPresenter;

/**
 * Shows the items of a ListPresenter. Each row view is made once together with its own item
 * presenter; when a row is shown, its presenter is handed the item and its position. The adapter
 * refreshes whenever the list presenter publishes its items.
 */
public abstract class ListPresenterAdapter<T> extends BaseAdapter {
    protected final ListPresenter<T> listPresenter;

    public ListPresenterAdapter(ListPresenter<T> listPresenter) {
        this.listPresenter = listPresenter;
        listPresenter.subscribeItems(new Callback() {
            @Override
            public void invoke() {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getCount() {
        // The count is read from the presenter on every call rather than cached, so it follows the
        // latest published items.
        return listPresenter.getItems().size();
    }

    @Override
    public T getItem(int position) {
        return listPresenter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        IndexedConsumer<T> itemPresenter;
        // A fresh row gets its own presenter, kept under list_item_presenter. A recycled row
        // brings back the presenter it was made with, so subclasses must leave that tag alone or
        // the cast below fails.
        if (view == null) {
            itemPresenter = createItemPresenter();
            view = createItemView(position, parent, itemPresenter);
            view.setTag(R.id.list_item_presenter, itemPresenter);
        } else {
            itemPresenter = (IndexedConsumer<T>) view.getTag(R.id.list_item_presenter);
        }
        T item = getItem(position);
        itemPresenter.accept(position, item);
        bindView(view, position, item);
        return view;
    }

    /**
     * Called after the row's presenter got the item; the default does nothing.
     */
    public void bindView(View view, int position, T item) {
    }

    protected abstract IndexedConsumer<T> createItemPresenter();

    protected abstract View createItemView(int position, ViewGroup parent, IndexedConsumer<T> itemPresenter);
}
