package com.selnelor.dtv.book;

import java.util.List;

/**
* 预约节目管理器
*/
public abstract class BookManager {
    // ======================BookTaskList==========================
    /**
     * 创建预约节目
     * 
     * @return 预约节目，失败时返回NULL
     */
    public abstract BookTask createTask();

    /**
     * 添加预约节目
     * 
     * @param task 预约节目
     * @return 调用结果，0为成功，-1为失败
     * @see BookTask
     */
    public abstract int addTask(BookTask task);

    /**
     * 删除预约节目
     * 
     * @param task 预约节目
     * @return 调用结果，0为成功，-1为失败
     * @see BookTask
     */
    public abstract int deleteTask(BookTask task);

    /**
     * 取得所有预约节目
     * 
     * @return 预约节目列表,失败时返回NULL
     * @see BookTask
     */
    public abstract List<BookTask> getAllTasks();

    /**
     * 通过预约节目ID取得预约节目
     * 
     * @param taskID 预约ID
     * @return 预约节目，失败时返回NULL
     * @see BookTask
     */
    public abstract BookTask getTaskByID(int taskID);

    /**
     * 修改预约节目
     * 
     * @param task 需保存预约的预约节目
     * @return 调用结果，0为成功，-1为失败
     * @see BookTask
     */
    public abstract int updateTask(BookTask task);
    
    /**
     * 删除所有预约节目
     * 
     * @return 调用结果，-1为失败，0为成功 
     */
    public abstract int clearAllTasks();

    /**
     * 查找冲突的预约
     * 
     * @param task 预约节目
     * @return 冲突预约列表,没有找到则返回NULL
     * @see BookTask
     */
    public abstract List<BookTask> findConflictTasks(BookTask task);
 
    /**
     * 取得即将执行的预约节目
     * 
     * @return 已存在时返回即将要执行的预约节目，否则返回NULL
     * @see BookTask
     */
    public abstract BookTask getComingTask();


}
