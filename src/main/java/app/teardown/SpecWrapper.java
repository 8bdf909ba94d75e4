package app.teardown;

import androidx.compose.animation.core.FloatAnimationSpec;
import animation.FloatVector;
import animation.SpecList;
import animation.VectorSpec;

/**
 * A vector spec that animates each component with its own float spec: {@code spec} is the
 * {@link SpecList} giving the float spec of each component. The kind (7, the only one made) is not kept.
 */
public final class SpecWrapper implements VectorSpec {
    private final Object spec;

    public SpecWrapper(Object spec, int kind) {
        this.spec = spec;
    }

    private FloatAnimationSpec at(int index) {
        return ((SpecList) spec).get(index);
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    /** The longest of the components' durations. */
    @Override
    public long getDurationNanos(FloatVector initialValue, FloatVector targetValue, FloatVector initialVelocity) {
        long duration = 0L;
        for (int i = 0; i < initialValue.size(); i++) {
            duration = Math.max(duration, at(i).getDurationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)));
        }
        return duration;
    }

    @Override
    public FloatVector getEndVelocity(FloatVector initialValue, FloatVector targetValue, FloatVector initialVelocity) {
        float[] values = new float[initialVelocity.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = at(i).getEndVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
        }
        return new FloatVector(values);
    }

    @Override
    public FloatVector getValueFromNanos(long playTimeNanos, FloatVector initialValue, FloatVector targetValue, FloatVector initialVelocity) {
        float[] values = new float[initialValue.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = at(i).getValueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
        }
        return new FloatVector(values);
    }

    @Override
    public FloatVector getVelocityFromNanos(long playTimeNanos, FloatVector initialValue, FloatVector targetValue, FloatVector initialVelocity) {
        float[] values = new float[initialVelocity.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = at(i).getVelocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i));
        }
        return new FloatVector(values);
    }
}
