/*
 * A message row showing one sticker image loaded from a URL. The adapter chooses that URL before
 * calling setSticker.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.message.model.MessageType;

public class MessageStickerItemView extends MessageItemView {
  private NetworkImageView stickerView;

  public MessageStickerItemView(Context context) {
    this(context, null);
  }

  public MessageStickerItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);

    // Must come before the lookups and bindViews.
    inflater.inflate(2130903119, this, true);

    stickerView = (NetworkImageView) findViewById(R.id.sticker_image);

    bindViews();
  }

  public void setSticker(String url) {
    stickerView.setImageUrl(url);
    // The URL is also kept as the image view's tag.
    stickerView.setTag(url);
  }

  public View getStickerView() {
    return stickerView;
  }

  @Override public MessageType getType() {
    return MessageType.Sticker;
  }
}
