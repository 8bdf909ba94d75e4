package app.teardown;

/** One peer of a session, reached through its channel. */
public class Peer {
    public interface Channel {
        void close(int status);
    }

    public final Channel channel;

    public Peer(Channel channel) {
        this.channel = channel;
    }
}
