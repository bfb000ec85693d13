/*
 * Final step of the publication chain, run on the UI thread. It switches the selected page to the
 * latest feed and scrolls the list back to its first row.
 */
package sh.whisper.whipser.feed.fragment;

import sh.whisper.whipser.feed.model.Whisper;

import unnamed.Continuation;
import unnamed.FeedTypes;
import unnamed.PageRef;
import unnamed.Result;

class ScrollToTopCallback implements Continuation<Whisper, Void> {
    final PublicationLoader parent;

    ScrollToTopCallback(PublicationLoader parent) {
        this.parent = parent;
    }

    @Override
    public Void then(Result<Whisper> r) {
        parent.fragment.presenter2.setSource(PageRef.fromFeedKey(FeedTypes.latestFeedKey), false);
        // The selection is set after the source switch, so the scroll applies to the latest feed.
        parent.fragment.listView.setSelection(0);
        return null;
    }
}
