package app.ar.render;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import map.baidu.ar.camera.GLException;

/**
 * A quad's vertices, five floats each (X, Y, Z, U, V), in a direct buffer, and the shader program
 * that draws it: a 2-D texture for an overlay, the camera's external texture for the preview.
 * Setup and drawing run on the GL thread.
 */
public class MeshBuffer {
    public static final int FLOAT_SIZE = 4;
    public static final int STRIDE = 5 * FLOAT_SIZE;

    public static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uSTMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uSTMatrix * aTextureCoord).xy;\n" +
            "}\n";
    public static final String OVERLAY_FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";
    public static final String PREVIEW_FRAGMENT_SHADER =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    public FloatBuffer vertices;
    public int program;
    public int positionLocation, textureCoordLocation, mvpLocation, stLocation, textureLocation;

    public MeshBuffer(float[] data) {
        ByteBuffer bb = ByteBuffer.allocateDirect(data.length * FLOAT_SIZE);
        bb.order(ByteOrder.nativeOrder());
        vertices = bb.asFloatBuffer();
        vertices.put(data);
        ((Buffer) vertices).position(0);
    }

    public void setupForOverlay() throws GLException {
        build(OVERLAY_FRAGMENT_SHADER);
    }

    public void setupForPreview() throws GLException {
        build(PREVIEW_FRAGMENT_SHADER);
    }

    public void applyMatrices(float[] mvp, float[] textureTransform) throws GLException {
        GLES20.glUseProgram(program);
        ((Buffer) vertices).position(0);
        GLES20.glVertexAttribPointer(positionLocation, 3, GLES20.GL_FLOAT, false, STRIDE, vertices);
        GLES20.glEnableVertexAttribArray(positionLocation);
        ((Buffer) vertices).position(3);
        GLES20.glVertexAttribPointer(textureCoordLocation, 2, GLES20.GL_FLOAT, false, STRIDE, vertices);
        GLES20.glEnableVertexAttribArray(textureCoordLocation);
        GLES20.glUniformMatrix4fv(mvpLocation, 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(stLocation, 1, false, textureTransform, 0);
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new GLException("GL error 0x" + Integer.toHexString(error) + " setting the matrices");
        }
    }

    public int getTextureLocation() {
        return textureLocation;
    }

    private void build(String fragmentShader) throws GLException {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentShader);
        program = GLES20.glCreateProgram();
        if (program == 0) {
            throw new GLException("glCreateProgram failed");
        }
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            program = 0;
            throw new GLException("program did not link: " + log);
        }
        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        textureCoordLocation = GLES20.glGetAttribLocation(program, "aTextureCoord");
        mvpLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        stLocation = GLES20.glGetUniformLocation(program, "uSTMatrix");
        textureLocation = GLES20.glGetUniformLocation(program, "sTexture");
    }

    private static int compile(int type, String source) throws GLException {
        int shader = GLES20.glCreateShader(type);
        if (shader == 0) {
            throw new GLException("glCreateShader failed");
        }
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new GLException("shader did not compile: " + log);
        }
        return shader;
    }
}
