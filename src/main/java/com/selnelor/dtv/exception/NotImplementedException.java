/*
 * Unchecked exception that carries no message or cause.
 */
package com.selnelor.dtv.exception;

public class NotImplementedException  extends RuntimeException{
    private static final long serialVersionUID = 1L;
    public NotImplementedException(){
        super();
    }
}
