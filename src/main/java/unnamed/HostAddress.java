/*
 * A host and port pair, parsed from host[:port] text and printed back in the same form, with port
 * 80 left implicit.
 */
package unnamed;

public class HostAddress {
    private final int port;
    private final String host;

    public  HostAddress(String host, int port) {
        this.port = port;
        this.host = host;
    }



    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(host);
        // Port 80 is omitted, so new HostAddress(h, 80) prints h, while port 8080 prints h:8080.
        if (port != 80) {
            builder.append(":").append(port);
        }
        return builder.toString();
    }

    public static HostAddress parse(String url) {
        String host = url;
        int port = 80;
        final int portSepIndex = url.indexOf(':');
        // Splits at the first colon. a:8080 gives a and 8080, a: gives a and 80, and no colon
        // keeps the whole text with 80. A non-numeric port throws NumberFormatException.
        if (portSepIndex >= 0) {
            host = url.substring(0, portSepIndex);
            if (portSepIndex < url.length() - 1) {
                final String portText = url.substring(portSepIndex + 1);
                port = Integer.parseInt(portText);
            }
        }
        return new HostAddress(host, port);
    }
}
