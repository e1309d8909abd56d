package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) from the menu to sync the controller's time.
 */
public class SyncDataEvent {
}
