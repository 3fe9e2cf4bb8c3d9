/*
 * Records which articles have been clicked, keyed by article id and type, and answers whether a
 * given pair was recorded before. A single process-wide instance wraps DBHelper. Each public
 * method opens the writable database, runs one insert or query, and then closes it.
 */
package io.dcloud.H5007F8C6.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

//SQLite数据库的管理类，单例
public class DBManager {
    private DBHelper dbHelper;
    private String tableName = "clickrecord";
    private SQLiteDatabase writableDatabase;
    private Context context;
    private static DBManager instance;

    private DBManager(Context context) {
        this.context = context;
        dbHelper = new DBHelper(context);
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each building a manager. Only the Context from the first
     * call is kept; later arguments are ignored.
     */
    public static DBManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager(context);
                }
            }
        }
        return instance;
    }

    //打开数据库
    private void openDB() {
        writableDatabase = dbHelper.getWritableDatabase();
    }

    //关闭数据库
    private void closeDB() {
        writableDatabase.close();
    }

    //添加
    public void add(String articleId,String articleType) {
        openDB();

        ContentValues values = new ContentValues();
        values.put("articleId", articleId);
        values.put("articleType", articleType);

        // insert returns the new row id, or -1 on failure, and that value is only logged. Nothing
        // checks for duplicates, so calling add twice with the same pair stores two rows.
        long result = writableDatabase.insert(tableName, null, values);
        Log.i("DBManager", "插入结果：" + result);

        closeDB();
    }

    //查询
    public void queryAll() {
        openDB();
        Cursor cursor = writableDatabase.query(false, tableName, new String[]{"articleId", "articleType"}, null, null, null, null, null, null);
        //查询到的指针在集合的哪个位置
        int position = cursor.getPosition();
        Log.e("DBManager", "select: 游标默认位置：" + position);
        while (cursor.moveToNext()) {
            String articleId = cursor.getString(cursor.getColumnIndex("articleId"));
            String articleType = cursor.getString(cursor.getColumnIndex("articleType"));
            Log.i("DBManager", articleId + "，" + articleType);
        }

        int count = cursor.getCount();
        Log.i("DBManager", "记录数：" + count);

        cursor.close();
        closeDB();
    }

    /**
     * Counts rows that match both id and type through bound arguments; any count above zero,
     * including duplicates, yields true.
     */
    public boolean queryIsExist(String articleId,String articleType) {
        openDB();
        Cursor cursor = writableDatabase.query(tableName, new String[]{"articleId", "articleType"}, "articleId=? and articleType=?", new String[]{articleId, articleType}, null, null, null);
        //查询到的指针在集合的哪个位置
        int position = cursor.getPosition();
        Log.e("DBManager", "select: 游标默认位置：" + position);
        int count = cursor.getCount();
        cursor.close();
        closeDB();
        Log.i("DBManager", "记录数：" + count);
        if(count>0){
            return true;
        }else{
            return false;
        }
    }

}
