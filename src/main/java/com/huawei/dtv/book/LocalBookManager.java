/*
 * Manages booking tasks by checking each task locally and then passing the operation to a command
 * executor. The constructor builds the executor and a time manager once, and every method shares
 * them. Add, update and conflict lookup first run the task through isParameterValid. That method
 * checks the fields and rejects start times earlier than the time manager's current time. Update
 * and delete also need an id of at least 0. A rejected call returns -2 for int results or null for
 * lookups, and executor results are logged and returned as they are.
 */
package com.huawei.dtv.book;

import android.util.Log;

import com.selnelor.dtv.book.BookManager;
import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.si.TimeManager;
import com.huawei.dtv.commandexecutor.BookCommandExecutor;
import com.huawei.dtv.network.si.LocalTimeManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocalBookManager extends BookManager {
    /**
     * Status returned when a task fails the local checks, in which case the executor is never
     * called.
     */
    private static int INVALID_PARAMETER_VALUE = -2;
    private static final String TAG = "LocalBookManager";
    private TimeManager mTimeManager = null;
    private BookCommandExecutor mBookCommandExecutor = null;

    public LocalBookManager() {
        Log.v(TAG, "LocalBookManager()");
        this.mTimeManager = new LocalTimeManager();
        this.mBookCommandExecutor = new BookCommandExecutor();
    }

    /**
     * The checks run in order, and the first failure logs its reason and returns false. A task
     * from createTask starts with id, duration, event and channel at -1 and with cycle and type
     * UNKNOW, so the caller must set these fields before the task can pass.
     */
    private boolean isParameterValid(BookTask task) {
        if (task == null) {
            Log.e(TAG, "Task is null.");
            return false;
        } else if (task.getDuration() < 0) {
            Log.e(TAG, "Task duration < 0. duration = " + task.getDuration());
            return false;
        } else if (task.getEventId() < 0) {
            Log.e(TAG, "Task getEventId < 0. getEventId = " + task.getEventId());
            return false;
        } else if (task.getChannelId() < 0) {
            Log.e(TAG, "Task getChannelId < 0. getChannelId = " + task.getChannelId());
            return false;
        } else if (task.getCycle() == null || task.getCycle() == EnTaskCycle.UNKNOW) {
            Log.e(TAG, "Task getCycle type error");
            return false;
        } else if (task.getType() == null || task.getType() == EnTaskType.UNKNOW) {
            Log.e(TAG, "Task getType type error");
            return false;
        } else if (task.getStartDate() == null && task.getStartDateCalendar() == null) {
            Log.e(TAG, "getStartDate and getStartDateCalendar cannot be null in the same time.");
            return false;
        } else {
            // When the time manager gives no current Calendar, the start-time check is skipped and
            // the task passes.
            Calendar curCal = this.mTimeManager.getCalendarTime();
            if (curCal != null) {
                // A start Calendar takes precedence, and the Date start is compared only when no
                // Calendar is set.
                if (task.getStartDateCalendar() != null) {
                    if (task.getStartDateCalendar().compareTo(curCal) < 0) {
                        // Calendar fields 1, 2, 5, 11, 12 and 13 are year, month, day, hour,
                        // minute and second; months count from zero, hence the +1.
                        Log.e(TAG, String.format(Locale.ROOT, "Current time : %d-%d-%d %02d:%02d:%02d", new Object[]{Integer.valueOf(curCal.get(1)), Integer.valueOf(curCal.get(2) + 1), Integer.valueOf(curCal.get(5)), Integer.valueOf(curCal.get(11)), Integer.valueOf(curCal.get(12)), Integer.valueOf(curCal.get(13))}));
                        Log.e(TAG, String.format(Locale.ROOT, "To book time : %d-%d-%d %02d:%02d:%02d", new Object[]{Integer.valueOf(task.getStartDateCalendar().get(1)), Integer.valueOf(task.getStartDateCalendar().get(2) + 1), Integer.valueOf(task.getStartDateCalendar().get(5)), Integer.valueOf(task.getStartDateCalendar().get(11)), Integer.valueOf(task.getStartDateCalendar().get(12)), Integer.valueOf(task.getStartDateCalendar().get(13))}));
                        Log.e(TAG, "Book time invalid.");
                        return false;
                    }
                } else {
                    Date curDate = this.mTimeManager.getTime();
                    // A null current Date also skips the comparison, so the task is accepted.
                    if (curDate != null) {
                        // Shift the current time by the time zone offset (seconds)
                        curDate.setTime(curDate.getTime() - this.mTimeManager.getTimeZone() * 1000L);
                        // Example: with a time zone value of 3600, a current time of 10:00 becomes
                        // 09:00, so a start at 09:30 passes while one at 08:59 is rejected.
                        if (task.getStartDate().before(curDate)) {
                            SimpleDateFormat nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Log.e(TAG, "Current time ." + nowDate.format(curDate));
                            Log.e(TAG, "To book time ." + nowDate.format(task.getStartDate()));
                            Log.e(TAG, "Book time invalid.");
                            return false;
                        }
                    }
                }
            }
            return true;
        }
    }

    private void logTask(String funcName, BookTask task) {
        Log.v(TAG, funcName + "(task:ID = " + task.getId() + ",name = " + task.getName() + "channelID = " + task.getChannelId() + ",eventID = " + task.getEventId() + ")");
    }

    @Override
    public BookTask createTask() {
        Log.v(TAG, "createTask()");
        return new LocalBookTask();
    }

    @Override
    public List<BookTask> getAllTasks() {
        Log.v(TAG, "getAllTasks()");
        return this.mBookCommandExecutor.bookGetAllTasks();
    }

    @Override
    public List<BookTask> findConflictTasks(BookTask task) {
        // An invalid task yields null here rather than an empty list.
        if (isParameterValid(task)) {
            logTask("findConflictTasks", task);
            return this.mBookCommandExecutor.bookFindConflictTasks(task);
        }
        return null;
    }

    @Override
    public int clearAllTasks() {
        int ret = this.mBookCommandExecutor.bookClearAllTasks();
        Log.v(TAG, "clearAllTasks:ret = " + ret);
        return ret;
    }

    @Override
    public BookTask getComingTask() {
        Log.v(TAG, "getComingTask()");
        return this.mBookCommandExecutor.bookGetComingTask();
    }

    @Override
    public BookTask getTaskByID(int id) {
        Log.v(TAG, "getTaskByID(id = " + id + ")");
        // A negative id returns null without reaching the executor.
        if (id >= 0) {
            return this.mBookCommandExecutor.bookGetTaskById(id);
        }
        return null;
    }

    @Override
    public int addTask(BookTask task) {
        int ret = INVALID_PARAMETER_VALUE;
        if (isParameterValid(task)) {
            logTask("addTask", task);
            ret = this.mBookCommandExecutor.bookAddTask(task);
        }
        Log.v(TAG, "addTask:ret = " + ret);
        return ret;
    }

    @Override
    public int updateTask(BookTask task) {
        int ret = INVALID_PARAMETER_VALUE;
        // Update also demands an id of at least 0, so a task from createTask needs setId before it
        // can be updated.
        if (isParameterValid(task) && task.getId() >= 0) {
            logTask("updateTask", task);
            ret = this.mBookCommandExecutor.bookUpdateTask(task);
        }
        Log.v(TAG, "updateCycleTask:ret = " + ret);
        return ret;
    }

    @Override
    public int deleteTask(BookTask task) {
        int ret = INVALID_PARAMETER_VALUE;
        // Delete checks only for null and a negative id, not the other fields or the start time,
        // so a task whose start has passed can still be removed.
        if (!(task == null || task.getId() < 0)) {
            logTask("deleteTask", task);
            ret = this.mBookCommandExecutor.bookDeleteTask(task);
        }
        Log.v(TAG, "deleteTask:ret = " + ret);
        return ret;
    }
}
