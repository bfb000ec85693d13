/*
 * A single-method interface through which callers get the current PageRef.
 */
package unnamed;

/**
 * Gives the page reference that tracking and navigation calls pass on.
 */
public interface ConfigSource {
    PageRef getConfig();
}
