package com.sysalia.funforkids.animalsounds;

/**
 * One row of the animallist table: the animal's name, which also names its picture and sound,
 * and its type.
 */
public class AnimalSound {

    private String animal;
    private String type;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public AnimalSound() {
    }

    /**
     * Values are stored as given; nothing here checks for null.
     */
    public AnimalSound(String animal, String type) {
        this.animal = animal;
        this.type = type;
    }

    public String getAnimal() {
        return animal;
    }

    public void setAnimal(String animal) {
        this.animal = animal;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
