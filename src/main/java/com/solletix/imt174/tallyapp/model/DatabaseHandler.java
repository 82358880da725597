/*
 * Manages one SQLite table named location, in a database also named location, through Android's
 * SQLiteOpenHelper. addLocation creates a row holding only its id. updateLocation or editLocation
 * then fill that row column by column from a list of Database column and value pairs, and
 * deleteLocation removes it. getJsonRequest exports every row as a JSON array, and
 * getProfilesCount returns the row count. Each method opens its own database handle.
 */
package com.solletix.imt174.tallyapp.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHandler extends SQLiteOpenHelper {
    public DatabaseHandler(Context context) {
        // Schema version 1 is passed here, and raising it makes the helper call onUpgrade on
        // existing installs.
        super(context, "location", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase rdb) {
        createSurveyTable(rdb);
    }

    @Override
    public void onUpgrade(SQLiteDatabase rdb, int oldVersion, int newVersion) {
        // Dropping and recreating the table discards every stored row whenever the version
        // changes.
        rdb.execSQL("DROP TABLE IF EXISTS location");
        onCreate(rdb);
    }

    private void createSurveyTable(SQLiteDatabase rdb) {
        String CREATE_TABLE_SURVEY = "CREATE TABLE " + "location" +
                " (id INTEGER PRIMARY KEY," +
                "location_id INTEGER, " +
                "name INTEGER, " +
                "address TEXT, " +
                "port TEXT, " +
                "custId TEXT)";

        rdb.execSQL(CREATE_TABLE_SURVEY);
    }

    /**
     * Inserts a row holding only the id, and the other columns stay NULL until an update. Because
     * id is the primary key, inserting an id that already exists makes insert return -1 rather
     * than throw.
     */
    public void addLocation(int loc) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("id", loc);
        db.insert("location", null, contentValues);
        db.close();
    }

    /**
     * Gathers all pairs into one ContentValues, so a repeated column name keeps its last value. It
     * then updates the row whose id is passed as a bound argument, and an id with no row changes
     * nothing.
     */
    public void updateLocation(int id, List<Database> livedata) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for (Database data : livedata) {
            contentValues.put(data.getmColumn(), data.getmValue());
        }
        db.update("location", contentValues, "id = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Performs the same column update as updateLocation, except that the id is written straight
     * into the WHERE text.
     */
    public void editLocation(int id, List<Database> livedata) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        for (Database data : livedata) {
            contentValues.put(data.getmColumn(), data.getmValue());
        }
        db.update("location", contentValues, "id = " + id, null);
        db.close();
    }

    public void deleteLocation(int location) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("location", "id=" + location, null);
        db.close();
    }

    /**
     * Builds one JSONObject per row, keyed by column name and read with getString, so numbers come
     * back as strings. A NULL column is left out, because put with null removes the key. A row
     * with only id 3 set becomes {"id":"3"}.
     */
    public JSONArray getJsonRequest() throws JSONException {
        JSONArray resultRequest = new JSONArray();

        SQLiteDatabase db = this.getReadableDatabase();

        String query = "SELECT * FROM location";

        Cursor cursor = db.rawQuery(query, null);

        // On an empty table moveToFirst returns false, which yields an empty array.
        if (cursor.moveToFirst()) {
            do {
                int total_column = cursor.getColumnCount();
                JSONObject result = new JSONObject();

                for (int i = 0; i < total_column; i++) {
                    result.put(cursor.getColumnName(i), cursor.getString(i));

                }
                resultRequest.put(result);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return resultRequest;
    }

    //getting total count of location table
    public int getProfilesCount() {
        // Counts the rows by loading all of them and asking the cursor for its size.
        String countQuery = "SELECT  * FROM location";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }


}
