/*
 * Clickable span over the support link text that starts the support conversation; it gets clicks
 * only because the message view uses LinkMovementMethod.
 */
package sh.whisper.whipser.groups.binder;

import android.text.style.ClickableSpan;
import android.view.View;

class SupportLinkSpan extends ClickableSpan {
    final GroupsPickerSearchBarBinder searchBarBinder;

    SupportLinkSpan(GroupsPickerSearchBarBinder searchBarBinder) {
        this.searchBarBinder = searchBarBinder;
    }

    @Override
    public void onClick(View view) {
        searchBarBinder.openSupportConversation();
    }
}
