/*
 * Dialog button listener that does nothing, so pressing the button only closes the dialog.
 */
package sh.whisper.whipser.settings.fragment;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
  final SettingsFragment fragment;

  NoOpDialogListener(SettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
  }
}
