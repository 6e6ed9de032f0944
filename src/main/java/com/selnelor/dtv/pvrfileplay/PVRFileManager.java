/*
 * Abstract contract for managing recorded files by path: delete, rename, and storing or reading a
 * user-data string.
 */
package com.selnelor.dtv.pvrfileplay;

public abstract class PVRFileManager {
  public abstract int delete(String path);

  public abstract int rename(String oldPath, String newPath);

  public abstract int setUserData(String path, String userData);

  public abstract String getUserData(String path);
}
