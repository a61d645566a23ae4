// Stand-in for the RongCloud IM SDK's conversation types (io.rong.imlib.model.Conversation), not served.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        CHATROOM
    }
}
