package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) when a text area was rotated or stretched.
 */
public class TextRotateEvent {
}
