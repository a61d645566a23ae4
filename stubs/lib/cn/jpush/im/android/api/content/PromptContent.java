/* Stand-in for the JMessage Android SDK (cn.jpush.im.android.api): the prompt that replaces a retracted message. */
package cn.jpush.im.android.api.content;

public class PromptContent {
    public enum PromptType { message_retract }

    private final String text;
    private final PromptType type;

    public PromptContent(String text, PromptType type) {
        this.text = text;
        this.type = type;
    }
}
