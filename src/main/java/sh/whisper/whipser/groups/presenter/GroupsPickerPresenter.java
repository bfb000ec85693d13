/*
 * Drives a group-picker list. onQueryChanged picks a suggestion task or a search task, and each
 * task queries the injected GroupsFinder and returns its Groups through showGroups, which fills
 * the list. stop() is called before each new task starts.
 */
package sh.whisper.whipser.groups.presenter;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.model.Groups;
import sh.whisper.whipser.groups.usecase.GroupsFinder;

import unnamed.StringUtils;

public class GroupsPickerPresenter
  extends ListPresenter<Group> {

  private Groups groups;
  private String query;
  /**
   * SuggestGroupsTask reads this to choose between location groups and the other source.
   */
  final SuggestMode mode;

  @Inject
  GroupsFinder finder;

  public GroupsPickerPresenter(SuggestMode mode) {
    WApplication.inject(this);
    this.mode = mode;
  }

  private void showSuggestions() {
    stop();
    // A null query marks that suggestions are shown rather than search results.
    query = null;
    execute(new SuggestGroupsTask(this));
  }

  public String getQuery() {
    return query;
  }

  private void search(String query) {
    stop();
    this.query = query;
    execute(new SearchGroupsTask(this, query));
  }

  public Groups getGroups() {
    return groups;
  }

  public void showGroups(Groups groups) {
    this.groups = groups;
    setItems(groups.getItems());
  }

  public void onQueryChanged(String query) {
    // Null or empty text, as StringUtils.isEmpty judges it, switches back to suggestions.
    if (StringUtils.isEmpty(query))
      showSuggestions();
    else
      search(query);
  }
}
