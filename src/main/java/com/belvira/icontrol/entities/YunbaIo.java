/*
 * Mutable holder for a messaging connection's settings: an address, an app key, a name, publish,
 * subscribe and general topics, a server alias, an integer server mode, a state, a user key and a
 * user name. Fields are camelCase while most accessors use underscore or run-together names such
 * as getPublish_topic and getServeralias, so code that derives property names from accessors sees
 * those spellings, not the field names.
 */
package com.belvira.icontrol.entities;

/**
 * 云巴Io实体类
 *
 */

public class YunbaIo {
    private String addr;
    /**
     * Stored and returned as given, with no validation on set or get.
     */
    private String appkey;
    private String name;
    private String publishTopic;
    private String serverAlias;
    /**
     * The only non-String field; it defaults to 0 and setSrv_mode accepts any int.
     */
    private int srvMode;
    private String state;
    private String subscribeTopic;
    private String topic;
    private String userKey;
    private String userName;

    public String getAddr() {
        return addr;
    }

    public String getAppkey() {
        return appkey;
    }

    public String getName() {
        return name;
    }

    public String getPublish_topic() {
        return publishTopic;
    }

    public String getServeralias() {
        return serverAlias;
    }

    public int getSrv_mode() {
        return srvMode;
    }

    public String getState() {
        return state;
    }

    public String getSubscribe_topic() {
        return subscribeTopic;
    }

    public String getTopic() {
        return topic;
    }

    public String getUser_key() {
        return userKey;
    }

    public String getUser_name() {
        return userName;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublish_topic(String publishTopic) {
        this.publishTopic = publishTopic;
    }

    public void setServeralias(String serverAlias) {
        this.serverAlias = serverAlias;
    }

    public void setSrv_mode(int srvMode) {
        this.srvMode = srvMode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSubscribe_topic(String subscribeTopic) {
        this.subscribeTopic = subscribeTopic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void setUser_key(String userKey) {
        this.userKey = userKey;
    }

    public void setUser_name(String userName) {
        this.userName = userName;
    }
}
