package com.belnevio.sports;

/**
 * A chat room's settings: its type ("2" hides others' messages when the chat mode is "2").
 */
public class RoomInfo {

    private String type;

    public String getType() {
        return type;
    }
}
