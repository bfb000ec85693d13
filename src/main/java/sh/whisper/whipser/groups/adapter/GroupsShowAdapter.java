/*
 * Turns a list presenter's whispers into rows for a group's whisper list. For each row the base
 * adapter gets a fresh GroupWhisperPresenter from createItemPresenter. createItemView then feeds
 * it the row's whisper, inflates the group row layout and binds a GroupWhisperBinder that wires
 * the row's parts to that presenter.
 */
package sh.whisper.whipser.groups.adapter;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.groups.binder.GroupWhisperBinder;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

import unnamed.ConfigSource;

public class GroupsShowAdapter extends ListPresenterAdapter<Whisper> {
    /**
     * Only handed on to the row binders, so a plain support Fragment is enough here.
     */
    private final Fragment fragment;
    private ConfigSource eventSink;
    private LayoutInflater inflater;

    public GroupsShowAdapter(ListPresenter<Whisper> listPresenter, Fragment fragment, ConfigSource eventSink, LayoutInflater inflater) {
        super(listPresenter);
        this.inflater = inflater;
        this.eventSink = eventSink;
        this.fragment = fragment;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent, IndexedConsumer<Whisper> presenter) {
        // The row's binders read the whisper as soon as they are bound.
        presenter.accept(position, getItem(position));
        // attachToRoot is false; the list attaches the row, and parent only supplies layout
        // parameters.
        View view = inflater.inflate(R.layout.whisper_row_groups, parent, false);
        // The cast relies on createItemPresenter below returning a GroupWhisperPresenter.
        new GroupWhisperBinder((GroupWhisperPresenter) presenter, view, fragment, eventSink).bind();
        return view;
    }

    @Override
    protected IndexedConsumer<Whisper> createItemPresenter() {
        return new GroupWhisperPresenter();
    }
}
