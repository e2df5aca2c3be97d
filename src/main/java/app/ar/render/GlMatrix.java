/*
 * Static matrix helper in the style of fixed-function GL: one global projection and view matrix
 * plus a current model matrix that transforms post-multiply, with a stack of saved copies.
 * getMvpMatrix combines them as projection * view * model. Lighting colours are kept in arrays and
 * mirrored into direct native-order FloatBuffers. All state is static and shared by every caller,
 * and resetModel must run before any model transform, push or getMvpMatrix, because model starts
 * null.
 */
package app.ar.render;

import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Stack;

// 矩阵计算工具类
public class GlMatrix {
    public static float[] projection = new float[16], view = new float[16], model, scratch;
    public static float[] diffuse = new float[]{0.0F, 0.0F, 0.0F}, ambient = new float[]{0.0F, 0.0F, 0.0F}, specular = new float[]{0.0F, 0.0F, 0.0F};
    public static FloatBuffer diffuseBuffer, ambientBuffer, specularBuffer;
    public static FloatBuffer eyeBuffer;
    /**
     * Holds copies of model; push and pop must pair up, since popping an empty Stack throws
     * EmptyStackException.
     */
    public static Stack<float[]> matrixStack = new Stack<>();

    public GlMatrix() {
    }

    // 返回 projection * view * model
    public static float[] getMvpMatrix() {
        float[] matrix = new float[16];
        Matrix.multiplyMM(matrix, 0, view, 0, model, 0);
        // Android's multiplyMM result must not overlap its inputs, hence the clone of the partial
        // product view * model.
        Matrix.multiplyMM(matrix, 0, projection, 0, matrix.clone(), 0);
        return matrix;
    }

    public static float[] getModel() {
        return model;
    }

    // Set Projection
    public static void setOrtho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(projection, 0, left, right, bottom, top, near, far);
    }

    // Set Perspective
    public static void setFrustum(float left, float right, float bottom, float top, float near, float far) {
        Matrix.frustumM(projection, 0, left, right, bottom, top, near, far);
    }

    // Set Camera Positon, Angle and Direction
    public static void setLookAt(float eyeX, float eyeY, float eyeZ, float centerX, float centerY, float centerZ, float upX, float upY, float upZ) {
        Matrix.setLookAtM(view, 0, eyeX, eyeY, eyeZ, centerX, centerY, centerZ, upX, upY, upZ);
        // The eye position is also kept as a fresh 3-float direct buffer, rewound to position 0
        // after the put so readers start at eyeX.
        float[] eyeArr = new float[]{eyeX, eyeY, eyeZ};
        ByteBuffer bb = ByteBuffer.allocateDirect(eyeArr.length * 4);
        bb.order(ByteOrder.nativeOrder());
        eyeBuffer = bb.asFloatBuffer();
        eyeBuffer.put(eyeArr);
        ((Buffer) eyeBuffer).position(0);
    }

    // Create New Transformation Matrix
    public static void resetModel() {
        // A new array, so references handed out earlier or pushed on the stack are not changed by
        // later transforms.
        model = new float[16];
        Matrix.setIdentityM(model, 0);
    }

    // Save Current Transformation Matrix
    public static void pushMatrix() {
        // Cloned so in-place transforms after the push cannot alter the saved copy.
        matrixStack.push(model.clone());
    }

    // Revert Current Transformation Matrix
    public static void popMatrix() {
        model = matrixStack.pop();
    }

    // Multiply current transformation by the given matrix
    public static void multiply(float[] matrix) {
        float[] result = new float[16];
        // Computes model * matrix, so the given matrix acts on vertices before the existing
        // transforms; a separate result array keeps multiplyMM's output off its inputs.
        Matrix.multiplyMM(result, 0, model, 0, matrix, 0);
        model = result;
    }

    // Transformation Methods
    public static void scale(float x, float y, float z) {
        // scale, translate and rotate change model in place, each post-multiplying like its
        // fixed-function counterpart.
        Matrix.scaleM(model, 0, x, y, z);
    }

    public static void translate(float x, float y, float z) {
        Matrix.translateM(model, 0, x, y, z);
    }

    public static void rotate(float a, float x, float y, float z) {
        Matrix.rotateM(model, 0, a, x, y, z);
    }

    // Lighting
    public static void setAmbient(float r, float g, float b) {
        ambient[0] = r;
        ambient[1] = g;
        ambient[2] = b;
        // Each lighting setter overwrites its colour array and allocates a new direct buffer, 4
        // bytes per float, rewound to 0 for reading.
        ByteBuffer bb = ByteBuffer.allocateDirect(ambient.length * 4);
        bb.order(ByteOrder.nativeOrder());
        ambientBuffer = bb.asFloatBuffer();
        ambientBuffer.put(ambient);
        ((Buffer) ambientBuffer).position(0);
    }

    public static void setDiffuse(float r, float g, float b) {
        diffuse[0] = r;
        diffuse[1] = g;
        diffuse[2] = b;
        ByteBuffer bb = ByteBuffer.allocateDirect(diffuse.length * 4);
        bb.order(ByteOrder.nativeOrder());
        diffuseBuffer = bb.asFloatBuffer();
        diffuseBuffer.put(diffuse);
        ((Buffer) diffuseBuffer).position(0);
    }

    public static void setSpecular(float r, float g, float b) {
        specular[0] = r;
        specular[1] = g;
        specular[2] = b;
        ByteBuffer bb = ByteBuffer.allocateDirect(specular.length * 4);
        bb.order(ByteOrder.nativeOrder());
        specularBuffer = bb.asFloatBuffer();
        specularBuffer.put(specular);
        ((Buffer) specularBuffer).position(0);
    }
}
