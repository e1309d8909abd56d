package com.ralmezo.ledapp.event;

/**
 * Posted (sticky) to update the Wi-Fi module's firmware: the chosen entry and the firmware file.
 */
public class WifiUpdateEvent {
    private final int position;
    private final String firmwareName;

    public WifiUpdateEvent(int position, String firmwareName) {
        this.position = position;
        this.firmwareName = firmwareName;
    }

    public int getPosition() {
        return position;
    }

    public String getFirmwareName() {
        return firmwareName;
    }
}
