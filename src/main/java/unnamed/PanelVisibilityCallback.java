/*
 * Forwards a fragment's visibility changes to its FragmentPanel, which attaches or detaches the
 * footer.
 */
package unnamed;

import sh.whisper.whipser.common.fragment.VisibilityCallback;

class PanelVisibilityCallback implements VisibilityCallback {
    final FragmentPanel panel;

    PanelVisibilityCallback(FragmentPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        panel.setExpanded(visible);
    }
}
