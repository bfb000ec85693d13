/*
 * Holds one package-wide CacheSettings instance, created when the class loads.
 */
package unnamed;

class Defaults {
    static final CacheSettings settings = new CacheSettings();
}
