/* Stand-in for the Linphone SDK (org.linphone.core; native, not served): the password for a SIP user. */
package org.linphone.core;

public class AuthInfo {
    private final String mUsername;
    private final String mPassword;
    private final String mDomain;

    AuthInfo(String username, String password, String domain) {
        mUsername = username;
        mPassword = password;
        mDomain = domain;
    }

    public String getUsername() {
        return mUsername;
    }

    public String getPassword() {
        return mPassword;
    }

    public String getDomain() {
        return mDomain;
    }
}
