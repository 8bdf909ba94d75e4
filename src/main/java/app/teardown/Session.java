package app.teardown;

/** A session of a fragment; its peers are closed with {@link #CLOSE_STATUS} when it ends. */
public class Session {
    /** The normal-closure status. */
    public static final int CLOSE_STATUS = 1000;

    /** Where the session runs. */
    public static final class Context {
        public final ChatFragment fragment;

        public Context(ChatFragment fragment) {
            this.fragment = fragment;
        }
    }

    public final Context context;

    public Session(Context context) {
        this.context = context;
    }
}
