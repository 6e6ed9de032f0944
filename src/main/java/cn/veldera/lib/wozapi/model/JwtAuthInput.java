/*
 * Login body for Auth. The fields are private with bean getters and setters, so a bean-based
 * converter such as Jackson names them userNameOrEmailAddress, password and rememberClient. Until
 * set, both strings are null and rememberClient is false.
 */
package cn.veldera.lib.wozapi.model;

/**
 * JWT 登录请求
 */
public class JwtAuthInput {
    private String userNameOrEmailAddress;
    private String password;
    private boolean rememberClient;

    public String getUserNameOrEmailAddress() {
        return userNameOrEmailAddress;
    }

    public void setUserNameOrEmailAddress(String userNameOrEmailAddress) {
        this.userNameOrEmailAddress = userNameOrEmailAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isRememberClient() {
        return rememberClient;
    }

    public void setRememberClient(boolean rememberClient) {
        this.rememberClient = rememberClient;
    }
}
