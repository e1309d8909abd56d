package com.ralmezo.ledapp.event;

/**
 * Asks the program tab to read its program again.
 */
public class RefreshViewEvent {
}
