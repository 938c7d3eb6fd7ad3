// Gson's TypeToken under a shortened package: type = the captured type argument, as TypeToken.getType().
package reflect;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeReference<T> {
    public final Type type;

    protected TypeReference() {
        // TypeToken takes only direct subclasses, so the argument is read here and handed to TypeToken.get.
        Type argument = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // A raw subclass fails above with ClassCastException, not with Gson's missing type
        // parameter error.
        this.type = TypeToken.get(argument).getType();
    }
}
