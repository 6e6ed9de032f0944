/*
 * Unchecked exception whose message joins the given tip with a method name and line number read
 * from frame index 5 of the current thread's stack trace, and which also writes that method and
 * line to Android's error log.
 */
package com.selnelor.dtv.exception;

import android.util.Log;

public class CInvokeRuntimeException extends RuntimeException{
    private static final long serialVersionUID = 1L;
    public CInvokeRuntimeException (String tip){
        super("error tip="+ tip+",class="+getMethodName()+",line="+getLineNumber());
        Log.e("CInvokeRuntimeException","class="+getMethodName()+",line="+getLineNumber());
    }
    private static String getMethodName(){
        return Thread.currentThread().getStackTrace()[5].getMethodName();
    }
    private static String getLineNumber(){
        return ""+Thread.currentThread().getStackTrace()[5].getLineNumber();
    }
}
