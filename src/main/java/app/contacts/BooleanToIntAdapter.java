package app.contacts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Turns a flag change into a toMinutesOfDay result using the held hour and minute.
 */
public final class BooleanToIntAdapter implements Function1 {
    public final Function1 action;
    public final int hour;
    public final int minute;

    public BooleanToIntAdapter(int hour, int minute, Function1 action) {
        this.action = action;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean pm = (Boolean) obj;
        Integer minutes = Screens.toMinutesOfDay(this.hour, this.minute, pm);
        this.action.invoke(minutes);
        return Unit.INSTANCE;
    }
}
