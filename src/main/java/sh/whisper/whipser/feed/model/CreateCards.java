package sh.whisper.whipser.feed.model;

import sh.whisper.whipser.common.model.Container;

/**
 * The create cards cached for one feed page, kept with the scroll id of that page.
 */
public class CreateCards extends Container<CreateCard> {
}
