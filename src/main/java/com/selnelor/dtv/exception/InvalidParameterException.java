/*
 * Unchecked exception for bad arguments, with or without a detail message.
 */
package com.selnelor.dtv.exception;

public class InvalidParameterException  extends RuntimeException{
    private static final long serialVersionUID = 1L;
    public InvalidParameterException(){
        super();
    }

    public InvalidParameterException(String detailMessage) {
        super(detailMessage);
    }
}
