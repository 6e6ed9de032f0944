/*
 * Shared integer result codes: generic success and failure, negative codes for the book part, and
 * a channel invalid-parameter code.
 */
package com.selnelor.dtv.util;

public class PublicDefine {

  /* common error code define */
  public static final int SUCESS = 0;
  public static final int FAIL = -1;
  /**
   * As a Java int, 0xFFFFFFFE is -2, so it equals BOOK_INVALID_PARAM_RET.
   */
  public static final int NOT_SUPPORT = 0xFFFFFFFE;
  public static final int DTV_INVALID_ID = 16;

  /* for book part */
  public static final int BOOK_EVENT_FAILURE_RET = -1;
  public static final int BOOK_INVALID_PARAM_RET = -2;
  public static final int BOOK_EVENT_OVERDUE_RET = -3;
  public static final int BOOK_EVENT_CONFLICT_RET = -4;
  public static final int BOOK_EVENT_OVERFLOW_RET = -5;

  /* for chanel openrations part */
  public static final int CHANNEL_ERR_INVALID_PARAM = 0x2B0002;
}
