/*
 * Converts between a fling velocity and the distance the fling travels, with the same spline
 * deceleration as the platform scroller, so the nested lists can hand a fling on between them.
 * getFlingDistance/getFlingVelocity keep within the range set by setFlingRange.
 */
package cn.fenrator.dcb.utils.commonlity;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.ViewConfiguration;

public class FlingHelper {
    private static final float INFLEXION = 0.35f;
    private static final float DECELERATION_RATE = (float) (Math.log(0.78) / Math.log(0.9));
    private final float flingFriction = ViewConfiguration.getScrollFriction();
    private final float physicalCoeff;
    private double flingRange = Double.MAX_VALUE;

    public FlingHelper(Context context) {
        float ppi = context.getResources().getDisplayMetrics().density * 160.0f;
        physicalCoeff = SensorManager.GRAVITY_EARTH * 39.37f * ppi * 0.84f;
    }

    public void setFlingRange(double range) {
        flingRange = range;
    }

    public double getSplineFlingDistance(int velocity) {
        if (velocity == 0) return 0;
        double l = Math.log(INFLEXION * Math.abs(velocity) / (flingFriction * physicalCoeff));
        return flingFriction * physicalCoeff * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l);
    }

    public int getVelocityByDistance(double distance) {
        if (distance <= 0) return 0;
        double l = (DECELERATION_RATE - 1.0) * Math.log(distance / (flingFriction * physicalCoeff)) / DECELERATION_RATE;
        return Math.abs((int) (Math.exp(l) * flingFriction * physicalCoeff / INFLEXION));
    }

    public double getFlingDistance(int velocity) {
        return Math.min(getSplineFlingDistance(velocity), flingRange);
    }

    public int getFlingVelocity(double distance) {
        return getVelocityByDistance(Math.min(distance, flingRange));
    }
}
