package sh.whisper.whipser.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import sh.whisper.whipser.message.model.ConversationModel;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.widget.ConversationItemView;

import unnamed.FooterVisibility;

/**
 * Backs a conversation list with a copy-on-write list of ConversationModel. setConversations
 * replaces the whole list and clears the selection. updateMessage patches the latest-message
 * preview of one matching conversation. Selection mode and the selected positions are stored here
 * and passed to each ConversationItemView when it is bound.
 */
public class ConversationAdapter extends BaseAdapter {
    private Context context;
    /**
     * Copy-on-write iteration works on a snapshot, so the loop in updateMessage cannot fail with a
     * concurrent modification while the list is replaced.
     */
    private CopyOnWriteArrayList<ConversationModel> conversations;
    private boolean selectionMode = false;
    /**
     * Selection is stored as list indices, not conversation ids, so it is valid only for the
     * current list order; setConversations clears it for that reason.
     */
    private HashSet<Integer> selectedPositions = new HashSet<Integer>();

    public ConversationAdapter(Context context) {
        this.context = context;
        conversations = new CopyOnWriteArrayList<ConversationModel>();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Object getItem(int position) {
        return getConversation(position);
    }

    public ConversationModel getConversation(int position) {
        return conversations.get(position);
    }

    public void updateMessage(Message latestMessage) {
        ConversationModel conversation = null;
        for (ConversationModel c : conversations) {
            if (c.conversation._id.equals(latestMessage.localCid)) {
                conversation = c;
                break;
            }
        }

        // A conversation holding an unsent draft keeps its current preview, and the incoming
        // message is ignored for display.
        if (conversation != null && conversation.conversation.draft == null) {
            boolean shouldUpdate;
            if (conversation.message != null) {
                // A message replaces the preview if it has the same id, such as a re-delivered
                // copy of the shown message, or if it is strictly newer. For example, with the
                // shown message at 10:00, a different message created at 09:59 is ignored.
                shouldUpdate = conversation.message._id.equals(latestMessage._id) || latestMessage.createdAt.after(conversation.message.createdAt);
            } else {
                shouldUpdate = true;
            }

            if (shouldUpdate) {
                conversation.message = latestMessage;
                notifyDataSetChanged();
            }
        }
    }

    public void setConversations(List<ConversationModel> tmp) {
        conversations.clear();
        conversations.addAll(tmp);
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The conversation's _id is unboxed to a long, so a null id would throw here.
        return conversations.get(position).conversation._id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ConversationModel model = getConversation(position);

        ConversationItemView view;
        // Recycled rows are reused as they are; bindItemView rebinds every field, including the
        // selection state.
        if (null == convertView) {
            view = new ConversationItemView(context);
        } else {
            view = (ConversationItemView) convertView;
        }
        bindItemView(view, model, position);
        FooterVisibility.setFooterVisibility(getCount(), position, view);
        return view;
    }

    public void setSelectionMode(boolean mode) {
        selectionMode = mode;
        notifyDataSetChanged();
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void toggleSelection(int position, View convertView) {
        if (!selectedPositions.contains(position)) {
            selectedPositions.add(position);
        } else {
            selectedPositions.remove(position);
        }

        // Only the tapped row is refreshed directly, without notifyDataSetChanged, so the rest of
        // the list is not rebound.
        if (null != convertView && convertView instanceof ConversationItemView) {
            ((ConversationItemView) convertView).setToggle();
        }
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    public void clearSelection() {
        selectedPositions.clear();
        // Notifying here makes every visible row rebind as unselected.
        notifyDataSetChanged();
    }

    public List<ConversationModel> getSelectedConversations() {
        // The result follows HashSet iteration order, not list order.
        List<ConversationModel> list = new ArrayList<ConversationModel>(selectedPositions.size());

        for (Integer position : selectedPositions) {
            list.add(getConversation(position));
        }
        return list;
    }

    private void bindItemView(ConversationItemView itemView, ConversationModel model, int position) {
        boolean isSelected = selectedPositions.contains(position);
        itemView.bind(model, isSelected, isSelectionMode());
    }
}
