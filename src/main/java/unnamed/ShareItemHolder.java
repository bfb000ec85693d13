package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds views for a share channel item.
 */
public class ShareItemHolder {
    /**
     * Instances are created and filled by ShareGridAdapter and kept as a row view's tag.
     */
    protected ShareItemHolder() {
    }

    TextView title;
    ImageView icon;
}
