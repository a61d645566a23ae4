/* Stand-in for the JMessage Android SDK (cn.jpush.im.android.api): conversation types. */
package cn.jpush.im.android.api.enums;

public enum ConversationType { single, group, chatroom }
