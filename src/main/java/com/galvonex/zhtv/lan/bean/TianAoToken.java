/*
 * Keeps a token string, its type, its scope and an integer expiry, all as public fields.
 */
package com.galvonex.zhtv.lan.bean;

public class TianAoToken {

    public String access_token;
    public String token_type;
    public int expires_in;
    public String scope;
}
