/*
 * Keeps favorite ghazals in one SQLite table keyed by ghazal id, with name and url. addFavorite
 * inserts a row, deleteFavorite removes one by id, checkIfRecordExist tests whether an id is
 * present, and getAllFavorites turns every row back into a GhazalList_. Each call opens the
 * database itself through getWritableDatabase or getReadableDatabase, so callers only have to
 * close the helper, as MainActivity does with try-with-resources.
 */
package dm.audiostreamerdemo.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList_;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the favorite videos (id, name and url) in SQLite, one row per ghazal id.
 */
public class FavoriteDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "favorites.db";
    /**
     * SQLiteOpenHelper compares this number with the one stored in the database file and calls
     * onUpgrade when this one is higher.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_FAVORITES = "favorites";
    private static final String COLUMN_ID = "ghazal_id";
    private static final String COLUMN_NAME = "ghazal_name";
    private static final String COLUMN_URL = "ghazal_url";

    public FavoriteDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because ghazal_id is INTEGER PRIMARY KEY, it becomes the rowid, so a table can hold at
        // most one row per ghazal id.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITES + " (" + COLUMN_ID + " INTEGER PRIMARY KEY, "
                + COLUMN_NAME + " TEXT, " + COLUMN_URL + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addFavorite(GhazalList_ favorite) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, favorite.getGhazalId());
        values.put(COLUMN_NAME, favorite.getGhazalName());
        values.put(COLUMN_URL, favorite.getGhazalUrl());
        // If the id is already saved, SQLiteDatabase.insert returns -1 instead of throwing, and
        // the first row stays unchanged.
        getWritableDatabase().insert(TABLE_FAVORITES, null, values);
    }

    public void deleteFavorite(int ghazalId) {
        // If no row has this id, nothing is deleted and no error is raised.
        getWritableDatabase().delete(TABLE_FAVORITES, COLUMN_ID + " = ?",
                new String[]{String.valueOf(ghazalId)});
    }

    public boolean checkIfRecordExist(int ghazalId) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_FAVORITES, new String[]{COLUMN_ID},
                COLUMN_ID + " = ?", new String[]{String.valueOf(ghazalId)}, null, null, null)) {
            // moveToFirst is false on an empty cursor, so the result is true only when a row with
            // this id exists. The cursor is closed on return.
            return cursor.moveToFirst();
        }
    }

    /**
     * Every saved favorite, ordered by ghazal id.
     */
    public List<GhazalList_> getAllFavorites() {
        List<GhazalList_> favorites = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE_FAVORITES,
                new String[]{COLUMN_ID, COLUMN_NAME, COLUMN_URL}, null, null, null, null, COLUMN_ID)) {
            // The columns are read by position 0, 1 and 2, in the order of the projection above,
            // so both must change together. An empty table gives an empty list, not null.
            while (cursor.moveToNext()) {
                GhazalList_ favorite = new GhazalList_();
                favorite.setGhazalId(cursor.getInt(0));
                favorite.setGhazalName(cursor.getString(1));
                favorite.setGhazalUrl(cursor.getString(2));
                favorites.add(favorite);
            }
        }
        return favorites;
    }
}
