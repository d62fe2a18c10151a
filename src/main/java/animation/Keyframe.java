/*
 * Holds one animation segment: a start and end value, up to three interpolators, and the frames
 * where the segment begins and ends. The constructors differ in which interpolators they set, and
 * the composition-less forms pin one or two values across all frames. getStartProgress and
 * getEndProgress turn the frames into fractions using composition.l and composition.m, then cache
 * the results in startProgress and endProgress. Every constructor first sets those two fields to
 * Float.MIN_VALUE, which marks them as not yet computed.
 */
package animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import z.j_2;

public class Keyframe {
    public Object endValue;
    public float endValueFloat = -3987645.8F;
    public int endValueInt = 784923401;
    /**
     * Boxed so it can be null; a null endFrame makes getEndProgress return 1.
     */
    public Float endFrame;
    public PointF endValuePoint = null;
    public float endProgress;
    public final Interpolator endInterpolator;
    public final Interpolator startInterpolator;
    public final Object startValue;
    public final Interpolator xInterpolator;
    public float startValueFloat = -3987645.8F;
    public final float startFrame;
    public int startValueInt = 784923401;
    // Progress at which this keyframe starts within its composition
    public float startProgress;
    public PointF startValuePoint = null;
    public final j_2 composition;

    /**
     * Single-interpolator form: only startInterpolator is set, so isStatic is false exactly when
     * interpolator is non-null.
     */
    public Keyframe(j_2 composition, @Nullable Object startValue, @Nullable Object endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = interpolator;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Returns true when none of the interpolators is set.
     */
    public final boolean isStatic() {
        return startInterpolator == null && endInterpolator == null && xInterpolator == null;
    }

    /**
     * Returns 0 when there is no composition. Otherwise it computes (startFrame - l) / (m - l)
     * once and reuses it; for example, l = 0, m = 100 and startFrame = 25 give 0.25.
     */
    public final float getStartProgress() {
        if (this.composition == null) {
            return 0;
        }
        if (startProgress == Float.MIN_VALUE) {
            startProgress = (startFrame - composition.l) / (composition.m
                    - composition.l);

        }
        return startProgress;
    }

    /**
     * Returns 1 when there is no composition, whatever is cached.
     */
    public final float getEndProgress() {
        if (this.composition == null) {
            return 1;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                // Adds the frame span, scaled by the same divisor, to the start progress; with l =
                // 0, m = 100, startFrame = 25 and endFrame = 75 this gives 0.25 + 0.5 = 0.75.
                float startProgress = getStartProgress();
                float endValueStartProgressDelta = (endFrame - startFrame) /
                        (composition.m - composition.l);
                this.endProgress = startProgress + endValueStartProgressDelta;
            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        // Only startInterpolator is printed as interpolator, so keyframes from the
        // split-interpolator constructor show null there.
        return "Keyframe{"
                + "startValue=" + startValue
                + ", endValue=" + endValue
                + ", startFrame=" + startFrame
                + ", endFrame=" + endFrame
                + ", interpolator=" + startInterpolator
                + '}';
    }

    /**
     * Split-interpolator form: endIntValue becomes endInterpolator and endFloatInterpolator
     * becomes xInterpolator, while startInterpolator stays null.
     */
    public Keyframe(j_2 composition, @Nullable Object startValue, @Nullable Object endValue,
                                          @Nullable Interpolator endIntValue,
                                          @Nullable Interpolator endFloatInterpolator, float startFrame,
                                          @Nullable Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = endIntValue;
        this.xInterpolator = endFloatInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Sets all three interpolators; the PointF values go into startValue and endValue, not into
     * the PointF fields.
     */
    public Keyframe(j_2 composition, PointF startValue, PointF endValue,
                                          Interpolator startInterpolator, Interpolator endInterpolator,
                                          Interpolator interpolator, float startFrame, Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = startInterpolator;
        this.endInterpolator = endInterpolator;
        this.xInterpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: one value serves as both start and end, with no interpolators and frames
     * spanning Float.MIN_VALUE to Float.MAX_VALUE. Without a composition it reports progress 0 to
     * 1.
     */
    public Keyframe(Object value) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Like the single-value form but with separate start and end values; it is still static and
     * has no composition.
     */
    public Keyframe(G.d startValue, G.d endValue) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;

        this.composition = null;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startInterpolator = null;
        this.endInterpolator = null;
        this.xInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;

    }
}
