/*
 * On a tap of the support button, records a contact-support analytics event and then has the
 * fragment start a support conversation.
 */
package sh.whisper.whipser.settings.fragment;

import android.view.View;

import sh.whisper.whipser.WApplication;

class SupportClickListener implements View.OnClickListener {
  final SettingsFragment fragment;

  SupportClickListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    WApplication.getAnalytics().trackContactSupport();
    fragment.startSupportConversation();
  }
}
