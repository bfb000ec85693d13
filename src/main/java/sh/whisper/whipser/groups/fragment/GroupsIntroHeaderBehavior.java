/*
 * Scroll responder that moves the intro header between its base padding and its minimum padding.
 * Its lock flag is set by the feed binder on tab selection and cleared by a posted runnable.
 */
package sh.whisper.whipser.groups.fragment;

import sh.whisper.whipser.common.widget.AttachPosition;
import sh.whisper.whipser.common.widget.DefaultHeaderState;
import sh.whisper.whipser.common.widget.HeaderState;
import sh.whisper.whipser.common.widget.ScrollResponder;

import unnamed.Logger;

class GroupsIntroHeaderBehavior extends ScrollResponder {
    final GroupsIntroFragment fragment;
    private boolean scrollLocked = false;

    public GroupsIntroHeaderBehavior(GroupsIntroFragment fragment) {
        super(fragment.headerView, AttachPosition.HEADER);
        this.fragment = fragment;
    }

    @Override
    protected HeaderState createTranslator() {
        return new DefaultHeaderState();
    }

    @Override
    public int getSize() {
        return this.fragment.basePadding;
    }

    @Override
    protected void translate(int translation) {
        if (!this.scrollLocked) {
            // Clamps to [-(base - min), 0]: base 200 and min 80 allow -120 to 0, so -150 becomes
            // -120 and 30 becomes 0; while locked, calls are dropped.
            super.translate(Math.min(Math.max(translation, -getTranslationSize()), 0));
        }
    }

    @Override
    public int getTranslationSize() {
        return this.fragment.basePadding - this.fragment.minPadding;
    }

    public void syncHeader() {
        DefaultHeaderState header = (DefaultHeaderState) this.translator;
        Logger.verbose("GroupsIntroFragment", "sync");
        header.setState(0);
        // Anchors the reset translator at the negated scroll offset before recomputing the
        // translation.
        header.setAnchorY(-getScrollY());
        updateTranslation();
    }

    public void lockScroll() {
        this.scrollLocked = true;
    }

    public void unlockScroll() {
        this.scrollLocked = false;
    }
}
