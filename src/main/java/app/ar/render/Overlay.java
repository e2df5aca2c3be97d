/*
 * Abstract base for a marker placed around the viewer: it holds a world origin, a heading and the
 * device's rotation, and each draw rebuilds a view from those angles and projects the marker's
 * centre at (0, 0, -2) to screen pixels through the subclass's projectPoint. The resulting
 * screenPosition drives isOnScreen and is read by callers; draw itself issues no GL draw calls.
 * Callers update rotation, heading and yaw offset, then call draw so the position reflects them.
 */
package app.ar.render;

import android.opengl.Matrix;

import app.ar.poi.LabelInfo;
import app.ar.poi.PoiItem;
import map.baidu.ar.camera.GLException;

/**
 * 覆盖物绘制
 */
public abstract class Overlay {

    public PoiItem extraInfo;
    public LabelInfo pointInfo;
    public long originX, originY, originZ;
    /**
     * Both in degrees: yawOffset is added to the X-axis rotation, heading to the Y-axis rotation.
     */
    public float yawOffset, heading;
    public float rotationX, rotationY, rotationZ;
    public int overlayWidth, overlayHeight;
    public float[] mvpMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] modelViewMatrix = new float[16];
    public float[] projectionMatrix = new float[16];
    public float[] modelMatrix = new float[16];
    public float[] screenPosition = new float[2];
    public int screenWidth, screenHeight;
    public MeshBuffer mesh;
    /**
     * A 0.5-unit quad at z = -2; its centre is the point projected in updateMatrices.
     */
    public final float[] vertices = {
            // X, Y, Z, U, V
            -0.25f, -0.25f, -2.0f, 0.f, 0.f,
            0.25f, -0.25f, -2.0f, 1.f, 0.f,
            -0.25f, 0.25f, -2.0f, 0.f, 1.f,
            0.25f, 0.25f, -2.0f, 1.f, 1.f
    };

    public Overlay(int screenWidth, int screenHeight) throws GLException {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        mesh = new MeshBuffer(vertices);
        mesh.setupForOverlay();
        Matrix.setIdentityM(modelMatrix, 0);
    }

    public void setSize(int overlayWidth, int overlayHeight) {
        this.overlayWidth = overlayWidth;
        this.overlayHeight = overlayHeight;
    }

    public void updateMatrices() {
        // The shorter screen side keeps half-extent 0.25 at near plane 1 and the other grows with
        // the ratio: 1080x1920 gives 0.5625, so top becomes about 0.444 while left and right stay
        // 0.25.
        float ratio = this.screenWidth / (float) this.screenHeight;
        float face = 0.25f;
        float left = -face;
        float right = face;
        float bottom = -face;
        float top = face;
        float near = 1.0f;
        float far = 1000.0f;

        if (ratio >= 1.0) {
            left = -face * ratio;
            right = face * ratio;
        } else {
            top = face / ratio;
            bottom = -face / ratio;
        }
        // 观察者位于原点，朝向 -Z 方向
        Matrix.setLookAtM(modelViewMatrix, 0, 0.0f, 0.0f,0.0f, 0.0f, 0.0f, -2.0f, 0.0f, 1.0f, 0.0f);
        // Rotations apply X, then Y, then Z: pitch negated plus yawOffset, yaw plus heading, roll
        // negated.
        Matrix.rotateM(modelViewMatrix, 0, -rotationX+yawOffset, 1.f, 0.f, 0.f);
        Matrix.rotateM(modelViewMatrix, 0, rotationY+heading, 0.f, 1.f, 0.f);
        Matrix.rotateM(modelViewMatrix, 0, -rotationZ, 0.f, 0.f, 1.f);
        Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, near, far);
        // mvpMatrix holds only view * modelView; projection is passed separately to projectPoint.
        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, modelViewMatrix, 0);

        float[] viewport = {
                // x, y, width, height
                0.0f, 0.0f, this.screenWidth, this.screenHeight
        };

        this.screenPosition = projectPoint(0.f, 0.f, -2.0f, mvpMatrix, projectionMatrix, viewport);
    }
    public abstract float[] projectPoint(float x, float y, float z, float[] modelView, float[] projection, float[] viewport);

    public LabelInfo getPointInfo() {
        return pointInfo;
    }

    public PoiItem getExtraInfo(){
        return extraInfo;
    }
    public float[] getScreenPosition() {
        return screenPosition;
    }


    //返回对象位置信息
    public long getOriginX() {
        return originX;
    }

    public long getOriginY() {
        return originY;
    }

    public float getHeading(){
        return heading;
    }

    // 判断对象是否在可视范围内
    public boolean isOnScreen() {
        // Visible while the centre is within half the marker's size of the screen: overlayWidth
        // 100 on a 1080-wide screen allows x from -50 to 1130, both exclusive; integer division
        // makes width 101 give 50 too.
        return -overlayWidth / 2 < screenPosition[0] && screenPosition[0] < screenWidth + overlayWidth / 2 &&
                -overlayHeight / 2 < screenPosition[1] && screenPosition[1] < screenHeight + overlayHeight / 2;
    }

    public void setOrigin(long x, long y, long z) {
        this.originX = x;
        this.originY = y;
        this.originZ = z;
    }

    public void updateHeading(double x, double z, String m){
        // Degrees of the direction from (x, z) to the origin, plus 90: origin (10, 0) seen from
        // (0, 0) gives atan2(0, 10) = 0, so 90; origin (0, 10) gives 180.
        heading = (float) (Math.toDegrees(Math.atan2(originY - z, originX - x))+90);
    }
    public void setHeading(float heading) {
        this.heading=heading;
    }

    public void setYawOffset(float yawOffset) {
        this.yawOffset=yawOffset;
    }

    public void draw() {
        GlMatrix.resetModel();
        GlMatrix.pushMatrix();
        // viewMatrix is the identity model array itself, not a copy; popMatrix then swaps
        // GlMatrix's model for the saved clone, so later GlMatrix transforms leave this view
        // matrix untouched.
        viewMatrix = GlMatrix.getModel();
        updateMatrices();
        GlMatrix.popMatrix();
    }

    // 设置欧拉角
    public void setRotation(float x, float y, float z) {
        // Readings whose Euclidean norm is at most 0.1 keep the previous rotation; (0.05, 0.05,
        // 0.05) has norm about 0.087 and is ignored.
        float magnitude = (float) Math.sqrt(x * x + y * y + z * z);
        if (magnitude <= 0.1)
            return;

        this.rotationX = (float) Math.toDegrees(x);
        this.rotationY = (float) Math.toDegrees(y);
        this.rotationZ = (float) Math.toDegrees(z);
    }

    public void setPointInfo(LabelInfo pointInfo) {
        this.pointInfo = pointInfo;
    }

    public void setExtraInfo(PoiItem extraInfo) {
        this.extraInfo = extraInfo;
    }
}
