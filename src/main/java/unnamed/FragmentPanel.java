/*
 * Ties a footer to a fragment's visibility. The constructor registers a PanelVisibilityCallback on
 * the fragment, which calls setExpanded(), so the footer is attached while the fragment is visible
 * and detached while it is hidden.
 */
package unnamed;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.widget.ScrollResponderAttacher;

/**
 * Footer controller that attaches or detaches itself as the given fragment's visibility changes.
 */
public class FragmentPanel extends ListFooterController {
    public FragmentPanel(final BaseFragment fragment, ScrollResponderAttacher scrollListener) {
        super(DefaultFooter.getInstance(), scrollListener);
        bottomMargin = fragment.getResources().getDimensionPixelOffset(R.dimen.footer_margin_half_inch);
        fragment.setVisibilityCallback(new PanelVisibilityCallback(this));
    }

    void setExpanded(boolean expanded){
        if(expanded){
            attach();
        }else{
            detach();
        }
    }
}
