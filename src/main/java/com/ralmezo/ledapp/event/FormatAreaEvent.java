package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) in module mode after the program resized its areas.
 */
public class FormatAreaEvent {
}
