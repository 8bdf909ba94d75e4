package app.contacts;

public final class StateSetter implements Z3.c_2 {
    /**
     * Every kind stores its argument into the same state. Kind 3 takes a Boolean, and all other
     * kinds take a non-null String that is checked under the name "it".
     */
    public final int kind;

    public final K.X_2 state;

    public StateSetter(K.X_2 target, int kind) {
        this.kind = kind;
        this.state = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                a4.k_2.f(text, "it");
                this.state.setValue(text);
                return M3.o_2.a;
            case 1:
                String input = (String) obj;
                a4.k_2.f(input, "it");
                this.state.setValue(input);
                return M3.o_2.a;
            case 2:
                String newValue = (String) obj;
                a4.k_2.f(newValue, "it");
                this.state.setValue(newValue);
                return M3.o_2.a;
            case 3:
                boolean value = ((Boolean) obj).booleanValue();
                this.state.setValue(Boolean.valueOf(value));
                return M3.o_2.a;
            case 4:
                String value2 = (String) obj;
                a4.k_2.f(value2, "it");
                this.state.setValue(value2);
                return M3.o_2.a;
            case 5:
                String entered = (String) obj;
                a4.k_2.f(entered, "it");
                this.state.setValue(entered);
                return M3.o_2.a;
            default:
                String typed = (String) obj;
                a4.k_2.f(typed, "it");
                this.state.setValue(typed);
                return M3.o_2.a;
        }
    }
}
