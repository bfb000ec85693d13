/*
 * Shows a chat image in a zoomable overlay. The base zoom helper drives the flow and calls back
 * here to build, remove and finish the overlay, which this class adds to and removes from the
 * given container.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.common.widget.ViewZoomHelper;

class ImageItemHolder extends ViewZoomHelper {

    NetworkImageView imageView;
    final ChatView chatView;

    ImageItemHolder(ChatView chatView, Context context, ViewGroup container) {
        super(context, container);
        this.chatView = chatView;
    }

    @Override
    protected View findTargetView(Context context, ViewGroup container) {
        // Inflated with attachToRoot false so the view gets the container's layout params without
        // being attached; it is then added explicitly below and returned as the zoom target.
        View overlayView = LayoutInflater.from(context)
                .inflate(2130903133, container, false);
        imageView = (NetworkImageView) overlayView.findViewById(R.id.message_media_overlay);

        container.addView(overlayView);

        return overlayView;
    }

    @Override
    protected void removeOverlay(ViewGroup container, View overlayView) {
        super.removeOverlay(container, overlayView);

        container.removeView(overlayView);
    }

    @Override
    protected void onOverlayDismissed(View zoomedOverlay, View overlay) {
        // the image URL is carried in the tag of the second view
        imageView.setImageUrl((String) overlay.getTag());
    }
}
