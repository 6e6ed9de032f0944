package com.baidu.duer.common.schema;

import java.io.Serializable;
import java.util.UUID;

/**
 * Routing header for one command: source and target app, command name, behavior and priority, plus
 * an id created per instance.
 */
public class BaiCmdHeader implements Serializable {
    /**
     * 源应用名
     */
    private String       from;
    /**
     * 目标应用名
     */
    private String       to;
    /**
     * 行为名
     */
    private String       cmdName;
    /**
     * 行为标识
     */
    private String       behavior;
    /**
     * 行为优先级
     */
    private Priority     priority;
    /**
     * 行为唯一Id，用于唯一确定一个Cmd
     */
    private String       cmdId;

    /**
     * @param from 源应用名
     * @param to 目标应用名
     * @param cmdName 行为名
     * @param behavior 行为标识
     * @param priority 行为优先级
     */
    public BaiCmdHeader(String from, String to, String cmdName, String behavior, Priority priority) {
        this.from = from;
        this.to = to;
        this.cmdName = cmdName;
        this.behavior = behavior;
        this.priority = priority;
        // A new random id is made on every construction, so two headers with equal fields still
        // differ by cmdId.
        this.cmdId = UUID.randomUUID().toString();
    }

    /**
     * 行为标识
     *
     * @return 行为标识
     */
    public String getBehavior() {
        return behavior;
    }

    /**
     * 行为唯一Id，用于唯一确定一个Cmd
     *
     * @return 行为唯一Id
     */
    public String getCmdId() {
        return cmdId;
    }

    /**
     * 行为名
     *
     * @return 行为名
     */
    public String getCmdName() {
        return cmdName;
    }

    /**
     * 源应用名
     *
     * @return 源应用名
     */
    public String getFrom() {
        return from;
    }

    /**
     * 行为优先级
     *
     * @return 行为优先级
     */
    public Priority getPriority() {
        return priority;
    }

    /**
     * 目标应用名
     *
     * @return 目标应用名
     */
    public String getTo() {
        return to;
    }

    @Override
    public String toString() {
        return "bai://" + from + "/" + to + "?cmdName=" + cmdName + "&behavior=" + behavior
                + "&cmdId=" + cmdId + "&priority=" + priority.getLevel();
    }

}
