/*
 * Produces an animated value from frame data. computeValue copies its seven arguments into one
 * reused holder and passes that holder to getValue. getValue returns the value fixed at
 * construction unless a subclass overrides it.
 */
package animation;

import androidx.annotation.Nullable;

import M.b_2;

public class ValueCallback {
    /**
     * Shared across calls: each computeValue overwrites fields a through g, so a holder kept by
     * getValue changes on the next call.
     */
    public final b_2 defaultValues = new b_2();
    public final Object value;

    public ValueCallback() {
        this.value = null;
    }
    public ValueCallback(@Nullable Object value) {
        this.value = value;
    }

    public Object getValue(b_2 frameInfo) {
        return this.value;
    }

    public final Object computeValue(float startFrame,
                                     float endFrame,
                                     Object startValue,
                                     Object endValue,
                                     float linearKeyframeProgress,
                                     float interpolatedKeyframeProgress,
                                     float overallProgress) {
        defaultValues.a = startFrame;
        defaultValues.b = endFrame;
        defaultValues.c = startValue;
        defaultValues.d = endValue;
        defaultValues.e = linearKeyframeProgress;
        defaultValues.f = interpolatedKeyframeProgress;
        defaultValues.g = overallProgress;
        return getValue(defaultValues);
    }
}
