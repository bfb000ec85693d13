/*
 * Exposes a create card's image, group, title and button text to views; setCard stores the card
 * and publishes every property so subscribers read the new values.
 */
package sh.whisper.whipser.feed.presenter;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.feed.model.CreateCard;
import sh.whisper.whipser.groups.model.Group;

public class CreateCardPresenter extends BasePresenter {

    private CreateCard card;

    public void setCard(CreateCard card) {
        this.card = card;
        publishAll();
    }

    /**
     * Each getter dereferences card, so calling one before setCard throws a NullPointerException.
     */
    public String getImageUrl() {
        return card.getImageUrl();
    }

    public Group getGroup() {
        return card.getGroup();
    }

    public String getTitle() {
        return card.getTitle();
    }

    public String getButtonText() {
        return card.getButtonText();
    }

}
