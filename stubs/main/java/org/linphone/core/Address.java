/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): a SIP address "Name" <sip:user@domain:port>. */
package org.linphone.core;

public class Address {
    private final String mUsername;
    private final String mDomain;
    private final int mPort;
    private String mDisplayName;

    Address(String username, String domain, int port) {
        mUsername = username;
        mDomain = domain;
        mPort = port;
    }

    /** "sip:user@host:port", "user@host", "host" or "user" (with a default domain); null when it holds no host. */
    static Address parse(String uri, String defaultDomain) {
        if (uri == null) {
            return null;
        }
        String s = uri.trim();
        // Text before '<' is dropped, so a display name in the input is lost, and so are URI
        // parameters after ';' below; the SDK's address parser keeps both.
        int lt = s.indexOf('<');
        if (lt >= 0 && s.indexOf('>', lt) > lt) {
            s = s.substring(lt + 1, s.indexOf('>', lt));
        }
        if (s.startsWith("sip:")) {
            s = s.substring(4);
        }
        int semi = s.indexOf(';');
        if (semi >= 0) {
            s = s.substring(0, semi);
        }
        String user = null;
        String host = s;
        int at = s.indexOf('@');
        if (at >= 0) {
            user = s.substring(0, at);
            host = s.substring(at + 1);
        } else if (defaultDomain != null) {
            user = s;
            host = defaultDomain;
        }
        if (host == null || host.isEmpty() || (user != null && user.isEmpty())) {
            return null;
        }
        int port = 0;
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            try {
                port = Integer.parseInt(host.substring(colon + 1));
                host = host.substring(0, colon);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return new Address(user, host, port);
    }

    public String getUsername() {
        return mUsername;
    }

    public String getDomain() {
        return mDomain;
    }

    public int getPort() {
        return mPort;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public String asStringUriOnly() {
        return "sip:" + (mUsername != null ? mUsername + "@" : "") + mDomain + (mPort > 0 ? ":" + mPort : "");
    }

    public String asString() {
        return mDisplayName != null ? "\"" + mDisplayName + "\" <" + asStringUriOnly() + ">" : asStringUriOnly();
    }
}
