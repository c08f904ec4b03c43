/*
 * Computes a point on a quadratic Bezier curve pulled by one control point. At t = 0.5 the weights
 * are 0.25, 0.5 and 0.25, so start (0, 0), control (100, 0) and end (0, 200) give (50, 50).
 */
package com.garlenia.bjnews.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private PointF mControllPoint;

    public BezierTypeEvaluator(PointF mControllPoint) {
        this.mControllPoint = mControllPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        PointF pointF = new PointF();
        pointF.x = (1 - t) * (1 - t) * startValue.x + 2 * (1 - t) * t * mControllPoint.x + t * t * endValue.x;
        pointF.y = (1 - t) * (1 - t) * startValue.y + 2 * (1 - t) * t * mControllPoint.y + t * t * endValue.y;
        return pointF;
    }
}
