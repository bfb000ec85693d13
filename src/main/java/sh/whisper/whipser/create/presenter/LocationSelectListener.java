/*
 * Spinner listener that maps the selected position to state.showLocation. Position 0, the city
 * item that bindLocation puts first, turns it on, and any other position turns it off. Clearing
 * the selection changes nothing.
 */
package sh.whisper.whipser.create.presenter;

import android.view.View;
import android.widget.AdapterView;

class LocationSelectListener implements AdapterView.OnItemSelectedListener {

    final ImageEditStep owner;

    LocationSelectListener(ImageEditStep owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (pos == 0) {
            owner.presenter.state.showLocation = true;
        } else {
            owner.presenter.state.showLocation = false;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
