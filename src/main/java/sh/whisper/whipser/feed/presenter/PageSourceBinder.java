/*
 * Holds the current page source and reports each change to an optional listener with the old and
 * new values. It also saves the source to a Bundle and restores it from one.
 */
package sh.whisper.whipser.feed.presenter;

import android.os.Bundle;

import unnamed.ConfigSource;
import unnamed.PageRef;

public class PageSourceBinder
    implements ConfigSource
{
    private PageRef source;
    private PageSourceChangeListener listener;

    public void setSource(PageRef sourceRef, boolean refresh)
    {
        PageRef oldPageRef = source;
        // The field is updated before the listener runs, so getConfig() called inside the callback
        // already returns the new source.
        source = sourceRef;
        if(listener != null)
            listener.onSourceChanged(oldPageRef, sourceRef, refresh);
    }

    public void setListener(PageSourceChangeListener listener)
    {
        this.listener = listener;
    }

    @Override
    public PageRef getConfig()
    {
        return source;
    }

    public void saveState(Bundle bundle)
    {
        bundle.putParcelable("PageSourceTabBinder.STATE_SOURCE", source);
    }

    public void restoreState(Bundle bundle)
    {
        if(bundle != null)
            source = (PageRef)bundle.getParcelable("PageSourceTabBinder.STATE_SOURCE");
    }
}
