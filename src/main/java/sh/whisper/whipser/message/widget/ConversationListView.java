/*
 * List view that installs its own ConversationAdapter when constructed and returns it already
 * typed from getAdapter.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import sh.whisper.whipser.common.widget.OverScrollListView;
import sh.whisper.whipser.message.adapter.ConversationAdapter;

public class ConversationListView extends OverScrollListView {

    public ConversationListView(Context context) {
        this(context, null);
    }

    public ConversationListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationListView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        setAdapter(new ConversationAdapter(context));
    }

    @Override
    public ConversationAdapter getAdapter() {
        ListAdapter adapter = super.getAdapter();
        // ListView wraps its adapter in a WrapperListAdapter once headers or footers are added, so
        // the wrapped adapter is unwrapped here; in either case it must be a ConversationAdapter,
        // or the cast fails.
        return adapter instanceof WrapperListAdapter ?
                (ConversationAdapter) ((WrapperListAdapter) super.getAdapter()).getWrappedAdapter() :
                (ConversationAdapter) adapter;
    }
}
