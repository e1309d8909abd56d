package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) from the menu to start a firmware update.
 */
public class UpdateFirmwareEvent {
}
