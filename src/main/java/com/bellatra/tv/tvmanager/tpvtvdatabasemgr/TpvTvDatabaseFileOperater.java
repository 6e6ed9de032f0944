/*
 * Restores the user settings database by copying a fixed backup file byte for byte over the fixed
 * live database path, through one lazily created shared instance. Callers get the instance and
 * then call the restore method.
 */
package com.bellatra.tv.tvmanager.tpvtvdatabasemgr;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class TpvTvDatabaseFileOperater
{
    private static TpvTvDatabaseFileOperater instance = null;
    private String userSettingDBPathAndName = "/tvdatabase/Database/user_setting.db";
    private String userSettingDBBackUpPathAndName = "/tvdatabase/DatabaseBackup/user_setting.db";
    
    /**
     * 单例
     * @return
     */
    public static TpvTvDatabaseFileOperater getInstance()
    {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if (instance == null)
        {
            instance = new TpvTvDatabaseFileOperater();
        }
        
        return instance;
    }
    
    /**
     * 还原DB文件
     * @return true成功，false失败
     */
    public boolean restoreUserSettingDBFile()
    {
        boolean result = false;
        
        int byteread = 0;
        
        try
        {
            File backupDBFile = new File(userSettingDBBackUpPathAndName);
            
            // With no backup file nothing is copied, yet result still becomes true below, so false
            // means only that an exception was thrown while opening, reading or writing.
            if (backupDBFile.exists())  
            { 
                FileInputStream inStream = new FileInputStream(userSettingDBBackUpPathAndName); 
                // Opening FileOutputStream this way creates or truncates the live database file,
                // so the copy replaces its whole content rather than appending to it.
                FileOutputStream fs = new FileOutputStream(userSettingDBPathAndName); 
                
                byte[] buffer = new byte[1444];  
                
                // read returns how many bytes it actually filled, which can be fewer than the
                // buffer size on the last chunk, so only byteread bytes are written each time.
                while ( (byteread = inStream.read(buffer)) != -1)
                {  
                    fs.write(buffer, 0, byteread);  
                }  
                
                inStream.close();
                
                fs.close();
            }
            
            result = true;
        }
        catch (Exception e)
        {
            System.out.println("TpvTvDatabaseFileOperater, restore user_setting.db fail!");
            e.printStackTrace();  
        }
        
        return result;
    }
}
