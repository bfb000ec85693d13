/*
 * Hosts the settings screen. start launches it from any context. onCreate places a
 * SettingsFragment in the content frame once, and the home button pops the fragment back stack.
 */
package sh.whisper.whipser.settings.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.settings.fragment.SettingsFragment;

public class SettingsActivity extends BaseActivity {
  public static void start(Context context) {
    Intent intent = new Intent(context, SettingsActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_holder);

    // Only on a fresh start: after re-creation the fragment manager restores the fragment it
    // already holds, and adding again would stack a second copy.
    if (savedInstanceState == null) {
      FragmentManager manager = getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      transaction.add(
          R.id.content_frame,
          Fragment.instantiate(this, SettingsFragment.class.getName())
      );
      transaction.commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // For home, the result is whatever popBackStackImmediate returns. That is false when the back
    // stack is empty, and the fragment added in onCreate is never put on the back stack.
    return item.getItemId() == android.R.id.home
        ? getSupportFragmentManager().popBackStackImmediate()
        : super.onOptionsItemSelected(item);
  }
}
