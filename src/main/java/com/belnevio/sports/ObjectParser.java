package com.belnevio.sports;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Unwraps the envelope {code, msg, data} and reads data as T; a code other than 200 becomes
 * ApiException(code, msg). T comes from the type argument of an anonymous subclass
 * ({@code new ObjectParser<MemberLevelInfo>(){}}) or is given ({@code new ObjectParser<>(type)}).
 * A missing data gives null.
 */
public class ObjectParser<T> implements Parser<T> {

    private final Type type;

    protected ObjectParser() {
        type = typeArgument(getClass());
    }

    public ObjectParser(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    @Override
    public T parse(String body) throws ApiException {
        Envelope envelope = Envelope.read(body);
        return envelope.data == null ? null : Envelope.fromJson(envelope.data, type);
    }

    static Type typeArgument(Class<?> subclass) {
        Type superclass = subclass.getGenericSuperclass();
        if (!(superclass instanceof ParameterizedType)) {
            throw new IllegalStateException("no type argument: use an anonymous subclass, new X<Type>(){}");
        }
        return ((ParameterizedType) superclass).getActualTypeArguments()[0];
    }
}
