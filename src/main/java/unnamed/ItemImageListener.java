/*
 * Starts loading the whisper's image when its item changes, but only when both the item and its
 * image URL are non-null. The result goes to the ChatHeaderBinder, which sets it as the toolbar
 * background.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.model.Whisper;

class ItemImageListener implements Callback {

    final ChatHeaderBinder owner;

    ItemImageListener(ChatHeaderBinder owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {
        Whisper item = owner.presenter.getItem();
        if(item != null && item.getImageUrl() != null) {
            Picasso.with(owner.activity)
                    .load(item.getImageUrl()).into(owner);
        }

    }
}
