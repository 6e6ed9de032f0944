/*
 * Login reply; its two fields match the token and expireInSeconds arguments of
 * AuthTokenCache.setToken.
 */
package cn.veldera.lib.wozapi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * JWT 登录结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthTokenModel {
    public String AccessToken;
    public int ExpireInSeconds;
}
