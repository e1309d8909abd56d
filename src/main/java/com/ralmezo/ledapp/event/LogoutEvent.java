package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) when the user logs out of the cloud account.
 */
public class LogoutEvent {
}
