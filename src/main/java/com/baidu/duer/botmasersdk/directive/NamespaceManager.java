/*
 * Holds one registry of namespace consumers and picks the consumer for a directive's namespace.
 * The private constructor fills the list once, and match searches it in insertion order, so the
 * first consumer whose match accepts the namespace wins. An unmatched namespace gets a new
 * EmptyNamespaceConsumer rather than null.
 */
package com.baidu.duer.botmasersdk.directive;

import com.baidu.duer.botmasersdk.directive.botappsdk.BotAppSdkNamespaceConsumer;
import com.baidu.duer.botmasersdk.directive.custom.CustomNamespaceConsumer;
import com.baidu.duer.botmasersdk.directive.navigation.NavigationNamespaceConsumer;

import java.util.ArrayList;
import java.util.List;

public class NamespaceManager {
    /**
     * Created eagerly when the class loads, so get needs no locking to return it.
     */
    private static NamespaceManager sManager = new NamespaceManager();
    public List<NamespaceConsumer> namespaceConsumerList = new ArrayList<>();

    private NamespaceManager() {
        namespaceConsumerList.add(new NavigationNamespaceConsumer());
        namespaceConsumerList.add(new CustomNamespaceConsumer());
        namespaceConsumerList.add(new BotAppSdkNamespaceConsumer());
    }

    public static NamespaceManager get() {
        return sManager;
    }

    /**
     * 根据namespace 匹配到具体的namespaceconsumer 对象
     *
     * @param namespace
     * @return
     */
    public NamespaceConsumer match(String namespace) {
        for (NamespaceConsumer consumer : namespaceConsumerList) {
            if (consumer.match(namespace)) {
                return consumer;
            }
        }

        return new EmptyNamespaceConsumer();
    }
}
