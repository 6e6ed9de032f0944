/*
 * Holds a content provider authority, the URIs built from it, and the channel table's column names
 * and tuner mode codes as compile-time constants, so queries against that provider use one set of
 * strings.
 */
package com.zalmevik.hotel.data;

import android.net.Uri;

public class EpgDataConstants {

  public static final String AUTHORITY = "com.jamdeo.data.epgdata";

  /**
   * Resolves to the content scheme followed by AUTHORITY, with no path segment.
   */
  public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);

  public static class Channels {

    /**
     * Uses the same base as AUTHORITY_URI with the channels path appended.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/channels");

    /**
     * Tuner modes are the integer codes 1 and 2; 0 or any other value matches neither constant.
     */
    public static final int TUNER_MODE_DVBC = 1;

    public static final int TUNER_MODE_DTMB = 2;

    public static class Columns {
      /**
       * Android's CursorAdapter requires a column named _id, and this constant supplies that name.
       */
      public static final String _ID = "_id";

      public static final String CHANNEL_INDEX = "channel_index";

      public static final String CLOUD_ID = "cloud_id";

      public static final String TUNER_MODE = "tuner_mode";

      public static final String NUMBER = "number";

      public static final String NAME = "name";

      public static final String LOGO_URL = "logo_url";

      public static final String LCN = "lcn";

      public static final String IS_FAVORITE = "is_favorite";

      public static final String IS_SCRAMBLED = "is_scrambled";

      public static final String IS_HIDDEN = "is_hidden";

      public static final String LOCAL_NAME = "local_name";

      public static final String RADIO_ONLY = "radio_only";

      public static final String ANALOG = "analog";

      public static final String HD = "hd";

      public static final String NEEDS_THUMBNAIL = "needs_thumbnail";

    }
  }
}
