/*
 * Card presenter for a whisper that exposes the first group attached to its item.
 */
package sh.whisper.whipser.groups.presenter;

import java.util.List;

import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.groups.model.Group;

public class GroupWhisperPresenter
  extends WhisperCardPresenter {

  public Group getGroup() {
    // Returns null when the item has no groups.
    List<Group> groups = item.getGroups();
    return groups.size() > 0 ? groups.get(0) : null;
  }
}
