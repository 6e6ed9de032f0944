/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): builds a SIP account on a core. */
package org.linphone.core;

public class AccountCreator {
    private final Core mCore;
    private String mUsername;
    private String mPassword;
    private String mDomain;
    private String mDisplayName;
    private String mLanguage;
    private TransportType mTransport;
    private ProxyConfig mProxyConfig;

    AccountCreator(Core core) {
        mCore = core;
        reset();
    }

    /** Clears the account; the domain and transport come back from the "assistant" section of the loaded config. */
    public void reset() {
        mUsername = null;
        mPassword = null;
        mDisplayName = null;
        mProxyConfig = null;
        mDomain = mCore.getConfigValue("assistant", "domain");
        String transport = mCore.getConfigValue("assistant", "transport");
        mTransport = "tcp".equalsIgnoreCase(transport) ? TransportType.Tcp
                : "tls".equalsIgnoreCase(transport) ? TransportType.Tls : TransportType.Udp;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public void setDomain(String domain) {
        mDomain = domain;
    }

    public String getDomain() {
        return mDomain;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    public void setTransport(TransportType transport) {
        mTransport = transport;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public void setProxyConfig(ProxyConfig cfg) {
        mProxyConfig = cfg;
    }

    public ProxyConfig getProxyConfig() {
        return mProxyConfig;
    }

    /**
     * Adds the account (identity sip:user@domain, registrar = the domain, the password) to the core
     * and makes it the default, which starts its registration. Null without a user name or domain.
     */
    public ProxyConfig createProxyConfig() {
        if (mUsername == null || mUsername.isEmpty() || mDomain == null || mDomain.isEmpty()) {
            return null;
        }
        Address identity = Address.parse(mUsername + "@" + mDomain, null);
        if (identity == null) {
            return null;
        }
        identity.setDisplayName(mDisplayName);
        ProxyConfig cfg = mCore.createProxyConfig();
        cfg.setIdentityAddress(identity);
        cfg.setServerAddr("sip:" + mDomain + ";transport=" + mTransport.name().toLowerCase());
        mCore.addAuthInfo(new AuthInfo(mUsername, mPassword, identity.getDomain()));
        mCore.addProxyConfig(cfg);
        mCore.setDefaultProxyConfig(cfg);
        return cfg;
    }
}
