/*
 * Backs the message ListView: it wraps each MessageModel in a MessageItem, keeps the rows in
 * display order, and builds or recycles a row view for each type. New batches are added through
 * appendMessages, appendMessage or prependMessages, and an existing message is replaced through
 * updateMessage. Each entry point first drops ids already shown, then works out which rows show a
 * timestamp, and finally records a scrollMode that MessageListView reads in handleDataChanged to
 * decide whether to jump to the bottom or keep its place. Click listeners are bound once per
 * created row and read the row's tag when tapped, so they stay correct after the row is recycled
 * for another item.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;
import sh.whisper.whipser.message.model.MessageModel;
import sh.whisper.whipser.message.sticker.model.Sticker;

import unnamed.Logger;
import unnamed.ReplyItemBinder;
import unnamed.RequestFactory;
import unnamed.RequestFactoryHolder;
import unnamed.StickerRepository;

public class MessageAdapter extends BaseAdapter {
  /**
   * Rows in display order. Prepended batches go at index 0 and appended batches at the end.
   */
  private final ArrayList<MessageItem> items;
  /**
   * Index from message id to row. It is filled only by filterNewItems and is what keeps ids
   * unique, which hasStableIds relies on.
   */
  private final HashMap<Long,MessageItem> itemsById;

  private Context context;
  /**
   * Size of the most recent prepended batch after duplicates were removed. MessageListView uses it
   * to keep the previously visible row in place.
   */
  private int prependedCount;
  // 1: messages prepended, 2: messages appended, 3: message updated
  private int scrollMode;

  /**
   * Package-visible so the click listener classes can read it. While it is null, every click is
   * ignored.
   */
  MessageItemClickListener listener;

  /**
   * Current ends of the list. They let a new batch compare its edge message with the message it
   * now sits next to when deciding on a timestamp.
   */
  private MessageItem firstItem, lastItem;

  /**
   * Created on the first starter row and reused for every later one.
   */
  private ReplyItemPresenter replyPresenter;

  final MessageListView listView;

  /**
   * Matches the four values, 0 to 3, returned by getItemViewType.
   */
  @Override public int getViewTypeCount() {
    return 4;
  }

  public MessageAdapter(MessageListView listView, Context context) {
    prependedCount = 0;
    scrollMode = 2;
    items = new ArrayList<MessageItem>();
    itemsById = new HashMap<Long, MessageItem>();

    this.listView = listView;
    this.context = context;
  }

  public void setOnMessageItemListener(MessageItemClickListener listener) {
    this.listener = listener;
  }

  public int getScrollMode() {
    return scrollMode;
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public Object getItem(int position) {
    return items.get(position).message;
  }

  @Override public long getItemId(int position) {
    return items.get(position).message.id;
  }

  @Override public boolean hasStableIds() {
    return true;
  }

  /**
   * Returns null for an id that was never added.
   */
  public MessageModel getMessage(long id) {
    MessageItem item = itemsById.get(id);

    return (item != null) ? item.message : null;
  }

  public int getPrependedCount() {
    return prependedCount;
  }

  public Long getFirstMessageId() {
    return (firstItem != null) ? firstItem.message.id : null;
  }

  public Long getLastMessageId() {
    return (lastItem != null) ? lastItem.message.id : null;
  }

  /**
   * Runs only for newly created rows, because a recycled row already has its listeners.
   */
  private void bindClickListeners(MessageItemView view) {
    view.setOnClickListener(new MessageClickListener(this, view));
    view.setOnLongClickListener(new MessageLongClickListener(this, view));
    view.getErrorIndicator().setOnClickListener(new ErrorIndicatorClickListener(this, view));
  }

  /**
   * The starter check comes before the type switch, so a starter of any type is view type 3.
   * Otherwise stickers are 1, photos 2, and every other type 0.
   */
  @Override public int getItemViewType(int position) {
    MessageItem item = items.get(position);
    MessageModel messageModel = item.message;

    if (messageModel.isStarter())
      return 3;

    switch (messageModel.type) {
      case Sticker:
        return 1;
      case Photo:
        return 2;
      default:
        return 0;
    }
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    MessageItem item = items.get(position);
    // Stored so that the click listeners report the position this row was last bound at.
    item.position = position;

    View view;

    if (item.message.isStarter()) {
      // Starter rows are always newly built and never reuse convertView.
      MessageReplyItemView replyView = new MessageReplyItemView(context);

      bindReplyView(replyView, item);

      view = replyView;
    } else {
      MessageItemView itemView;

      // ListView only passes back a convertView of the same view type, so a recycled
      // MessageItemView is already the right subclass for this message type.
      if (convertView != null && convertView instanceof MessageItemView) {
        itemView = (MessageItemView) convertView;
      } else {
        switch (item.message.type) {
          case Sticker:
            itemView = new MessageStickerItemView(context);
            break;
          case Photo:
            itemView = new MessagePhotoItemView(context);
            break;
          default:
            itemView = new MessageTextItemView(context);
        }

        bindClickListeners(itemView);
      }

      // The click listeners read the item from this tag at click time.
      itemView.setTag(item);

      bindItemView(position, itemView, item);

      view = itemView;
    }

    animateIn(item, view);

    return view;
  }

  /**
   * The animating flag stops a second fade from starting while getView rebinds a row
   * mid-animation. MessageAnimationListener clears both flags at the end, so each message fades in
   * only once.
   */
  private void animateIn(MessageItem item, View view) {
    if (item.animating)
      return;

    if (item.message.animate) {
      Logger.verbose(MessageListView.class.getName(), String.format("Adding animation for %s", item.message.id));

      Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

      item.animating = true;
      animation.setAnimationListener(new MessageAnimationListener(this, item.message, item));

      view.setAnimation(animation);
    }
  }

  /**
   * Only the first call creates the presenter and passes it a Reply with this message's wid. Later
   * calls bind the same presenter again.
   */
  private void bindReplyView(MessageReplyItemView replyView, MessageItem item) {
    Reply reply = new Reply();

    reply.setWid(item.message.wid);

    if (replyPresenter == null) {
      replyPresenter = new ReplyItemPresenter();
      replyPresenter.accept(0, reply);
      replyPresenter.refresh();
    }

    ReplyItemBinder.bindReplyItem(replyView, replyPresenter);
  }

  /**
   * Fills the type-specific content first, then the timestamp, the send state and which side the
   * bubble sits on. The casts depend on getView having created the matching subclass for the
   * message type.
   */
  private void bindItemView(int position, MessageItemView view, MessageItem item) {
    switch (item.message.type) {
      case Text:
        ((MessageTextItemView)view).setMessage(item.message.message);
        ((MessageTextItemView)view).setMessageBackground(getBubbleBackground(position));
        break;
      case Sticker:
        // Uses the cached sticker's URL when the repository has one. Otherwise it builds a URL
        // from the pack id and sticker id.
        Sticker sticker = StickerRepository.getInstance().getSticker(item.message.groupId, item.message.stickerId);
        String thumbnail = (sticker != null) ?
            sticker.getUrl() :
            RequestFactory.create(RequestFactoryHolder.sticker)
                .setPackId(item.message.groupId)
                .setStickerId(item.message.stickerId)
                .buildUrl()
                .toString();

        ((MessageStickerItemView)view).setSticker(thumbnail);
        break;
      case Photo:
        ((MessagePhotoItemView)view).setPhoto(item.message.uri);
        break;
    }

    // showTimestamp was decided earlier, in wrapMessages, addItemsFirst or addItemsLast.
    if (item.showTimestamp)
      view.setTimestamp(item.message.createdAt);
    else
      view.hideTimestamp();

    view.setState(item.message.state);
    view.setFromMe(item.message.byMe);
  }

  /**
   * A row joins the previous row's group only when both have the same sender and this row shows no
   * timestamp. For example, three rows of mine with no timestamps give MIDDLE for the second. If
   * the third were from the other side, the second would be END.
   */
  private BubblePosition resolveGroupPosition(MessageItem previous, MessageItem item, MessageItem next) {
    if ((previous != null && item.message.byMe == previous.message.byMe) && !item.showTimestamp) {
      if ((next != null && next.message.byMe == item.message.byMe))
        return BubblePosition.MIDDLE;
      else
        return BubblePosition.END;
    } else
      return BubblePosition.BEGIN;
  }

  /**
   * The first and last rows have no neighbour on one side, so they are always treated as BEGIN.
   * Every other row takes its group position from its neighbours. The result is passed to
   * setMessageBackground and depends on both the group position and byMe.
   */
  private int getBubbleBackground(int position) {
    BubblePosition groupPosition;

    MessageItem item = items.get(position);

    if (position == 0 || position == items.size() -1)
      groupPosition = BubblePosition.BEGIN;
    else {
      MessageItem previous = items.get(position-1);
      MessageItem next = items.get(position+1);

      groupPosition = resolveGroupPosition(previous, item, next);
    }

    switch (groupPosition) {
      case BEGIN:
        if (item.message.byMe)
          return 2130837674;
        else
          return 2130837677;
      case MIDDLE:
        if (item.message.byMe)
          return 2130837676;
        else
          return 2130837679;
      case END:
        if (item.message.byMe)
          return 2130837675;
        else
          return 2130837678;
      default:
        if (item.message.byMe)
          return 2130837674;
        else
          return 2130837677;
    }
  }

  /**
   * Swaps the model inside the existing row and keeps its position and flags. Setting scrollMode
   * to 3 keeps the list from scrolling to the bottom. It returns false and changes nothing when
   * the id is unknown.
   */
  public boolean updateMessage(MessageModel message) {
    MessageItem item = itemsById.get(message.id);

    if (item != null) {
      item.message = message;
      scrollMode = 3;
      notifyDataSetChanged();

      return true;
    }

    return false;
  }

  /**
   * The batch is expected in display order, because addItemsFirst treats its last element as the
   * one that now sits above the old first row.
   */
  public void prependMessages(List<MessageModel> messages) {
    if (messages == null || messages.isEmpty())
      return;

    List<MessageItem> items = wrapMessages(messages);

    addItemsFirst(items);
    scrollMode = 1;
    notifyDataSetChanged();
  }

  /**
   * Keeps the input order and drops any item whose id is already indexed. Because each new item is
   * registered during the loop, a repeated id inside the same batch is also kept only once.
   */
  private List<MessageItem> filterNewItems(Collection<MessageItem> items) {
    List<MessageItem> newItems =  new ArrayList<MessageItem>(items.size());

    synchronized (itemsById) {
      for (MessageItem item : items) {
        MessageItem persistedItem = itemsById.get(item.message.id);

        if (persistedItem == null) {
          itemsById.put(item.message.id, item);
          newItems.add(item);
        }
      }
    }

    return newItems;
  }

  /**
   * Setting scrollMode to 2 makes MessageListView switch to always-scroll mode, so the new rows
   * come into view.
   */
  public void appendMessages(List<MessageModel> messages) {
    if (messages == null || messages.isEmpty())
      return;

    List<MessageItem> items = wrapMessages(messages);

    addItemsLast(items);
    scrollMode = 2;
    notifyDataSetChanged();
  }

  /**
   * Operates on the filtered batch, so prependedCount counts only new rows. For example, 10
   * messages of which 3 are already shown give 7.
   */
  private void addItemsFirst(List<MessageItem> items) {
    items = filterNewItems(items);

    if (!items.isEmpty()) {
      if (firstItem != null) {
        MessageItem reccentMessage = items.get(items.size() - 1);
        // The old first row now has a neighbour above it, so its timestamp is recomputed against
        // the newest message of the batch.
        firstItem.showTimestamp = !MessageListView.isWithinTimeGap(firstItem.message, reccentMessage.message);
      }

      synchronized (this.items) {
        this.items.addAll(0, items);
      }

      prependedCount = items.size();
      firstItem = items.get(0);

      // On an empty adapter, this batch sets both ends at once.
      if (lastItem == null)
        lastItem = items.get(items.size() -1);
    }
  }

  private void addItemsLast(List<MessageItem> items) {
    items = filterNewItems(items);

    if (!items.isEmpty()) {
      if (lastItem != null) {
        MessageItem oldestMessage = items.get(0);
        // Replaces the true that wrapMessages always gives a batch's first item, so a message
        // within the gap of the previous last row hides its timestamp.
        oldestMessage.showTimestamp = !MessageListView.isWithinTimeGap(lastItem.message, oldestMessage.message);
      }

      synchronized (this.items) {
        this.items.addAll(items);
      }

      lastItem = items.get(items.size() -1);

      if (firstItem == null)
        firstItem = items.get(0);
    }
  }

  /**
   * A null message is ignored.
   */
  public void appendMessage(MessageModel message) {
    if (message != null)
      appendMessages(Arrays.asList(message));
  }

  /**
   * The first item of every batch shows a timestamp. Each later item shows one only when it is
   * outside the time gap from the item before it. For example, messages at minutes 0, 3 and 9 give
   * true, false and true.
   */
  private List<MessageItem> wrapMessages(List<MessageModel> messages) {
    List<MessageItem> items = new ArrayList<MessageItem>(messages.size());
    MessageItem item, previous = null;

    for (MessageModel message : messages) {
      item = new MessageItem(message);

      if (previous == null || !MessageListView.isWithinTimeGap(previous.message, message))
        item.showTimestamp = true;

      items.add(item);
      previous = item;
    }

    return items;
  }
}
