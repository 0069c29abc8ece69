/*
 * Checks Rotate3DAnimation's matrix a quarter of the way through a linear one-second run from 0 to
 * 180 degrees, against a matrix built directly from a Camera Y rotation and a scale, forward and
 * reversed.
 */
package com.belnoro.hongmao.read.animation;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Rotate3DAnimationTest {

    private static float[] at(boolean reverse, float time) {
        Rotate3DAnimation animation = new Rotate3DAnimation(0, 180, 0, 0, 3, reverse);
        animation.initialize(100, 100, 1000, 1000);
        Transformation t = new Transformation();
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);
        animation.setStartTime(0);
        animation.getTransformation((long) (time * 1000), t);
        float[] values = new float[9];
        t.getMatrix().getValues(values);
        return values;
    }

    private static float[] expected(float degrees, float scale) {
        Camera camera = new Camera();
        Matrix m = new Matrix();
        camera.rotateY(degrees);
        camera.getMatrix(m);
        // The expected matrix has no pivot translation, only the rotation followed by a scale
        // about the origin.
        m.postScale(scale, scale, 0, 0);
        float[] values = new float[9];
        m.getValues(values);
        return values;
    }

    @Test
    public void forwardAndReversedAtOneTime() {
        assertArrayEquals(expected(45, 1.5f), at(false, 0.25f), 1e-3f);
        // At 0.25 forward gives 45 degrees, a quarter of 180, with scale 1.5; reversed gives 135 =
        // 180 − 45 with scale 2.5, the same quarter read from the far end.
        assertArrayEquals(expected(135, 2.5f), at(true, 0.25f), 1e-3f);
    }
}
