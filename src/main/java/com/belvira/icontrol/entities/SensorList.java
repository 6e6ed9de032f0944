package com.belvira.icontrol.entities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 控制匹配传感器列表处理类
 *
 */

public class SensorList {
    /**
     * Starts at -1 and holds the index of the last accepted item, so the first accepted item returns 0.
     */
    private int lastIndex = -1;
    private List<ControlMatchSensorItem> items = new ArrayList<>();

    /**
     * 增加一项（已存在相同项时不增加）
     *
     * @param item 增加的一项
     * @return 新增项的序号，已存在时返回 -1
     */
    public int add(ControlMatchSensorItem item) {
        // A duplicate has the same sensor ID, and event logic and param equal ignoring case. A
        // duplicate leaves the list unchanged and returns -1.
        if (containByAllAttribute(item))
            return -1;

        items.add(item);

        lastIndex = items.size() - 1;
        return lastIndex;
    }

    /**
     * 清除所有项目
     *
     * @return 始终为 true
     */
    public boolean clear() {
        items.clear();
        return true;
    }

    /**
     * 通过SendorID、EventLogic和Param个各项检测列表是否包含指定对象
     *
     * @param item 带检测的对象
     * @return true 包含，false不包含
     */
    public boolean containByAllAttribute(ControlMatchSensorItem item) {
        // Linear scan. For the same sensor ID, a stored item with ("ON", "a") matches a new one
        // with ("on", "A").
        for (ControlMatchSensorItem controlMatchSensorItem : items) {
            if (controlMatchSensorItem.getSensorId() == item.getSensorId()
                    && controlMatchSensorItem.getEventLogic().equalsIgnoreCase(item.getEventLogic())
                    && controlMatchSensorItem.getParam().equalsIgnoreCase(item.getParam())) {
                return true;
            }
        }

        return false;
    }

    /**
     * 通过传感器ID来检测列表是否包含当前传感器
     *
     * @param sensorId 传感器ID
     * @return true 包含，false不包含
     */
    public boolean containBySensenId(int sensorId) {
        for (ControlMatchSensorItem controlMatchSensorItem : items) {
            if (controlMatchSensorItem.getSensorId() == sensorId) {
                return true;
            }
        }

        return false;
    }

    /**
     * 通过下标ID查询列表项
     *
     * @param index 下标ID
     * @return 查询到的列表项
     */
    public ControlMatchSensorItem get(int index) {
        // Throws IndexOutOfBoundsException unless 0 <= index < size().
        return items.get(index);
    }

    /**
     * 获取列表
     *
     * @return 列表
     */
    public Collection<ControlMatchSensorItem> getAll() {
        // Returns the internal list itself, so items added through it skip the duplicate check in
        // add.
        return items;
    }

    /**
     * 删除一项
     *
     * @param item 待删除的项
     * @return true 删除成功，false删除失败
     */
    public boolean remove(ControlMatchSensorItem item) {
        // Uses the same matching rule as containByAllAttribute, and only the first match is
        // removed.
        ControlMatchSensorItem sensorItem = null;
        for (ControlMatchSensorItem controlMatchSensorItem : items) {
            if (controlMatchSensorItem.getSensorId() == item.getSensorId()
                    && controlMatchSensorItem.getEventLogic().equalsIgnoreCase(item.getEventLogic())
                    && controlMatchSensorItem.getParam().equalsIgnoreCase(item.getParam())) {
                sensorItem = controlMatchSensorItem;
                break;
            }
        }
        if (sensorItem == null)
            return false;

        // Removed after the loop, because removing during a for-each over items would throw
        // ConcurrentModificationException.
        items.remove(sensorItem);

        return true;
    }

    /**
     * 通过传感器ID删除项目（存在多个相同ID时全部删除）
     *
     * @param sensorId 传感器ID
     * @return true 删除成功，false删除失败
     */
    public boolean removeBySenserId(int sensorId) {
        // Matches are collected first for the same reason as in remove. Every item with this ID is
        // removed, and false means none was found.
        List<ControlMatchSensorItem> sensorlist = new ArrayList<>();
        for (ControlMatchSensorItem controlMatchSensorItem : items) {
            if (controlMatchSensorItem.getSensorId() == sensorId)
                sensorlist.add(controlMatchSensorItem);
        }

        if (sensorlist.size() == 0)
            return false;

        for (ControlMatchSensorItem controlMatchSensorItem : sensorlist) {
            items.remove(controlMatchSensorItem);
        }

        return true;
    }

    /**
     * 获取列表项数量
     *
     * @return 列表项数量
     */
    public int size() {
        return items.size();
    }
}
