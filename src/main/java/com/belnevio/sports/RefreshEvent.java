package com.belnevio.sports;

/** The payload of the timed refresh events ("KEY_REFRESH_RATE_180S", "KEY_REFRESH_RATE_300S"). */
public class RefreshEvent {
}
