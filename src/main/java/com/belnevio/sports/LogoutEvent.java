package com.belnevio.sports;

/**
 * Posted on KEY_LogoutEvent when the user has signed out.
 */
public class LogoutEvent {
}
