package com.ralmezo.ledapp.event;

/**
 * Posted when the images of a picture area changed.
 */
public class PicthureRefreshEvent {
}
