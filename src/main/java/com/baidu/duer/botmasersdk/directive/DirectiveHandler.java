/*
 * Base type for a single directive handler. A namespace consumer asks each handler in its list
 * whether it matches the directive name, then passes the directive JSON to the first match. The
 * boolean result tells whether that handler consumed the directive.
 */
package com.baidu.duer.botmasersdk.directive;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;

import org.json.JSONObject;

public abstract class DirectiveHandler {

    /**
     * JSON keys that subclasses read from a directive or from its nested app object.
     */
    protected static final String TOKEN = "token";
    protected static final String APP = "app";
    protected static final String PARAMS = "params";
    protected static final String URL = "url";
    protected static final String ACTION = "action";
    protected static final String PACKAGE_NAME = "packageName";
    protected static final String ACCESS_TOKEN = "accessToken";


    /**
     * 匹配name  和 BotApp协议中的命名字段进行匹配
     *
     * @param name
     * @return
     */
    public abstract boolean match(String name);

    /**
     * 处理单个的directive,具体交由子类实现
     *
     * @param masterBinder master和bot交互的binder
     * @param botBinder    bot和master交互的binder
     * @param jsonObject   directive协议
     */
    public abstract boolean handle(MasterBinder masterBinder, BotBinder
            botBinder, JSONObject jsonObject);
}
