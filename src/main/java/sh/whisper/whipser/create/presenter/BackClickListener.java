/*
 * Click listener that forwards a tap to its ImageEditStep's canGoBack, ignoring both the clicked
 * view and the boolean that canGoBack returns.
 */
package sh.whisper.whipser.create.presenter;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final ImageEditStep owner;

    BackClickListener(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.canGoBack();
    }
}
