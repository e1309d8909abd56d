package com.ralmezo.ledapp.event;

/**
 * Asks the area editor to scroll back to its top.
 */
public class ScrollToTopEvent {
}
