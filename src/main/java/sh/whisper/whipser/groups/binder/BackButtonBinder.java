/*
 * Makes a view act as a back button by installing, on bind, a listener that forwards clicks to the
 * activity's back handling; unbind removes it.
 */
package sh.whisper.whipser.groups.binder;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.common.binder.Binder;

public class BackButtonBinder implements Binder {
    /**
     * Package-private so BackClickListener can reach the activity through it.
     */
    final Fragment fragment;
    private final View view;

    public BackButtonBinder(Fragment fragment, View backButton) {
        this.view = backButton;
        this.fragment = fragment;
    }

    @Override
    public void bind() {
        view.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void unbind() {
        view.setOnClickListener(null);
    }

}
