/*
 * Watches a row's fade-in. When the fade ends, it clears the message's animate flag and the item's
 * animating flag, so later binds of that row do not fade it again.
 */
package sh.whisper.whipser.message.widget;

import android.view.animation.Animation;

import sh.whisper.whipser.message.model.MessageModel;

import unnamed.Logger;

class MessageAnimationListener implements Animation.AnimationListener {
  final MessageModel message;
  final MessageItem item;
  final MessageAdapter adapter;

  MessageAnimationListener(MessageAdapter adapter, MessageModel message, MessageItem item) {
    this.adapter = adapter;
    this.message = message;
    this.item = item;
  }

  @Override public void onAnimationStart(Animation animation) {
    Logger.debug(MessageListView.class.getName(), "Animation start");
  }

  @Override public void onAnimationEnd(Animation animation) {
    message.animate = false;
    item.animating = false;
  }

  @Override public void onAnimationRepeat(Animation animation) {
    // do nothing
  }
}
