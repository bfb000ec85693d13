/*
 * Turns a list presenter's whispers into rows for the groups intro list. The base adapter asks
 * createItemPresenter for a per-row presenter and then asks createItemView for the view. The view
 * method feeds that presenter its whisper, inflates the intro row layout and binds a
 * GroupWhisperCompositeBinder to it with the hosting fragment and the event sink.
 */
package sh.whisper.whipser.groups.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.groups.binder.GroupWhisperCompositeBinder;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

import unnamed.ConfigSource;

public class GroupsIntroAdapter extends ListPresenterAdapter<Whisper> {
    /**
     * Handed to each row's binder along with eventSink.
     */
    private final BaseFragment fragment;
    private ConfigSource eventSink;
    private LayoutInflater inflater;

    public GroupsIntroAdapter(ListPresenter<Whisper> listPresenter, BaseFragment fragment, ConfigSource eventSink, LayoutInflater inflater) {
        super(listPresenter);
        this.inflater = inflater;
        this.eventSink = eventSink;
        this.fragment = fragment;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent, IndexedConsumer<Whisper> presenter) {
        // The row's binders read the whisper as soon as they are bound.
        presenter.accept(position, getItem(position));
        // attachToRoot is false because the list adds the row itself; parent only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.whisper_row_groups_intro, parent, false);
        // The cast holds because createItemPresenter always returns a GroupWhisperPresenter; the
        // binder is bound once when the view is made.
        new GroupWhisperCompositeBinder((GroupWhisperPresenter) presenter, view, fragment, eventSink).bind();
        return view;
    }

    @Override
    protected IndexedConsumer<Whisper> createItemPresenter() {
        // A new presenter on each call, so rows never share presenter state.
        return new GroupWhisperPresenter();
    }
}
