package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) after a cloud backup replaced the local data.
 */
public class CloudGetEvent {
}
