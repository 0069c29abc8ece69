/*
 * Turns a view about the Y axis while scaling it, and plays both backwards when the reverse flag
 * is set. initialize creates the Camera and resolves pivots from the stored pivot values and the
 * sizes. applyTransformation then builds each frame's matrix from those fields. reverse flips the
 * flag, so one instance can play forward and back.
 */
package com.belnoro.hongmao.read.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates a view around the Y axis in 3D while scaling it.
 */
public class Rotate3DAnimation extends Animation {
    private final float mFromDegrees;
    private final float mToDegrees;
    private float mPivotXValue;
    private float mPivotYValue;
    private final float scaleTimes;// scale factor reached at the end of the forward animation
    private boolean mReverse;
    private Camera mCamera;
    private float mPivotX;
    private float mPivotY;

    public Rotate3DAnimation(float fromDegrees, float toDegrees, float pivotXValue, float pivotYValue,float scaleTimes,boolean isReverse) {
        mFromDegrees = fromDegrees;
        mToDegrees = toDegrees;
        mPivotXValue = pivotXValue;
        mPivotYValue = pivotYValue;
        this.scaleTimes = scaleTimes;
        this.mReverse = isReverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        mCamera = new Camera();
        // Example: parentWidth 1000, width 200 and pivot value 100 give 1000*100/800 = 125; the
        // scale pivot later becomes 125-100 = 25.
        mPivotX = resolvePivotX(mPivotXValue, parentWidth,width);
        mPivotY = resolvePivotY(mPivotYValue, parentHeight,height);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float fromDegrees;
        float toDegrees;

        if(mReverse){
            fromDegrees=mToDegrees;
            toDegrees=mFromDegrees;
        }else{
            fromDegrees=mFromDegrees;
            toDegrees=mToDegrees;
        }

        // With the reverse flag the angles are swapped, so 0 to 90 plays as 90 down to 0.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        final Matrix matrix = t.getMatrix();
        final Camera camera = mCamera;
        camera.save();
        camera.rotateY(degrees);
        // No translation wraps this matrix, so the turn is about the view's origin; restore drops
        // rotateY before the next frame.
        camera.getMatrix(matrix);
        camera.restore();
        if(mReverse){
            // Scale runs from scaleTimes at time 0 down to 1; scaleTimes 3 at time 0.5 gives 2.
            matrix.postScale((scaleTimes-1)*(1-interpolatedTime)+1,(scaleTimes-1)*(1-interpolatedTime)+1, mPivotX-mPivotXValue, mPivotY-mPivotYValue);
        }else{
            matrix.postScale((scaleTimes-1)*interpolatedTime+1,(scaleTimes-1)*interpolatedTime+1, mPivotX-mPivotXValue, mPivotY-mPivotYValue);
        }
    }

    private float resolvePivotX(float marginLeft, int parentWidth,int width) {
        return parentWidth*marginLeft/(parentWidth-width);
    }

    private float resolvePivotY(float marginTop, int parentHeight,int height) {
        return parentHeight*marginTop/(parentHeight-height);
    }

    public void reverse(){
        this.mReverse=!mReverse;
    }

    public boolean getMReverse(){
        return mReverse;
    }

    /**
     * mPivotX is recomputed only in initialize, but the scale pivot reads this field every frame.
     */
    public void setmPivotXValue(float pivotXValue){
        this.mPivotXValue=pivotXValue;
    }

    public void setmPivotYValue(float pivotYValue){
        this.mPivotYValue=pivotYValue;
    }
}
