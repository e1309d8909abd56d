package com.ralmezo.ledapp.entity;

/**
 * Title of one tab of the program editor.
 */
public class ProgramTitleEntity {
    private final String name;

    public ProgramTitleEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
