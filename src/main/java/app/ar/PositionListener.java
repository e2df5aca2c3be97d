/*
 * Callback for view offset, zoom scale and a per-id level value.
 */
package app.ar;

// OpenGL渲染参数设置
public interface PositionListener {
    public void setOffset(double dx, double dy);       //设置视点偏移
    public void setScale(float dys);                    //设置视野放大缩小
    public void setLevel(int id, double y);
}
