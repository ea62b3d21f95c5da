package com.brimerio.biz.common.utils;

import android.content.Context;
import android.os.Environment;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ColumnsValue;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.io.File;
import java.util.List;

/**
 * Every method reads the static liteOrm, so createDb must run first; until then each call throws
 * NullPointerException.
 */
public class LiteOrmDBUtil {

  /**
   * Starts true and nothing here changes it, so every instance runs in debug mode.
   */
  private static boolean isLiteOrmDebug = true;//是否为debug模式

  public static LiteOrm liteOrm;

  /**
   * 创建数据库
   *
   * @param context
   * @param dbName  dbName
   */

  public static void createDb(Context context, String dbName) {
    if (liteOrm == null) {
      liteOrm = LiteOrm.newCascadeInstance(context, dbName);//创建数据库
    }
    // Runs on every call, including when the instance already existed.
    liteOrm.setDebugged(isLiteOrmDebug);//设置是否为debug模式
  }

  /**
   * 创建数据库
   *
   * @param context
   * @param dbName  dbName
   */
  public static void createDb(Context context, Object dbName) {
    // The path is the external storage root, then dbName, then ".db"; with root
    // "/storage/emulated/0" and dbName "/app/data" it is "/storage/emulated/0/app/data.db".
    String strFormat = Environment.getExternalStorageDirectory().getAbsolutePath() + dbName
        .toString() + ".db";
    if (liteOrm == null) {
      liteOrm = LiteOrm.newCascadeInstance(context, strFormat);//创建数据库
    }
    liteOrm.setDebugged(isLiteOrmDebug);//设置是否为debug模式
  }

  /**
   * 获取liteorm
   *
   * @return
   */
  public static LiteOrm getLiteOrm() {
    return liteOrm;
  }

  /**
   * 插入一条记录
   *
   * @param t
   */
  public static <T> void insert(T t) {
    liteOrm.save(t);
  }

  /**
   * 插入一个集合
   *
   * @param list
   */
  public static <T> void insertAll(List<T> list) {
    liteOrm.save(list);
  }


  /**
   * 插入一条记录 (插入策略，遇到冲突时会放弃插入。)
   *
   * @param t
   */
  public static <T> void singleInsert(T t) {
    // Abort: a constraint conflict stops this insert and leaves the existing row as it was.
    liteOrm.insert(t, ConflictAlgorithm.Abort);
  }

  /**
   * 插入一个集合 (插入策略，遇到冲突时会放弃插入。)
   *
   * @param list
   */
  public static <T> void singleInsertAll(List<T> list) {
    liteOrm.insert(list, ConflictAlgorithm.Abort);
  }

  /**
   * 根据ID来查询
   *
   * @param id
   * @param clazz
   * @return
   */
  public static <T> T getQureyById(long id, Class<T> clazz) {
    return liteOrm.queryById(id, clazz);
  }

  /**
   * 根据ID来查询
   *
   * @param stringName
   * @param clazz
   * @return
   */
  public static <T> T getQureyById(String stringName, Class<T> clazz) {
    return liteOrm.queryById(stringName, clazz);
  }

  /**
   * 查询数据库总的记录数
   *
   * @param clazz
   */

  public static <T> long getQueryCount(Class<T> clazz) {
    return liteOrm.queryCount(clazz);
  }

  /**
   * 根据条件获取总记录数
   *
   * @param clazz
   * @param whereKey
   * @param whereValue
   * @param <T>
   * @return
   */
  public static <T> long getQueryCount(Class<T> clazz, String whereKey, Object whereValue) {
    // With exactly one value argument, Java picks this fixed-arity overload over the varargs one,
    // so the string is taken as a column name and "=?" is appended. whereKey goes into the SQL
    // text; only whereValue is bound through the placeholder.
    return liteOrm.queryCount(new QueryBuilder<T>(clazz).where(whereKey + "=?", whereValue));
  }

  /**
   * 获取总记录数
   *
   * @param clazz  类
   * @param where  where
   * @param <T>
   * @return
   */
  public static <T> long getQueryCount(Class<T> clazz, String where, Object... whereValue) {
    return liteOrm.queryCount(new QueryBuilder<T>(clazz).where(where, whereValue));
  }

  /**
   * 查询所有的记录
   *
   * @param clazz
   * @return
   */
  public static <T> List<T> getQueryAll(Class<T> clazz) {
    return liteOrm.query(clazz);
  }

  /**
   * 查询所有的记录 (分页查询)
   *
   * @param clazz
   * @param startlength 页码(从1开始)
   * @param endLength   每页条数
   * @return
   */
  public static <T> List<T> getQueryAllLength(Class<T> clazz, int startlength, int endLength) {
    // startlength is a 1-based page number and endLength the page size: page 3 with size 20 skips
    // 40 rows and returns rows 41 to 60.
    return liteOrm.query(new QueryBuilder<T>(clazz).limit((startlength - 1) * endLength, endLength));
  }

