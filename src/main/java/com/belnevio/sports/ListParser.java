package com.belnevio.sports;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Unwraps the envelope {code, msg, data} and reads data as a list of T; a code other than 200
 * becomes ApiException(code, msg). T comes from the type argument of an anonymous subclass
 * ({@code new ListParser<MemberDoneTask>(){}}) or is given. A missing data gives an empty list.
 */
public class ListParser<T> implements Parser<List<T>> {

    private final Type listType;

    protected ListParser() {
        listType = TypeToken.getParameterized(ArrayList.class, ObjectParser.typeArgument(getClass())).getType();
    }

    public ListParser(Type itemType) {
        listType = TypeToken.getParameterized(ArrayList.class, itemType).getType();
    }

    @Override
    public List<T> parse(String body) throws ApiException {
        Envelope envelope = Envelope.read(body);
        return envelope.data == null ? new ArrayList<>() : Envelope.fromJson(envelope.data, listType);
    }
}
