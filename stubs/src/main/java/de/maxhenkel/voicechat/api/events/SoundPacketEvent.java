// Stand-in for the voice chat API.
package de.maxhenkel.voicechat.api.events;

public class SoundPacketEvent<T> {
    private final Connection sender;
    private final Connection receiver;
    private boolean cancelled;

    public SoundPacketEvent(Connection sender, Connection receiver) { this.sender = sender; this.receiver = receiver; }
    public Connection getSenderConnection() { return sender; }
    public Connection getReceiverConnection() { return receiver; }
    public void cancel() { cancelled = true; }
    public boolean isCancelled() { return cancelled; }
    public interface Connection { ServerPlayer getPlayer(); }
    public interface ServerPlayer { Object getPlayer(); }
}
