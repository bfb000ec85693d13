/*
 * Callback for a page source change, given the old source, the new source and a refresh flag.
 */
package sh.whisper.whipser.feed.presenter;

import unnamed.PageRef;

public interface PageSourceChangeListener
{

    public abstract void onSourceChanged(PageRef oldSource, PageRef newSource, boolean refresh);
}
