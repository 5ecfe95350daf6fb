/*
 * Tests MyDBHandler's lookup by id and its upgrade against a database whose cursor factory records
 * every cursor it makes, so the tests can check that lookups close them.
 */
package com.sysalia.funforkids.animalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDBHandlerTest {

    private final List<Cursor> cursors = new ArrayList<>();
    /**
     * JUnit builds a new instance for each test, so each test gets its own handler and an empty
     * cursor list.
     */
    private final MyDBHandler db = new MyDBHandler(RuntimeEnvironment.getApplication(), null,
            (database, driver, table, query) -> {
                Cursor cursor = new SQLiteCursor(driver, table, query);
                cursors.add(cursor);
                return cursor;
            }, 1);

    @Test
    public void getAnimalSoundFindsARowByItsIdAndNullForNone() {
        db.ADD_ANIMAL_SOUND(new AnimalSound("cat", "pet"));
        db.ADD_ANIMAL_SOUND(new AnimalSound("owl", "bird"));

        AnimalSound second = db.GET_ANIMAL_SOUND(2);
        assertEquals("owl", second.getAnimal());
        assertEquals("bird", second.getType());
        // Only two rows were added, so id 3 finds nothing and gives null.
        assertNull(db.GET_ANIMAL_SOUND(3));
        assertTrue(cursors.size() >= 2);
        // Every recorded cursor must be closed, including the one whose lookup found no row.
        for (Cursor cursor : cursors) {
            assertTrue(cursor.isClosed());
        }
    }

    @Test
    public void upgradeLeavesTheTableEmpty() {
        db.ADD_ANIMAL_SOUND(new AnimalSound("cat", "pet"));
        // Called directly from version 1 to 2; the row added before must be gone afterwards.
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.GET_ANIMAL_SOUND_LIST().isEmpty());
    }
}
