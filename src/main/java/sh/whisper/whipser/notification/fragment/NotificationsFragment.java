/*
 * A fragment that shows the user's notifications in a list with an empty view. onViewCreated
 * builds the presenter and wires it to the adapter and to a scroll logger. After that,
 * onVisibilityChanged starts and refreshes the presenter each time the page shows and stops it
 * when the page is hidden. Each row gets its own item presenter, which is fed its notification
 * before a binder attaches it to the row view.
 */
package sh.whisper.whipser.notification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.notification.model.Notification;
import sh.whisper.whipser.notification.presenter.NotificationItemPresenter;
import sh.whisper.whipser.notification.presenter.NotificationsPresenter;

import unnamed.ItemClickLogger;
import unnamed.NotificationBinder;

/**
 * The notification list; it loads afresh each time it becomes visible.
 */
public class NotificationsFragment extends BaseFragment {
    /**
     * The key under which createArgs stores the notification id.
     */
    private static final String NOTIFICATION_ID_ARGUMENT = "NotificationsFragment.NOTIFICATION_ID";

    NotificationsPresenter presenter;

    public static Bundle createArgs(long notificationId) {
        Bundle args = new Bundle();
        args.putLong(NOTIFICATION_ID_ARGUMENT, notificationId);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made each time the view is created; onVisibilityChanged uses it, so
        // visibility changes must come after this.
        presenter = new NotificationsPresenter(getActivity());
        ListView listView = (ListView) view.findViewById(R.id.list);
        listView.setEmptyView(view.findViewById(R.id.empty));
        listView.setAdapter(new NotificationsAdapter(this, presenter));
        listView.setOnScrollListener(new ItemClickLogger(presenter, 5));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Each time the page shows, the presenter is started and reloaded, so returning to the
        // page always fetches again.
        if (visible) {
            WApplication.getAnalytics().trackNotificationPage();
            presenter.start();
            presenter.refresh();
        } else {
            presenter.stop();
        }
    }

    private static class NotificationsAdapter extends ListPresenterAdapter<Notification> {
        final NotificationsFragment fragment;

        NotificationsAdapter(NotificationsFragment fragment, NotificationsPresenter presenter) {
            super(presenter);
            this.fragment = fragment;
        }

        @Override
        protected IndexedConsumer<Notification> createItemPresenter() {
            // A fresh item presenter is made for each row that is created.
            return new NotificationItemPresenter();
        }

        @Override
        protected View createItemView(int position, ViewGroup parent, IndexedConsumer<Notification> itemPresenter) {
            // Inflated against the parent without attaching, since the list adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notifications_item, parent, false);
            // The row's binders read the notification as soon as they are bound.
            itemPresenter.accept(position, getItem(position));
            // The cast holds because createItemPresenter only ever returns a
            // NotificationItemPresenter.
            new NotificationBinder((NotificationItemPresenter) itemPresenter, view, fragment).bind();
            return view;
        }
    }
}
