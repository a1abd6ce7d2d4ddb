/*
 * Pairs a header string with a details string in public mutable fields, and prints both quoted for
 * logging.
 */
package app.osl.model;

public class OslModel {
    public String OSLHeader;
    public String OSLDetails;

    public OslModel(String OSLHeader, String OSLDetails) {
        this.OSLHeader = OSLHeader;
        this.OSLDetails = OSLDetails;
    }

    @Override
    public String toString() {
        return "OslModel{" +
                "OSLHeader='" + OSLHeader + '\'' +
                ", OSLDetails='" + OSLDetails + '\'' +
                '}';
    }
}
