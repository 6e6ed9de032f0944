/*
 * Carries rows across a greenDAO schema rebuild. migrate first copies each listed table into a
 * <table>_TEMP table that holds only the columns both the old table and the current entity define.
 * It then drops and recreates all tables through DaoMaster, copies those columns back and drops
 * the temp tables. Column lists come from reading each table's actual column names, and column
 * types come from each property's Java class. The steps must run in this order, because the copies
 * have to be taken while the old tables still exist.
 */
package com.galvonex.zhtv.lan.greendao.helper;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.galvonex.zhtv.lan.greendao.DaoMaster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 表数据库帮助类
 */
public class MigrationHelper {

    /**
     * Start of the message thrown by getTypeByClass for a Java class it cannot map to a column
     * type.
     */
    private static final String CONVERSION_CLASS_NOT_FOUND_EXCEPTION = "MIGRATION HELPER - CLASS DOESN'T MATCH WITH THE CURRENT PARAMETERS";
    private static final String TAG = "MigrationHelper";
    private static MigrationHelper instance;

    /**
     * 生成临时表
     */
    private void generateTempTables(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Each temp table is named after the current table plus "_TEMP", so a leftover table with
        // that name makes CREATE TABLE fail.
        DaoConfig daoConfig;
        for (int i = 0; i < daoClasses.length; i++) {
            daoConfig = new DaoConfig(db, daoClasses[i]);

            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();

            StringBuilder createTableStringBuilder = new StringBuilder();

            createTableStringBuilder.append("CREATE TABLE ").append(tempTableName).append(" (");

            String divider = "";
            for (int j = 0; j < daoConfig.properties.length; j++) {
                Property property = daoConfig.properties[j];
                String columnName = property.columnName;

                // Only columns that exist in the old table are copied; an entity property the old
                // table lacks is left out and gets no data back.
                if (getColumns(db, tableName).contains(columnName)) {
                    properties.add(columnName);

                    String type = null;

                    try {
                        type = getTypeByClass(property.type);
                    } catch (Exception exception) {
                        Log.e(TAG, "迁移数据库出错 generateTempTables: " + exception.toString());
                    }
                    createTableStringBuilder.append(divider).append(columnName).append(" ").append(type);

                    if (property.primaryKey) {
                        createTableStringBuilder.append(" PRIMARY KEY");
                    }
                    divider = ",";
                }
            }
            // Skipped when no column matched, which includes a table that does not exist, because
            // getColumns then returns an empty list.
            if (properties.isEmpty()) {
                continue;
            }
            createTableStringBuilder.append(");");
            db.execSQL(createTableStringBuilder.toString());
            String insertTableStringBuilder = "INSERT INTO " + tempTableName + " (" +
                    TextUtils.join(",", properties) +
                    ") SELECT " +
                    TextUtils.join(",", properties) +
                    " FROM " + tableName + ";";
            db.execSQL(insertTableStringBuilder);
        }
    }

    private static List<String> getColumns(Database db, String tableName) {
        List<String> columns = new ArrayList<>();
        Cursor cursor = null;
        try {
            // LIMIT 1 is enough because only the cursor's column names are read, and these are
            // available even when the table has no rows. Any failure, such as a missing table, is
            // logged and gives an empty list.
            cursor = db.rawQuery("SELECT * FROM " + tableName + " limit 1", null);
            if (cursor != null) {
                columns = new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
            }
        } catch (Exception e) {
            Log.v(tableName, e.getMessage(), e);
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return columns;
    }

    public static MigrationHelper getInstance() {
        if (instance == null) {
            instance = new MigrationHelper();
        }
        return instance;
    }

    /**
     * 定义不同类型 对应的数据库类型
     */
    private String getTypeByClass(Class<?> classTypeClass) throws Exception {
        // String maps to TEXT; Long, Integer and primitive long map to INTEGER; Boolean maps to
        // BOOLEAN. Any other class, including primitive int or boolean, is logged and rejected
        // with an exception.
        if (classTypeClass.equals(String.class)) {
            return "TEXT";
        }
        if (classTypeClass.equals(Long.class) || classTypeClass.equals(Integer.class) || classTypeClass.equals(long.class)) {
            return "INTEGER";
        }
        if (classTypeClass.equals(Boolean.class)) {
            return "BOOLEAN";
        }

        Exception exception = new Exception(CONVERSION_CLASS_NOT_FOUND_EXCEPTION.concat(" - Class: ").concat(classTypeClass.toString()));
        Log.e(TAG, "迁移数据库出错 getTypeByClass: " + exception.toString());
        throw exception;
    }

    /**
     * 数据库数据恢复
     */
    private void restoreData(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        DaoConfig daoConfig;
        for (int i = 0; i < daoClasses.length; i++) {
            daoConfig = new DaoConfig(db, daoClasses[i]);

            String tableName = daoConfig.tablename;
            String tempTableName = daoConfig.tablename.concat("_TEMP");
            ArrayList<String> properties = new ArrayList<>();

            for (int j = 0; j < daoConfig.properties.length; j++) {
                String columnName = daoConfig.properties[j].columnName;

                // Only columns of the rebuilt table that also exist in the temp copy are restored.
                // A new column gets no copied values, and a column dropped from the entity is
                // discarded along with the temp table.
                if (getColumns(db, tempTableName).contains(columnName)) {
                    properties.add(columnName);
                }
            }
            if (properties.isEmpty()) {
                continue;
            }
            String insertSql = "INSERT INTO " + tableName + " (" +
                    TextUtils.join(",", properties) +
                    ") SELECT " +
                    TextUtils.join(",", properties) +
                    " FROM " + tempTableName + ";";
            StringBuilder dropTableStringBuilder = new StringBuilder();
            dropTableStringBuilder.append("DROP TABLE ").append(tempTableName);
            db.execSQL(insertSql);
            db.execSQL(dropTableStringBuilder.toString());
        }
    }

    /**
     * 重新创建数据库
     */
    public void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // Only the listed DAO classes get temp copies, yet dropAllTables clears every table
        // DaoMaster knows, so rows in any table left out of daoClasses are lost. createAllTables
        // runs with ifNotExists false, which relies on the drop having removed every table.
        generateTempTables(db, daoClasses);
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        restoreData(db, daoClasses);

    }
}
