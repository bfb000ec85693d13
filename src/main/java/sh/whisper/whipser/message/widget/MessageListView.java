/*
 * A ListView that creates its own MessageAdapter and adjusts scrolling after each data change
 * according to the adapter's scroll mode. Appends scroll to the bottom, prepends keep the reader's
 * place, and updates leave the position alone. It also holds the timestamp-gap rule the adapter
 * uses to group messages.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.concurrent.TimeUnit;

import sh.whisper.whipser.message.model.MessageModel;

public class MessageListView extends ListView {
  /**
   * The widest gap, five minutes in milliseconds, at which two messages still share a timestamp.
   */
  private static long maxTimestampGap = TimeUnit.MINUTES.toMillis(5);

  public MessageListView(Context context) {
    this(context, null);
  }

  public MessageListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MessageListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    setAdapter(new MessageAdapter(this, context));
    setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
    setStackFromBottom(false);
  }

  /**
   * The check is symmetric, and a missing date on either message counts as within the gap. For
   * example, a 4 minute difference gives true and a 6 minute difference gives false.
   */
  static boolean isWithinTimeGap(MessageModel messageOne, MessageModel messageTwo) {
    if (messageOne.createdAt == null || messageTwo.createdAt == null)
      return true;

    long diff = messageOne.createdAt.getTime() - messageTwo.createdAt.getTime();

    return (diff <= maxTimestampGap) && (diff >= -maxTimestampGap);
  }

  /**
   * Transcript mode has to be set before super.handleDataChanged, because the base class applies
   * it there.
   */
  @Override protected void handleDataChanged() {
    int mode = getAdapter().getScrollMode();

    // appended messages scroll to the bottom
    if (mode == 2)
      setTranscriptMode(TRANSCRIPT_MODE_ALWAYS_SCROLL);
    else
      setTranscriptMode(TRANSCRIPT_MODE_NORMAL);

    super.handleDataChanged();

    // prepended messages keep the previously visible item in place
    if (mode == 1) {
      // Selects the row that was first before the prepend and places it a fixed dimension offset
      // from the top. The index is capped at count - 1.
      setSelectionFromTop(
          Math.min(getAdapter().getPrependedCount(), getAdapter().getCount() - 1),
          getContext().getResources().getDimensionPixelOffset(2131361854));
    }
  }

  @Override public MessageAdapter getAdapter() {
    return (MessageAdapter) super.getAdapter();
  }
}
