/*
 * Stores animal rows in one SQLite table with an autoincrement id, the animal name and its type,
 * and reads them back as AnimalSound objects. Each add or read method opens the writable database
 * and closes it before returning, so callers never hold a connection open between calls.
 */
package com.sysalia.funforkids.animalsounds;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class MyDBHandler extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "animalsound.db";

    private static final String TABLE_ANIMAL_LIST = "animallist";
    private static final String ITEM_ID = "_id";
    private static final String ANIMAL = "animal";
    private static final String TYPE = "type";

    /**
     * The name and version arguments are ignored: every instance uses animalsound.db at version 1,
     * so MainActivity's separate instances all share one file.
     */
    public MyDBHandler(Context context, String name, SQLiteDatabase.CursorFactory factory, int version){
        super(context, DATABASE_NAME, factory, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ANIMAL_LIST + "(" + ITEM_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                ANIMAL + " TEXT," +
                TYPE + " TEXT);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when the fixed version is raised above the stored one, and then drops every
        // row before recreating the empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ANIMAL_LIST);
        onCreate(db);
    }

    public void ADD_ANIMAL_SOUND(AnimalSound animalSound) {
        ContentValues values = new ContentValues();
        values.put(ANIMAL, animalSound.getAnimal());
        values.put(TYPE, animalSound.getType());

        SQLiteDatabase db = getWritableDatabase();
        db.insert(TABLE_ANIMAL_LIST, null, values);
        db.close();
    }

    public List<AnimalSound> GET_ANIMAL_SOUND_LIST() {
        List<AnimalSound> _list = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + ANIMAL + ", " + TYPE + " FROM " + TABLE_ANIMAL_LIST;
        Cursor cursor = db.rawQuery(query, null);

        // An empty table makes moveToFirst false, so the result is an empty list, never null. With
        // no ORDER BY, rows come back in whatever order SQLite scans them.
        if (cursor.moveToFirst()) {
            do {
                AnimalSound animalSound = new AnimalSound();
                animalSound.setAnimal(cursor.getString(0));
                animalSound.setType(cursor.getString(1));
                _list.add(animalSound);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return _list;
    }

    public AnimalSound GET_ANIMAL_SOUND(Integer id) {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT " + ANIMAL + ", " + TYPE + " FROM " + TABLE_ANIMAL_LIST +
                " WHERE " + ITEM_ID + "=\"" + id + "\"";
        Cursor cursor = db.rawQuery(query, null);
        AnimalSound animalSound = new AnimalSound();
        // If no row has that id, the cursor is empty and null is returned instead of a blank
        // AnimalSound.
        if (cursor.moveToFirst()) {
            animalSound.setAnimal(cursor.getString(0));
            animalSound.setType(cursor.getString(1));
        } else {
            animalSound = null;
        }
        cursor.close();
        db.close();
        return animalSound;
    }
}
