/* Stand-in for the JMessage Android SDK (cn.jpush.im.android.api): a request to join a group awaiting approval. */
package cn.jpush.im.android.api.event;

public class GroupApprovalEvent {
    private final long eventId;

    public GroupApprovalEvent(long eventId) {
        this.eventId = eventId;
    }

    public long getEventId() {
        return eventId;
    }
}
