/*
 * Counts taps on a view and checks the count five seconds after the last tap. Exactly 17 taps
 * shows a toast and clears the stored user; any other count starts the count over at zero.
 */
package sh.whisper.whipser.settings.fragment;

import android.view.View;
import android.widget.Toast;

import sh.whisper.whipser.user.usecase.UserLocator;

class EasterEggListener implements View.OnClickListener, Runnable {
  final SettingsFragment fragment;
  private int clickCount;
  private View targetView;

  EasterEggListener(SettingsFragment fragment, View targetView) {
    this.fragment = fragment;
    this.targetView = targetView;
    this.targetView.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    clickCount++;

    // Each tap drops the pending check and posts a new one, so run fires only after a five-second
    // pause.
    fragment.handler.removeCallbacks(this);

    fragment.handler.postDelayed(this, 5000);
  }

  public void cancelPendingClick() {
    fragment.handler.removeCallbacks(this);
  }

  @Override
  public void run() {
    if (clickCount == 5 + 12) {
      Toast.makeText(fragment.getActivity(), "Bingo", Toast.LENGTH_SHORT).show();
      UserLocator.getInstance().clearUser();
    } else {
      clickCount = 0;
    }
  }
}
