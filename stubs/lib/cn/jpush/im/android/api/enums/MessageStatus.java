/* Stand-in for the JMessage Android SDK (cn.jpush.im.android.api): message states. */
package cn.jpush.im.android.api.enums;

public enum MessageStatus { created, send_going, send_success, send_fail, send_cancelled }
