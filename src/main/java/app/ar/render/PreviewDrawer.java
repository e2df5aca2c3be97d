/*
 * Draws the camera's external OES texture on a quad with one fixed MVP matrix built in the
 * constructor: the quad is rotated 270 degrees about Z, viewed from z = -3 toward the origin, and
 * seen through a frustum whose near plane lies at the quad, cropped by the display-to-preview
 * aspect ratio. createTexture must run with a GL context before draw, which binds the texture to
 * unit 0 and draws the quad.
 */
package app.ar.render;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import map.baidu.ar.camera.GLException;

/**
 * 相机预览纹理绘制
 */
public class PreviewDrawer {
    public int previewWidth, previewHeight, displayWidth, displayHeight;

    public float[] mvpMatrix = new float[16];
    public float[] rotationMatrix = new float[16];                 //旋转矩阵
    public float[] viewMatrix = new float[16];                     //视图矩阵
    public float[] projectionMatrix = new float[16];               //投影矩阵
    public final float[] quadVertices = {

            // X, Y, Z, U, V
            -1.0f, -1.0f, 0.0f, 0.f, 0.f,
            1.0f, -1.0f, 0.0f, 1.f, 0.f,
            -1.0f, 1.0f, 0.0f, 0.f, 1.f,
            1.0f, 1.0f, 0.0f, 1.f, 1.f,
    };

    public MeshBuffer mesh;
    public int textureId;


    public PreviewDrawer(int previewWidth, int previewHeight, int displayWidth, int displayHeight) throws GLException {

        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.displayWidth = displayWidth;
        this.displayHeight = displayHeight;
        // -1 until createTexture supplies a real texture name.
        textureId = -1;

        float aspectRatio = (float) this.previewWidth / (float) this.previewHeight;
        float scaleRatio = (float) this.displayWidth / (float) this.displayHeight;

        // Example: preview 1920x1080 (1.778) on a 1080x1920 display (0.5625) gives about 0.316, so
        // top and bottom shrink to about ±0.316 while left and right stay ±1.
        float displayRatio = scaleRatio / aspectRatio;

        float face = 1.0f;

        float left = -face;
        float right = face;
        float bottom = -face;
        float top = face;
        // near equals the eye's distance to the quad, so the frustum bounds are in quad units.
        float near = 3.0f;
        float far = 7.0f;

        if (displayRatio >= 1.0) {
            right = face / displayRatio;
            left = -face / displayRatio;
        } else {
            top = face * displayRatio;
            bottom = -face * displayRatio;
        }

        Matrix.setIdentityM(rotationMatrix, 0);

        Matrix.rotateM(rotationMatrix, 0, 270.0f, 0.f, 0.f, 1.f);
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, -3.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, near, far);

        Matrix.multiplyMM(mvpMatrix, 0, viewMatrix, 0, rotationMatrix, 0);
        // Result is projection * view * rotation; the clone keeps multiplyMM's input and output
        // apart.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, mvpMatrix.clone(), 0);

        mesh = new MeshBuffer(quadVertices);
        mesh.setupForPreview();
    }

    public int createTexture() {
        textureId = TextureFactory.createTexture();
        return textureId;
    }

    public void draw(float[] transformMatrix) throws GLException {
        mesh.applyMatrices(mvpMatrix, transformMatrix);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(mesh.getTextureLocation(), 0);
        // Four vertices as a strip form two triangles covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    }
}
