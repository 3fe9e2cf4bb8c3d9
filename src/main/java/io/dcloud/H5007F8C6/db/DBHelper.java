/*
 * Opens or creates the local SQLite file that stores click records, at schema version 1.
 */
package io.dcloud.H5007F8C6.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//SQLite数据库的帮助类
public class DBHelper extends SQLiteOpenHelper {
    public final static String db_name = "click_record.db";
    public final static int db_version = 1;

    public DBHelper(Context context) {
        super(context, db_name, null, db_version);
    }

    //点击记录表 id, articleId, articleType
    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the file does not exist yet and creates one table with an
        // auto-increment id plus article id and type text columns. onUpgrade is empty, so raising
        // db_version leaves the existing table as it is.
        String sqlStr = "create table clickrecord (id integer primary key autoincrement," +
                "articleId varchar(64)," +
                "articleType varchar(64) )";
        db.execSQL(sqlStr);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
