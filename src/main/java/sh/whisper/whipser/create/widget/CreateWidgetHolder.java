/*
 * Looks up the navigation button, frame layout and publish button of an inflated create widget
 * once, and keeps them in public fields.
 */
package sh.whisper.whipser.create.widget;

import android.view.View;
import android.widget.FrameLayout;

import sh.whisper.whipser.R;

public class CreateWidgetHolder {
    public NaviButton naviButton;

    public FrameLayout frameLayout;

    public PublishButton publishButton;

    /**
     * A field is null when the view has no matching id, and a view of another type makes the cast
     * throw.
     */
    public static CreateWidgetHolder bind(View view) {
        CreateWidgetHolder holder = new CreateWidgetHolder();
        holder.naviButton = (NaviButton) view.findViewById(R.id.navi_button);
        holder.frameLayout = (FrameLayout) view.findViewById(R.id.create_widget_frame_layout);
        holder.publishButton = (PublishButton) view.findViewById(R.id.publish_button);
        return holder;
    }
}
