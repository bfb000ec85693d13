/*
 * Opens a settings link. A tap first records an analytics event picked by the view's id for the
 * privacy, FAQ and about links, then opens the URL given at construction through the fragment.
 */
package sh.whisper.whipser.settings.fragment;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;

class LinkClickListener implements View.OnClickListener {
  final SettingsFragment fragment;
  final String url;

  LinkClickListener(SettingsFragment fragment, String url) {
    this.fragment = fragment;
    this.url = url;
  }

  @Override
  public void onClick(View v) {
    // A view with any other id sends no event but still opens its URL.
    if (v.getId() == R.id.linkPrivacy) {
      WApplication.getAnalytics().trackTermsOfService();
    } else if (v.getId() == R.id.linkFaq) {
      WApplication.getAnalytics().trackFaq();
    } else if (v.getId() == R.id.linkAbout) {
      WApplication.getAnalytics().trackAboutUs();
    }
    fragment.openUrl(url);
  }
}
