/*
 * Stands in for uia.comm.DatagramDataController of the outside "uia" library (no registry serves
 * it): the UDP end point of a DatagramClient, handed to its call-ins.
 */
package uia.comm;

public class DatagramDataController {

    private final String name;

    DatagramDataController(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
