/*
 * Projects model-space points to window coordinates in the manner of gluProject: model-view
 * transform, projection, perspective divide and viewport mapping with y flipped so 0 is the top.
 * Points that cannot be placed come back with invalidValue as x and y.
 */
package ar.ixvenex.ui.poi;

import app.ar.render.Overlay;

import map.baidu.ar.camera.GLException;

public class ProjectedPoint extends Overlay {
    /**
     * Static and non-final, so changing it changes the marker every instance returns.
     */
    public static int invalidValue = -9999;

    public ProjectedPoint(int width, int height) throws GLException {
        super(width, height);
    }

    // Projects a model point to window coordinates; x and y are invalidValue when the point lies outside the depth range.
    @Override
    public float[] projectPoint(float x, float y, float z, float[] mModelViewMatrix, float[] mModelProjectMatrix, float[] mViewPort) {
        // Starts as the failure result, so the zero-depth early return yields invalidValue for x
        // and y with depth 0.
        float[] projectedPoint = new float[]{
                invalidValue, invalidValue, 0f
        };
        float[] modelPoint = new float[8];
        modelPoint[0] = x * mModelViewMatrix[0] + y * mModelViewMatrix[4] + z * mModelViewMatrix[8] + mModelViewMatrix[12];
        modelPoint[1] = x * mModelViewMatrix[1] + y * mModelViewMatrix[5] + z * mModelViewMatrix[9] + mModelViewMatrix[13];
        modelPoint[2] = x * mModelViewMatrix[2] + y * mModelViewMatrix[6] + z * mModelViewMatrix[10] + mModelViewMatrix[14];
        modelPoint[3] = x * mModelViewMatrix[3] + y * mModelViewMatrix[7] + z * mModelViewMatrix[11] + mModelViewMatrix[15];

        modelPoint[4] = modelPoint[0] * mModelProjectMatrix[0] + modelPoint[1] * mModelProjectMatrix[4] + modelPoint[2] * mModelProjectMatrix[8] + modelPoint[3] * mModelProjectMatrix[12];
        modelPoint[5] = modelPoint[0] * mModelProjectMatrix[1] + modelPoint[1] * mModelProjectMatrix[5] + modelPoint[2] * mModelProjectMatrix[9] + modelPoint[3] * mModelProjectMatrix[13];
        modelPoint[6] = modelPoint[0] * mModelProjectMatrix[2] + modelPoint[1] * mModelProjectMatrix[6] + modelPoint[2] * mModelProjectMatrix[10] + modelPoint[3] * mModelProjectMatrix[14];
        // The divisor is the negated eye-space z, not a product with the projection matrix.
        modelPoint[7] = -modelPoint[2];

        if (modelPoint[7] == 0.0) {
            return projectedPoint;
        }
        modelPoint[7] = 1.0f / modelPoint[7];
        modelPoint[4] *= modelPoint[7];
        modelPoint[5] *= modelPoint[7];
        modelPoint[6] *= modelPoint[7];

        // Normalized x in -1..1 maps onto the viewport: x 0 with viewport origin 0 and width 1080
        // gives 540.
        projectedPoint[0] = (modelPoint[4] * 0.5f + 0.5f) * mViewPort[2] + mViewPort[0];
        // y is flipped: normalized y 1 with viewport origin 0 and height 1920 gives 1920 - 1920 =
        // 0, the top edge.
        projectedPoint[1] = mViewPort[3] - ((modelPoint[5] * 0.5f + 0.5f) * mViewPort[3] + mViewPort[1]);
        projectedPoint[2] = (1.0f + modelPoint[6]) * 0.5f;
        // Depth outside 0..1 lies outside the near and far planes; x and y become invalidValue but
        // the depth is kept.
        if ( projectedPoint[2] < 0.0f || projectedPoint[2] > 1.0f) {
            projectedPoint[0] = invalidValue;
            projectedPoint[1] = invalidValue;
            return projectedPoint;
        }
        return projectedPoint;
    }
}
