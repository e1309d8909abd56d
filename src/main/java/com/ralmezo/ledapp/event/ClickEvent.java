package com.ralmezo.ledapp.event;

/**
 * Posted after an area edit was confirmed or a popup was closed.
 */
public class ClickEvent {
}
