/*
 * Keeps a local SQLite log of recharge orders so their payment result can be checked again later.
 * insertRecharge adds an order with zero attempts and unpaid status. queryUnfinishedByUserId lists
 * a user's orders that are not paid. updateAttempt and updateStatus change a row selected by
 * order_id. Status codes 0 unpaid, 1 paid and 2 failed, and the ceiling of three attempts, are
 * shared by all these methods. Callers own the cursors returned by the query methods and must
 * close them.
 */
package com.calvira.salam.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Implements 记录充值记录
 */
public class RechargeLogHelper extends SQLiteOpenHelper {

    /**
     * Name of the database file the helper opens or creates.
     */
    public static String DATABASE_NAME = "SC_DATABASE";

    //表名称，支付模式对应表
    public static String TABLE_NAME = "Recharge_Log";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table and every
     * stored row.
     */
    public static int DATABASE_VERSION = 2;

    /**
     * The database is opened lazily; nothing touches disk until the first getReadableDatabase or
     * getWritableDatabase call.
     */
    public RechargeLogHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when the database file is first created; schema changes after that need
        // onUpgrade.
        StringBuilder createSql = new StringBuilder();
        createSql.append("CREATE TABLE ").append(TABLE_NAME).append("(");
        // INTEGER PRIMARY KEY aliases SQLite's rowid, so a value is assigned when an insert omits
        // it.
        createSql.append("id INTEGER PRIMARY KEY,");                //当前表中关键字自动增长的数字
        createSql.append("user_id VARCHAR(50) NOT NULL,");          //支付者
        createSql.append("trade_no VARCHAR(50),");                  //交易号
        createSql.append("other_id VARCHAR(50),");                  //某交易登录账号
        createSql.append("order_id VARCHAR(255),");                  //订单号
        createSql.append("product_id VARCHAR(50),");                  //product_id
        createSql.append("token TEXT,");                  //token
        // Rows whose count reaches 3 are no longer returned by queryPendingByOrderId.
        createSql.append("time INTEGER NOT NULL,");                 //尝试查询支付结果次数, 最多查询3次
        createSql.append("status INTEGER NOT NULL");                //支付状态（0是未支付；1表示已支付；2表示支付失败；）
        createSql.append(");");
        sqLiteDatabase.execSQL(createSql.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Drops the table whatever the old and new versions are, so pending orders are lost on any
        // upgrade before onCreate rebuilds it.
        String sql = "DROP TABLE IF EXISTS " + TABLE_NAME;
        sqLiteDatabase.execSQL(sql);
        onCreate(sqLiteDatabase);
    }

    /**
     * 插入
     * @param user_id 支付者
     * @param trade_no 交易号
     * @param other_id 某交易登录账号
     * @param order_id 订单号
     * @return 新行的 id
     */
    public long insertRecharge(String user_id, String trade_no, String other_id, String order_id, String product_id, String token) {
        SQLiteDatabase database = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("user_id", user_id);
        values.put("trade_no", trade_no);
        values.put("other_id", other_id);
        values.put("order_id", order_id);
        values.put("product_id", product_id);
        values.put("token", token);
        // New rows always start with zero attempts and status 0, unpaid.
        values.put("time", 0);
        values.put("status", 0);
        // Returns the new row id, or -1 if SQLite rejects the insert, for example when user_id is
        // null and violates NOT NULL.
        return database.insert(TABLE_NAME, null, values);
    }

    /**
     * 查询所有符合条件的记录
     * @param params    查询条件 user_id = ?
     * @return Cursor
     */
    public Cursor queryUnfinishedByUserId(String[] params) {
        // status != 1 matches both unpaid (0) and failed (2) rows; params must hold exactly one
        // user_id for the single placeholder.
        SQLiteDatabase database = getReadableDatabase();
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE user_id = ? "
                + " AND status != " + 1;
        Cursor cursor = database.rawQuery(sql, params);
        return cursor;
    }

    /**
     * 查询所有在尝试查询次数上限以内的行
     * @param params 查询条件 order_id = ?
     * @return Cursor
     */
    public Cursor queryPendingByOrderId(String[] params) {
        SQLiteDatabase database = getReadableDatabase();
        // Only rows still under the limit match; a row with time 3 returns an empty cursor.
        String sql = "SELECT * FROM " + TABLE_NAME + " WHERE order_id = ? AND time < 3";
        Cursor cursor = database.rawQuery(sql, params);
        return cursor;
    }


    /**
     * 尝试查询次数 + 1，未支付的记录标记为支付失败
     */
    public void updateAttempt(String orderId) {
        int time = 0;
        int status = 0;
        // Only the first matching row is read, but the update below applies to every row sharing
        // this order_id.
        Cursor cursor = queryPendingByOrderId(new String[]{orderId});
        if (cursor != null && cursor.moveToFirst()) {
            int nowTimeIndex = cursor.getColumnIndex("time");
            int statusIndex = cursor.getColumnIndex("status");
            status = cursor.getInt(statusIndex);
            // For example, a stored count of 2 becomes 3, after which the row no longer matches
            // queryPendingByOrderId.
            time = cursor.getInt(nowTimeIndex) + 1;		//预计的尝试次数
        }
        if (cursor != null) {
            cursor.close();
        }
        // A row past its attempts (or none) is left as it is.
        if (time == 0) {
            // A found row always yields at least 1, so 0 here means no row under the limit
            // matched.
            return;
        }

        SQLiteDatabase database = getWritableDatabase();
        String sqlWhere = "order_id = ?";
        String[] params = {orderId};
        ContentValues values = new ContentValues();
        values.put("time", time);

        // An unpaid row becomes failed on this attempt; rows already at 1 or 2 keep their status
        // and only gain an attempt.
        if (status == 0) {
            values.put("status", 2);
        }
        // Matches by order_id, so duplicate orders all receive the same count and status.
        database.update(TABLE_NAME, values, sqlWhere, params);
    }

    /**
     * 更新状态
     */
    public void updateStatus(String orderId, boolean isSuccess) {
        SQLiteDatabase database = getWritableDatabase();
        String sqlWhere = "order_id = ?";
        String[] params = {orderId};
        ContentValues values = new ContentValues();
        // true writes 1 (paid) and false writes 2 (failed); the attempt count is left unchanged.
        values.put("status", isSuccess ? 1 : 2);
        database.update(TABLE_NAME, values, sqlWhere, params);
    }
}
