/*
 * Holds the shared HostProvider, which is built when this class is first used.
 */
package unnamed;

public class HostProviderHolder {
    public static HostProvider instance = new HostProvider();
}
