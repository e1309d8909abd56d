/*
 * Pairs a program id with a float scale in a serializable object; the constructor sets both, and
 * setters store new values without checks.
 */
package com.ralmezo.ledapp.entity;

import java.io.Serializable;

public class ScaleEntity implements Serializable {
    private long programId;
    private float scale;

    public ScaleEntity(long programId, float scale) {
        this.programId = programId;
        this.scale = scale;
    }

    public long getProgramId() {
        return programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
