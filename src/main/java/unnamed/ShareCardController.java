package unnamed;

import sh.whisper.whipser.R;
import android.graphics.Bitmap;
import android.view.View;

import sh.whisper.whipser.common.widget.WhisperView;
import sh.whisper.whipser.feed.model.Whisper;

// Binds a whisper to a share card and reports the card's button actions.
public class ShareCardController {

    // View containing this card.
    private View cardArea;

    // Button a user presses to save the card image.
    private View saveButton;

    // Button that cancels the card.
    private View cancelButton;

    // Whisper associated with the card.
    private Whisper whisper;

    // Listener to bind on share card actions.
    ShareCardListener listener;

    // Constructor which takes a view to which the card will be bound.
    public ShareCardController(View view, Whisper whisper) {
        // The whisper is set before bindView, because bindView binds it.
        this.whisper = whisper;
        bindView(view);
    }

    // Bind the card to the specified view.
    public void bindView(View view) {
        // bindView can be called again with another view; the fields then point to the new view.
        cardArea = view.findViewById(R.id.card_container);
        saveButton = view.findViewById(R.id.save_button);
        cancelButton = view.findViewById(R.id.cancel_button);
        View whisperView = view.findViewById(R.id.whisper);
        // Do not round the image corner of the view.
        ((WhisperView)whisperView).getWhisperImageView().setDrawableRadius(0, 0, 0, 0);
        bindClicks();
        // Only the card area is filled, so the saved bitmap excludes the buttons.
        bindWhisper(cardArea, whisper);
    }

    // Bind the whisper to the card.
    private void bindWhisper(View view, final Whisper whisper) {
        BitmapSaver.fillCard(view, whisper);
    }

    // Bind click actions to views on the card.
    private void bindClicks() {
        cancelButton.setOnClickListener(new ShareCardCancelListener(this));
        saveButton.setOnClickListener(new ShareCardSaveListener(this));
    }

    // Return a bitmap of the card.
    public Bitmap captureCard() {
        // Uses the card area's measured size, so the card must have been laid out.
        return BitmapSaver.captureBitmap(cardArea);
    }

    // Set the listener that will respond to share card actions.
    public void setListener(ShareCardListener listener) {
        // With no listener set, button clicks do nothing.
        this.listener = listener;
    }
}
