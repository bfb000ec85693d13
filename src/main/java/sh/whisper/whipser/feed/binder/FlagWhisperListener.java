/*
 * On any whisper action from the presenter, the whisper and type are ignored and the screen is
 * left: the fragment back stack is popped, or the host activity is finished when popBackStack
 * returns false.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.presenter.WhisperActionListener;

import unnamed.FragmentTransactions;

class FlagWhisperListener implements WhisperActionListener {

    final FlagWhisperBinder binder;

    FlagWhisperListener(FlagWhisperBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onWhisperAction(BaseWhisper whisper, int type) {
        //pop if you can
        if (!FragmentTransactions.popBackStack(binder.fragment.getFragmentManager())) {
            binder.fragment.getActivity().finish();
        }
    }
}
