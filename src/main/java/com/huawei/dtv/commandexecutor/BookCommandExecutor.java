/*
 * Manages booked tasks by marshalling requests into Android Parcels sent through invokeService, or
 * into plain commands through executeCommand, then decoding the replies into LocalBookTask
 * objects. Each Parcel request starts with the service interface token and a command code. Each
 * reply starts with a status int, and only status 0 is followed by payload. bookWriteTaskData and
 * bookInitData define the field layout for the two directions, and a TimeCommandExecutor supplies
 * time zone, daylight and date conversions for the start time. Methods that build Parcels obtain
 * and recycle their own pair.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;

import com.huawei.dtv.HiDtvMediaPlayer;
import com.selnelor.dtv.book.BookTask;
import com.selnelor.dtv.book.EnTaskCycle;
import com.selnelor.dtv.book.EnTaskType;
import com.selnelor.dtv.network.EnNetworkType;
import com.huawei.dtv.book.LocalBookTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BookCommandExecutor extends CommandExecutor {

    /**
     * Used only while decoding and encoding start times; it holds no booking data.
     */
    private TimeCommandExecutor mTimeCommandExecutor = new TimeCommandExecutor();

    /**
     * Returns an empty list, never null, when the status is non-zero or the count is 0; after the
     * type, the request carries 0 and 1000 as the next two arguments. All records are decoded in
     * turn from the same reply, so bookInitData must consume exactly one record's fields for the
     * next record to line up.
     */
    private List<BookTask> bookGetTasksByType(int eTaskType) {
        Log.d("HiDtvMediaPlayer", "bookGetTasksByType() : " + eTaskType);
        ArrayList<BookTask> taskList = new ArrayList<BookTask>();

        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(HiDtvMediaPlayer.CMD_BOOK_GET_BOOK_BY_TYPE);
        data.writeInt(eTaskType);
        data.writeInt(0);
        data.writeInt(1000);

        Parcel reply = Parcel.obtain();
        invokeService(data, reply);

        int ret = reply.readInt();
        if( ret == 0 ){
            int num = reply.readInt();
            Log.d("HiDtvMediaPlayer","num = " + num);
            if( num > 0 ){
                for( int j = 0 ; j < num ; j++){
                    LocalBookTask bookTask = new LocalBookTask();

                    bookInitData(bookTask, reply);
                    taskList.add(bookTask);
                }
            }
        }
        data.recycle();
        reply.recycle();
        return taskList;
    }



    /**
     * Reads one task record in fixed order: id, channel id, two skipped ints, type, cycle, skipped
     * week mask, event id, start seconds, duration, name, a skipped int, lcn, programme name and
     * network type. Adding, removing or reordering a read shifts every later field, and every
     * later record in a list reply.
     */
    private void bookInitData(LocalBookTask bookTask, Parcel reply) {
        int bookId =  reply.readInt();
        bookTask.setId( bookId );
        Log.d("HiDtvMediaPlayer","id = " + bookId );

        int channelId =  reply.readInt();
        bookTask.setChannelId( channelId );
        Log.d("HiDtvMediaPlayer","channelId = " + channelId );

        reply.readInt();  // unused field

        reply.readInt();  // unused field

        int taskType =  reply.readInt();
        bookTask.setType( EnTaskType.valueOf( taskType ) );
        Log.d("HiDtvMediaPlayer","type = " + EnTaskType.valueOf( taskType ) );

        int taskCycle =  reply.readInt();
        bookTask.setCycle( EnTaskCycle.valueOf(taskCycle) );
        Log.d("HiDtvMediaPlayer","cycle = " + EnTaskCycle.valueOf(taskCycle) );

        reply.readInt();  // week day mask, unused

        int eventId =  reply.readInt();
        bookTask.setEventId( eventId );
        Log.d("HiDtvMediaPlayer","eventId = " + eventId );

        int taskStartTime =  reply.readInt();

        // The zone value is scaled by 60 and the daylight value by 3600 before they are summed.
        // For example, 60 and 1 give 3600 + 3600 = 7200, which is the value timeConvertTimeZone
        // receives.
        int tz = mTimeCommandExecutor.timeGetDtvTimeZone()*60;
        int dst = mTimeCommandExecutor.timeGetDtvDaylight()*3600;

        Calendar calendar = Calendar.getInstance(mTimeCommandExecutor.timeConvertTimeZone((tz + dst)));
        // The long literal makes the multiplication 64-bit; with int arithmetic a start of
        // 1,700,000,000 seconds times 1000 would overflow before reaching setTimeInMillis.
        calendar.setTimeInMillis(taskStartTime*1000l);
        bookTask.setStartDateCalendar(calendar);

        Date date = mTimeCommandExecutor.timeSecondToDate(taskStartTime, false);
        bookTask.setStartDate( date );
        Log.d("HiDtvMediaPlayer","startDate = " + date.toString());
        Log.d("HiDtvMediaPlayer","startTime = " + taskStartTime );

        int duration =  reply.readInt();
        bookTask.setDuration( duration );
        Log.d("HiDtvMediaPlayer","durations = " + duration );

        String name = reply.readString();
        bookTask.setName( name );
        Log.d("HiDtvMediaPlayer","name = " + name );

        reply.readInt();    // unused field

        int lcn = reply.readInt();
        bookTask.setLcn( lcn );

        String service_name = reply.readString();
        bookTask.setProgName( service_name );

        int instantCode = reply.readInt();
        bookTask.setSignalType( EnNetworkType.valueOf( instantCode ) );

        Log.d("HiDtvMediaPlayer","book lcn = " + bookTask.getLcn() +
                "prog name = " + bookTask.getProgName() +
                " networkType = " + bookTask.getSignalType());

        // Every decoded task is marked enabled, because no enable flag is read from the reply.
        bookTask.setEnable( true ) ;
    }

    /**
     * Writes the first twelve fields in the same order that bookInitData reads them, so the two
     * layouts match up to the trailing int. The lcn, programme name and network type are not sent.
     */
    private void bookWriteTaskData(Parcel data,BookTask bookTask) {
        data.writeInt( bookTask.getId() );
        Log.v( "HiDtvMediaPlayer", "task.getId() = " + bookTask.getId() );

        data.writeInt( bookTask.getChannelId() );
        Log.v( "HiDtvMediaPlayer", "task.getChannelId() = " + bookTask.getChannelId() );

        data.writeInt( 0 );

        // The fourth int is 1 for tasks adjusted by event. Otherwise it is 3 for the STANDBY,
        // POWERON and HINT types and 0 for any other type, so the adjust flag wins even for those
        // three types.
        if( bookTask.isAdjustByEvent() ){
            data.writeInt( 1 ) ;
        }else{
            if( bookTask.getType() == EnTaskType.STANDBY ||
                    bookTask.getType() == EnTaskType.POWERON ||
                    bookTask.getType() == EnTaskType.HINT ){
                data.writeInt( 3 ) ;
            }else {
                data.writeInt( 0 ) ;
            }
        }

        data.writeInt( bookTask.getType().ordinal() );
        Log.v( "HiDtvMediaPlayer", "task.getType() = " + bookTask.getType().ordinal() );

        data.writeInt( bookTask.getCycle().ordinal() );
        Log.v( "HiDtvMediaPlayer", "task.getCycle() = " + bookTask.getCycle().ordinal() );

        Date date = bookTask.getStartDate() ;
        int startTimeSecond;
        int week;
        Calendar calendar2 = bookTask.getStartDateCalendar();
        // When the calendar is set, it takes priority over the Date for both the start seconds and
        // the weekday. Without it, the Date is converted through timeDateToSecond and its weekday
        // is taken from a default-zone Calendar.
        if( calendar2!=null ){
            startTimeSecond= (int) (calendar2.getTimeInMillis()/1000);
            week = calendar2.get( Calendar.DAY_OF_WEEK );
        }else{
            startTimeSecond = mTimeCommandExecutor.timeDateToSecond( bookTask.getStartDate(), true );
            calendar2 = Calendar.getInstance();
            calendar2.setTime( date );
            week = calendar2.get( Calendar.DAY_OF_WEEK );
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so exactly one bit is set: Sunday
        // gives 1 and Saturday gives 1 << 6 = 64.
        data.writeInt( 1 << (week - 1)  );  //  week day mask

        data.writeInt( bookTask.getEventId() );
        Log.v( "HiDtvMediaPlayer", "task.getEventId() = " + bookTask.getEventId() );

        data.writeInt(startTimeSecond);
        Log.d("HiDtvMediaPlayer","startTimeSecond = " + startTimeSecond );

        data.writeInt( bookTask.getDuration() );
        Log.v( "HiDtvMediaPlayer", "task.getDuration() = " + bookTask.getDuration() );

        data.writeString( bookTask.getName() );
        Log.v( "HiDtvMediaPlayer", "task.getName() = " + bookTask.getName() );

        data.writeInt( 0 );
    }


    public int bookAddTask(BookTask bookTask) {
        Log.d("HiDtvMediaPlayer","addTask(" + bookTask.getId() + ")");

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(HiDtvMediaPlayer.CMD_BOOK_ADD_BOOK);

        bookWriteTaskData(data,bookTask );
        invokeService(data, reply);

        // On status 0 a second int follows and replaces the status as the return value. The caller
        // gets that value on success and the non-zero status on failure.
        int ret = reply.readInt();
        Log.d("HiDtvMediaPlayer","ret = " + ret);

        if (ret == 0 ){
            ret = reply.readInt();
        }
        Log.d("HiDtvMediaPlayer","ret = " + ret);
        data.recycle();
        reply.recycle();
        return ret;
    }

    public int bookClearAllTasks() {
        Log.d("HiDtvMediaPlayer","clearAllTasks()");
        return executeCommand(HiDtvMediaPlayer.CMD_BOOK_CLEAR_ALL_BOOKS);
    }

    public int bookDeleteTask(BookTask bookTask) {
        Log.d("HiDtvMediaPlayer","deleteTask(" + bookTask.getId() + ")");
        return executeCommand(HiDtvMediaPlayer.CMD_BOOK_DELETE_BOOK_BY_ROW_ID,bookTask.getId());
    }

    /**
     * Returns null, not an empty list, when the status is non-zero or no conflicts are reported.
     * Each conflicting id is resolved with a separate bookGetTaskById request while this reply is
     * still being read, and an entry is null if that lookup fails.
     */
    public List<BookTask> bookFindConflictTasks(BookTask task) {
        Log.d("HiDtvMediaPlayer","findConflictTasks()");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(HiDtvMediaPlayer.CMD_BOOK_FIND_CONFLICT_BOOKS);

        bookWriteTaskData(data, task);
        invokeService(data, reply);

        int ret = reply.readInt();
        Log.d("HiDtvMediaPlayer","ret = " + ret);
        List<BookTask> bookTaskList = null;
        if( ret == 0 ){
            int num = reply.readInt() ;
            Log.d("HiDtvMediaPlayer","num = " + num);
            if( num > 0 ){
                bookTaskList= new ArrayList<BookTask>();
                for( int i = 0 ; i <num ; i ++ ){
                    BookTask bookTask = new LocalBookTask();
                    bookTask = bookGetTaskById( reply.readInt() ) ;
                    bookTaskList.add(bookTask) ;
                }
            }
        }
        data.recycle();
        reply.recycle();
        return bookTaskList;
    }

    /**
     * Queries task types 0 to 4 one after another and joins the results in that order; returns
     * null instead of an empty list when all five are empty.
     */
    public List<BookTask> bookGetAllTasks() {
        Log.d("HiDtvMediaPlayer","getAllTasks()");
        ArrayList<BookTask> bookTaskAllList = new ArrayList<BookTask>();
        List<BookTask> bookTaskList ;

        bookTaskList =  bookGetTasksByType(0);
        bookTaskAllList.addAll(bookTaskList);
        bookTaskList =  bookGetTasksByType(1);
        bookTaskAllList.addAll(bookTaskList);
        bookTaskList =  bookGetTasksByType(2);
        bookTaskAllList.addAll(bookTaskList);
        bookTaskList =  bookGetTasksByType(3);
        bookTaskAllList.addAll(bookTaskList);
        bookTaskList =  bookGetTasksByType(4);
        bookTaskAllList.addAll(bookTaskList);

        return (bookTaskAllList.size() == 0)?null:bookTaskAllList;
    }

    public BookTask bookGetComingTask() {
        Log.d("HiDtvMediaPlayer","getComingTask()");
        BookTask comingTask= null;
        // Starts at Integer.MAX_VALUE so that the first successful reply wins, unless its interval
        // equals that value.
        int u32Interval = Integer.MAX_VALUE;
        // Sends one request for each type from 0 to 4 and keeps the task with the smallest
        // interval. The strict comparison keeps the lower type on a tie, and the method returns
        // null if no request gets status 0.
        for( int i = 0; i < 5; i ++ ){
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            data.writeInterfaceToken("hisi.dtv.IDTVService");
            data.writeInt(HiDtvMediaPlayer.CMD_BOOK_GET_COMING_BOOK);

            data.writeInt( i );

            invokeService(data, reply);

            int ret = reply.readInt();
            Log.d("HiDtvMediaPlayer","ret = " + ret);
            if( ret == 0 ){
                int tmpInterval = reply.readInt();
                Log.d("HiDtvMediaPlayer","tmpInterval = " + tmpInterval);

                LocalBookTask tmpTask = new LocalBookTask();
                bookInitData(tmpTask,reply);
                if ( tmpInterval < u32Interval ) {
                    Log.d("HiDtvMediaPlayer","u32IntervalSecond = " + u32Interval);
                    comingTask = tmpTask ;
                    u32Interval = tmpInterval ;
                }
            }
            data.recycle();
            reply.recycle();
        }
        return comingTask ;

    }

    public BookTask bookGetTaskById(int comingTaskId) {
        Log.d("HiDtvMediaPlayer","getTaskById(" + comingTaskId + ")");

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(HiDtvMediaPlayer.CMD_BOOK_GET_BOOK_BY_ROW_ID);

        data.writeInt(comingTaskId);

        invokeService(data, reply);

        int ret = reply.readInt();
        Log.d("HiDtvMediaPlayer","ret = " + ret);
        LocalBookTask tmpTask = null;
        // Returns null for any non-zero status.
        if (ret == 0){
            tmpTask  = new LocalBookTask();
            bookInitData(tmpTask,reply);
        }
        data.recycle();
        reply.recycle();
        return tmpTask  ;
    }

    public int bookUpdateTask(BookTask bookTask) {
        Log.d("HiDtvMediaPlayer","updateTask(" + bookTask.getId() + ")");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken("hisi.dtv.IDTVService");
        data.writeInt(HiDtvMediaPlayer.CMD_BOOK_UPDATE_BOOK);

        bookWriteTaskData(data,bookTask );
        invokeService(data, reply);

        // Only the status is read; unlike bookAddTask, no further int is taken on success.
        int ret = reply.readInt();
        Log.d("HiDtvMediaPlayer","ret =" + ret);
        data.recycle();
        reply.recycle();
        return ret;
    }
}
