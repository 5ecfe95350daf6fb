package com.sysalia.funforkids.animalsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyDBHandlerTest {

    private final MyDBHandler db = new MyDBHandler(RuntimeEnvironment.getApplication(), null, null, 1);

    @Test
    public void getAnimalSoundFindsARowByItsIdAndNullForNone() {
        db.ADD_ANIMAL_SOUND(new AnimalSound("cat", "pet"));
        db.ADD_ANIMAL_SOUND(new AnimalSound("owl", "bird"));

        AnimalSound second = db.GET_ANIMAL_SOUND(2);
        assertEquals("owl", second.getAnimal());
        assertEquals("bird", second.getType());
        assertNull(db.GET_ANIMAL_SOUND(3));
    }

    @Test
    public void upgradeLeavesTheTableEmpty() {
        db.ADD_ANIMAL_SOUND(new AnimalSound("cat", "pet"));
        db.onUpgrade(db.getWritableDatabase(), 1, 2);
        assertTrue(db.GETTING_VITAMIN_LIST().isEmpty());
    }
}
