package com.baidu.duer.botmasersdk.directive;

import com.baidu.duer.botmasersdk.BotBinder;
import com.baidu.duer.botmasersdk.MasterBinder;

import java.util.List;

import org.json.JSONObject;

public abstract class NamespaceConsumer {

    /**
     * 匹配命名空间  和 BotApp协议中的命名字段进行匹配
     *
     * @param namespace
     * @return
     */
    public boolean match(String namespace) {
        // getNamespace must not return null, or this throws. A consumer without a namespace has to
        // override match.
        return getNamespace().equals(namespace);
    }

    /**
     * 处理单个的directive
     *
     * @param masterBinder master和bot交互的binder
     * @param botBinder    bot和master交互的binder
     * @param name         directive 的名称
     * @param jsonObject   directive协议
     */
    public boolean handle(MasterBinder masterBinder, BotBinder botBinder, String
            name, JSONObject jsonObject) {
        // Only the first handler that accepts the name runs, and its result is returned even when
        // it is false. A null list throws here.
        List<DirectiveHandler> list = getDirectiveHandlerList();
        for (DirectiveHandler handler : list) {
            if (handler.match(name)) {
                return handler.handle(masterBinder, botBinder, jsonObject);
            }
        }
        return false;
    }


    /**
     * 返回命名空间
     *
     * @return
     */
    public abstract String getNamespace();

    /**
     * 处理该命名空间下的所有directive类 获取包含所有directive的list
     *
     * @return
     */
    public abstract List<DirectiveHandler> getDirectiveHandlerList();

}
