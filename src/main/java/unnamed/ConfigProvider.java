/*
 * A fixed ConfigSource that holds the PageRef given at construction and returns that same
 * reference on every getConfig call.
 */
package unnamed;

/**
 * A config source that always gives the same page reference.
 */
public class ConfigProvider implements ConfigSource {
    private final PageRef ref;

    public ConfigProvider(PageRef ref) {
        this.ref = ref;
    }

    @Override
    public PageRef getConfig() {
        return ref;
    }
}
