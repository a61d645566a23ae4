package com.belnevio.sports;

/**
 * Shows every character of a password as '*' while the text itself stays as typed.
 */
public class MaskedCharSequence implements CharSequence {

    private final CharSequence source;

    public MaskedCharSequence(CharSequence source) {
        this.source = source == null ? "" : source;
    }

    @Override
    public int length() {
        return source.length();
    }

    @Override
    public char charAt(int index) {
        return '*';
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new MaskedCharSequence(source.subSequence(start, end));
    }

    @Override
    public String toString() {
        return new String(new char[length()]).replace('\0', '*');
    }
}
