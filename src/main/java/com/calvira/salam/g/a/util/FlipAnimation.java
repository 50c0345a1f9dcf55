package com.calvira.salam.g.a.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates a view around X, Y or Z while moving it along z. The Camera is created in initialize(),
 * so applyTransformation must not run before it.
 */
public class FlipAnimation extends Animation {

    public static final Byte AXIS_X = 0;
    public static final Byte AXIS_Y = 1;

    // Z axis value; any axis other than X and Y rotates around Z
    static {
        Byte.valueOf((byte) 2);
    }

    private final float fromDegrees;
    private final float toDegrees;
    private final float pivotX;
    private final float pivotY;
    private final float depth;
    /**
     * Compared with equals(), so any Byte of value 0 or 1 matches regardless of identity. Null or
     * any other value rotates around Z.
     */
    private Byte axis;
    private final boolean reversed;
    private Camera camera;

    /**
     * Creates a new flip animation with the specified parameters
     *
     * @param fromDegrees Start rotation angle (fDegrees)
     * @param toDegrees   End rotation angle (fDegrees)
     * @param pivotX      X center of rotation (in pixels)
     * @param pivotY      Y center of rotation (in pixels)
     * @param depth       Depth z (for Reverse, the end object will have a higher z than the starting object)
     * @param reversed    TRUE if the animation should take place in reverse
     */
    public FlipAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float depth, Byte axis, boolean reversed) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.depth = depth;
        this.axis = axis;
        this.reversed = reversed;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // Linear between the two angles. From 0 to 180 at interpolatedTime 0.5 gives 90.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

        final float pivotX = this.pivotX;
        final float pivotY = this.pivotY;
        final Camera camera = this.camera;
        final Matrix matrix = t.getMatrix();

        // save()/restore() bracket each frame so translations and rotations don't pile up on the
        // shared Camera.
        camera.save();
        // Reverse applies to z-depth only
        if (reversed) {
            // z grows from 0 to depth. The other branch shrinks it from depth to 0; with depth 100
            // at time 0.25 that is 25 versus 75.
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);

        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }

        if (AXIS_X.equals(axis)) {
            camera.rotateX(degrees);
        } else if (AXIS_Y.equals(axis)) {
            camera.rotateY(degrees);
        } else {
            // default is Z
            camera.rotateZ(degrees);
        }

        // Must be read before restore(), which discards this frame's camera changes.
        camera.getMatrix(matrix);
        camera.restore();

        // Offset for center rotation point
        matrix.preTranslate(-pivotX, -pivotY);
        // Offset back to start location
        matrix.postTranslate(pivotX, pivotY);
    }
}
