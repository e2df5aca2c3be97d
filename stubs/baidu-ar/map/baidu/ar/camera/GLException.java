// Stand-in for the Baidu AR SDK's GLException (the SDK is not served): a GL shader or program that
// did not build.
package map.baidu.ar.camera;

public class GLException extends Exception {
    public GLException(String message) {
        super(message);
    }
}
