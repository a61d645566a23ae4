package com.belnevio.sports;

/**
 * The plain JS bridge of an in-app page ("app").
 */
public class DefaultJsInterface extends JsBridge {

    @Override
    public String getName() {
        return "app";
    }
}
