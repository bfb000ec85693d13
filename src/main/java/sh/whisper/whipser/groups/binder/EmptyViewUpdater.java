/*
 * Decides whether the picker list shows its empty view, reading items and query from the search
 * bar binder's presenter. It runs as the callback registered under the presenter's items key.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.presenter.GroupsPickerPresenter;

import unnamed.CollectionUtils;
import unnamed.StringUtils;

class EmptyViewUpdater implements Callback {
    final GroupsPickerSearchBarBinder searchBarBinder;

    EmptyViewUpdater(GroupsPickerSearchBarBinder searchBarBinder) {
        this.searchBarBinder = searchBarBinder;
    }

    @Override
    public void invoke() {
        GroupsPickerPresenter presenter = searchBarBinder.presenter;
        // Results present or no query typed: hide and detach. Example: query "abc" with no items
        // attaches it, so the ListView shows it while its adapter is empty.
        if(!CollectionUtils.isEmpty(presenter.getItems()) || StringUtils.isEmpty(presenter.getQuery())){
            searchBarBinder.emptyView.setVisibility(View.GONE);
            searchBarBinder.listView.setEmptyView(null);
        } else {
            searchBarBinder.listView.setEmptyView(searchBarBinder.emptyView);
        }
    }
}
