package unnamed;

import sh.whisper.whipser.common.model.Container;

/**
 * Loader of one page of items.
 */
public abstract class ContainerLoader<T> extends ItemLoader<Container<T>> {
}
