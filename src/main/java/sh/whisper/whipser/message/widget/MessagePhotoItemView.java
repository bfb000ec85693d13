/*
 * A message row showing a photo in a rounded image inside a framed background. It shapes the
 * corner radii and the frame background for the sender's side before the base class moves the
 * bubble.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.RoundedImageView;
import sh.whisper.whipser.message.model.MessageType;

public class MessagePhotoItemView extends MessageItemView {
  private RoundedImageView photoView;
  private int cornerRadius;
  private int ownTailRadius;
  private int otherTailRadius;
  private final View pictureFrame;

  public MessagePhotoItemView(Context context) {
    this(context, null);
  }

  public MessagePhotoItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater inflater = LayoutInflater.from(context);

    // Inflated before the view lookups and bindViews, which both need the children to exist.
    inflater.inflate(2130903118, this, true);

    pictureFrame = findViewById(R.id.picture_frame);
    photoView = (RoundedImageView)findViewById(R.id.photo_view_inner);

    otherTailRadius = getResources().getDimensionPixelOffset(2131361835);
    ownTailRadius = getResources().getDimensionPixelOffset(2131361835);
    cornerRadius = getResources().getDimensionPixelOffset(2131361834);

    bindViews();
  }

  /**
   * Which radius argument, the third or the fourth, takes the tail value depends on the side. The
   * base call comes last so the bubble is placed after the frame has its background.
   */
  @Override public void setFromMe(boolean fromMe) {
    int backgroundRes;

    if (fromMe) {
      backgroundRes = 2130837565;
      photoView.setDrawableRadius(cornerRadius, cornerRadius, ownTailRadius, cornerRadius);
    } else {
      backgroundRes = 2130837566;
      photoView.setDrawableRadius(cornerRadius, cornerRadius, cornerRadius, otherTailRadius);
    }

    pictureFrame.setBackgroundResource(backgroundRes);

    super.setFromMe(fromMe);
  }

  public void setPhoto(String url) {
    photoView.setImageUrl(url);
    // The URL is also stored as the image view's tag.
    photoView.setTag(url);
  }

  public View getPic() {
    return photoView;
  }

  @Override public MessageType getType() {
    return MessageType.Photo;
  }
}