  /**
   * 查询所有的记录 (指定查询的Column排序)
   *
   * @param clazz
   * @param OrderColumn
   * @return
   */
  public static <T> List<T> getQueryAllByDesc(Class<T> clazz, String OrderColumn) {
    return liteOrm.query(new QueryBuilder<T>(clazz).appendOrderDescBy(OrderColumn));
  }

  /**
   * 根据条件查询数据
   *
   * @param clazz
   * @param whereKey
   * @param whereValue
   * @return
   */
  public static <T> List<T> getQueryByWhere(Class<T> clazz, String whereKey, Object whereValue) {
    return liteOrm.query(new QueryBuilder<T>(clazz).where(whereKey + "=?", whereValue));
  }

  /**
   * 根据条件查询数据并排序(升序)
   *
   * @param clazz
   * @param whereKey
   * @param whereValue
   * @param OrderColumn
   * @return
   */
  public static <T> List<T> getQueryByWhereByAsc(Class<T> clazz, String whereKey,
      Object whereValue, String OrderColumn) {
    // A call with four String arguments matches this overload, not the varargs one, so the third
    // argument is the value and the fourth the order column.
    return liteOrm.query(
        new QueryBuilder<T>(clazz).where(whereKey + "=?", whereValue).appendOrderAscBy(OrderColumn));
  }

  /**
   * 根据条件查询数据并排序(降序)
   *
   * @param clazz
   * @param whereKey
   * @param whereValue
   * @param OrderColumn
   * @return
   */
  public static <T> List<T> getQueryByWhereByDesc(Class<T> clazz, String whereKey,
      Object whereValue, String OrderColumn) {
    return liteOrm.query(
        new QueryBuilder<T>(clazz).where(whereKey + "=?", whereValue).appendOrderDescBy(OrderColumn));
  }

  /**
   * 根据条件查询数据
   *
   * @param clazz
   * @param where

   */
  public static <T> List<T> getQueryByWhere(Class<T> clazz, String where,
      Object... whereValue) {
    return liteOrm.query(new QueryBuilder<T>(clazz).where(where, whereValue));
  }

  /**
   * 根据条件查询数据并排序(升序)
   *
   * @param clazz
   * @param OrderColumn
   * @param where
   * @return
   */
  public static <T> List<T> getQueryByWhereByAsc(Class<T> clazz, String OrderColumn, String where,
      Object... whereValue) {
    // Here the order column comes before the where clause, the reverse of the single-key overload.
    return liteOrm.query(
        new QueryBuilder<T>(clazz).where(where, whereValue).appendOrderAscBy(OrderColumn));
  }

  /**
   * 根据条件查询数据并排序(降序)
   *
   * @param clazz
   * @param OrderColumn
   * @param where
   * @return
   */
  public static <T> List<T> getQueryByWhereByDesc(Class<T> clazz, String OrderColumn, String where,
      Object... whereValue) {
    return liteOrm.query(
        new QueryBuilder<T>(clazz).where(where, whereValue).appendOrderDescBy(OrderColumn));
  }

  /**
   * 根据条件查询数据并排序(升序) (分页查询)
   *
   * @param clazz
   * @param OrderColumn
   * @param startlength
   * @param endLength
   * @param where

   * @return
   */
  public static <T> List<T> getQueryByWhereByAscLenth(Class<T> clazz, String OrderColumn,
      int startlength, int endLength, String where, Object... whereValue) {
    // Sorting is applied before the limit, so a page is a slice of the ordered rows.
    return liteOrm.query(new QueryBuilder<T>(clazz).where(where, whereValue)
        .appendOrderAscBy(OrderColumn).limit((startlength - 1) * endLength, endLength));
  }

  /**
   * 根据条件查询数据并排序(降序) (分页查询)
   *
   * @param clazz
   * @param OrderColumn
   * @param startlength
   * @param endLength
   * @param where
   * @return
   */
  public static <T> List<T> getQueryByWhereByDescLenth(Class<T> clazz, String OrderColumn,
      int startlength, int endLength, String where, Object... whereValue) {
    return liteOrm.query(new QueryBuilder<T>(clazz).where(where, whereValue)
        .appendOrderDescBy(OrderColumn).limit((startlength - 1) * endLength, endLength));
  }

  /**
   * 根据条件查询数据 (分页查询)
   *
   * @param clazz
   * @param startlength
   * @param endLength
   * @param whereKey
   * @param whereValue
   * @param <T>
   * @return
   */
  public static <T> List<T> getQueryByWhereLength(Class<T> clazz, int startlength, int endLength,
      String whereKey, Object whereValue) {
    return liteOrm.query(
        new QueryBuilder<T>(clazz).where(whereKey + "=?", whereValue)
            .limit((startlength - 1) * endLength, endLength));
  }

