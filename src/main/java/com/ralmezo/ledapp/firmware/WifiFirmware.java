package com.ralmezo.ledapp.firmware;

/**
 * A firmware of the controller's Wi-Fi module.
 */
public class WifiFirmware {
}
