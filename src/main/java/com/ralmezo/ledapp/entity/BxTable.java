/*
 * Abstract base that keeps an entity as a JSON string in content. setModel serializes with
 * Jackson, and each subclass implements getModel to parse content back.
 */
package com.ralmezo.ledapp.entity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Serializable;

public abstract class BxTable<T> implements Serializable {
    private String content;

    /**
     * Returns false and leaves content unchanged when Jackson cannot serialize the model; a new
     * ObjectMapper is built on each call.
     */
    public boolean setModel(T model) {
        ObjectMapper mapper = new ObjectMapper();
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        try {
            setContent(mapper.writeValueAsString(model));
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public abstract T getModel();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
