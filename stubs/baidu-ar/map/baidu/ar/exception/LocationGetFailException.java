// Stand-in for the Baidu AR SDK's LocationGetFailException (the SDK is not served): the device's
// location is not known yet.
package map.baidu.ar.exception;

public class LocationGetFailException extends Exception {
    public LocationGetFailException() {
        super("location not known yet");
    }
}
