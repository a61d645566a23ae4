package com.belnevio.sports;

/** Receives the device's OAID (empty when it could not be read). */
public interface OaidCallback {
    void onOaid(String oaid);
}