  /**
   * 根据条件查询 (分页查询)
   *
   * @param clazz
   * @param startlength
   * @param endLength
   * @param where
   * @param whereValue
   * @param <T>
   * @return
   */
  public static <T> List<T> getQueryByWhereLength(Class<T> clazz, int startlength, int endLength,
      String where, Object... whereValue) {
    return liteOrm.query(new QueryBuilder<T>(clazz).where(where, whereValue)
        .limit((startlength - 1) * endLength, endLength));
  }

  /**
   * 根据条件删除
   *
   * @param clazz
   * @param whereKey
   * @param whereValue
   * @param <T>
   */
  public static <T> void deleteWhere(Class<T> clazz, String whereKey, Object whereValue) {
    liteOrm.delete(WhereBuilder.create(clazz).where(whereKey + "=?", whereValue));
  }

  /**
   * 根据条件删除
   *
   * @param clazz
   * @param whereValue
   * @param <T>
   */
  public static <T> void deleteWhere(Class<T> clazz, String where, Object... whereValue) {
    liteOrm.delete(WhereBuilder.create(clazz).where(where, whereValue));
  }

  /**
   * 删除指定范围的记录
   *
   * @param clazz
   * @param start
   * @param length
   * @param OrderColumn
   * @param <T>
   */
  public static <T> void deleteLength(Class<T> clazz, int start, int length, String OrderColumn) {
    liteOrm.delete(clazz, start, length, OrderColumn);
  }

  /**
   * 删除一条记录
   *
   * @param t
   */
  public static <T> void delete(T t) {
    liteOrm.delete(t);
  }

  /**
   * 删除所有记录
   *
   * @param clazz
   */
  public static <T> void deleteAll(Class<T> clazz) {
    liteOrm.deleteAll(clazz);
  }

  /**
   * 删除一个集合
   *
   * @param list
   */
  public static <T> void delete(List<T> list) {
    liteOrm.delete(list);
  }

  /**
   * 更新一个对象
   *
   * @param t
   */
  public static <T> void update(T t) {
    // Replace: on a unique or primary-key conflict, SQLite deletes the clashing row and writes
    // this one in its place.
    liteOrm.update(t, ConflictAlgorithm.Replace);
  }

  /**
   * 更新一个集合
   *
   * @param list
   * @param <T>
   */
  public static <T> void updateALL(List<T> list) {
    liteOrm.update(list, ConflictAlgorithm.Replace);
  }

  /**
   * 更新一条数据的指定列
   *
   * @param t
   * @param columnsValue
   * @param <T>
   */
  public static <T> void update(T t, ColumnsValue columnsValue) {
    // Only the columns named in columnsValue are written; other fields of t are left as stored.
    liteOrm.update(t, columnsValue, ConflictAlgorithm.Replace);
  }

  /**
   * 更新一个集合的指定列
   *
   * @param list
   * @param columnsValue
   * @param <T>
   */
  public static <T> void updateALL(List<T> list, ColumnsValue columnsValue) {
    liteOrm.update(list, columnsValue, ConflictAlgorithm.Replace);
  }

  /**
   * 保存指定内容到指定位置
   *
   * @param columnsValue
   * @param clazz
   * @param whereKey
   * @param whereValue
   * @param <T>
   */
  public static <T> void updateWhere(ColumnsValue columnsValue, Class<T> clazz, String whereKey,
      Object whereValue) {
    // Every row where whereKey equals whereValue gets the same new column values.
    liteOrm.update(WhereBuilder.create(clazz).where(whereKey + "=?", whereValue), columnsValue,
        ConflictAlgorithm.Replace);
  }

  /**
   * 保存指定内容到指定位置
   *
   * @param columnsValue
   * @param clazz
   * @param where
   * @param <T>
   */
  public static <T> void updateWhere(ColumnsValue columnsValue, Class<T> clazz, String where,
      Object... whereValue) {
    liteOrm.update(WhereBuilder.create(clazz).where(where, whereValue), columnsValue,
        ConflictAlgorithm.Replace);
  }

  /**
   * 丢弃clazz表，慎用
   *
   * @param clazz
   * @param <T>
   */
  public static <T> void dropTable(Class<T> clazz) {
    // Removes the table with all its rows.
    liteOrm.dropTable(clazz);

  }


  /**
   * 丢弃tableName表，慎用
   *
   * @param tableName
   */
  public static void dropTable(String tableName) {
    liteOrm.dropTable(tableName);
  }

  /**
   * 删除数据库
   */
  public static void deleteDatabase() {
    // liteOrm stays assigned afterwards, so a later createDb reuses this instance and does not
    // build a new one.
    liteOrm.deleteDatabase();
  }

  /**
   * 删除数据库
   *
   * @param file 数据库文件
   */
  public static void deleteDatabase(File file) {
    liteOrm.deleteDatabase(file);
  }
}
