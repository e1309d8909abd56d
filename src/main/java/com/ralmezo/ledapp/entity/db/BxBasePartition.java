/*
 * Declares accessor pairs for an id, x and y, width and height, transparency and z-order;
 * implementations supply the storage.
 */
package com.ralmezo.ledapp.entity.db;

public interface BxBasePartition {

    Long getId();

    void setId(Long id);

    int getHeight();

    void setHeight(int height);

    int getTransparency();

    void setTransparency(int transparency);

    int getWidth();

    void setWidth(int width);

    int getX();

    void setX(int x);

    int getY();

    void setY(int y);

    int getZOrder();

    void setZOrder(int zOrder);
}
