/*
 * Computes a point on a cubic Bezier curve from startValue to endValue, bent by the two control
 * points given at construction, for a PointF animator.
 */
package com.garlenia.bjnews.utils;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {

    private PointF point1;
    private PointF point2;

    public BezierEvaluator(PointF point1, PointF point2) {
        this.point1 = point1;
        this.point2 = point2;
    }

    @Override
    public PointF evaluate(float t, PointF startValue, PointF endValue) {
        // With s = 1 - t, the start point is weighted by s³, so t = 0 returns startValue and t = 1
        // returns endValue; at t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125.
        t = 1 - t;
        // A new PointF is built on each call, and the control points are only read.
        PointF pointF = new PointF();
        pointF.x = startValue.x * (t * t * t) + (3 * point1.x * t * t * (1 - t)) + (3 * point2.x * t * (1 - t) * (1 - t)) + endValue.x * (1 - t) * (1 - t) * (1 - t);
        pointF.y = startValue.y * (t * t * t) + (3 * point1.y * t * t * (1 - t)) + (3 * point2.y * t * (1 - t) * (1 - t)) + endValue.y * (1 - t) * (1 - t) * (1 - t);
        return pointF;
    }
}
