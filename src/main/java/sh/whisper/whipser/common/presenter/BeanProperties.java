/*
 * Turns a class's public getters into lower-camel property names and caches the set per class.
 * Names from Object's own getters are removed.
 */
package sh.whisper.whipser.common.presenter;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BeanProperties {
    private final static Set<String> OBJECT_PROPERTIES;
    /**
     * Needs an uppercase letter after get, so getHasMore matches and a bare get does not.
     */
    private static final Pattern GETTER_PATTERN = Pattern.compile("get([A-Z][\\w]*)");

    /**
     * Weak keys let a class be collected while it stays cached; the wrapper synchronizes each
     * single map call.
     */
    private static final Map<Class<?>, Set<String>> propertyCache = Collections.synchronizedMap(new WeakHashMap<Class<?>, Set<String>>(128));

    public static Set<String> getProperties(Class<?> type) {
        Set<String> props;
        if (!propertyCache.containsKey(type)) {
            props = findProperties(type);
            // Strips names coming from Object, such as class from getClass.
            props.removeAll(OBJECT_PROPERTIES);
            propertyCache.put(type, props);
        } else {
            props = propertyCache.get(type);
        }
        return props;
    }

    private static Set<String> findProperties(Class<?> type) {
        final Set<String> result = new HashSet<>();

        // getMethods includes inherited public methods and ignores parameters, so getItem(int)
        // also contributes item.
        for (Method method : type.getMethods()) {
            String name = method.getName();

            Matcher matcher = GETTER_PATTERN.matcher(name);
            if (matcher.matches()) {
                String capitalized = matcher.group(1);
                // Only the first letter is lowered: HasMore becomes hasMore, and URL becomes uRL.
                String field = Character.toLowerCase(capitalized.charAt(0)) + capitalized.substring(1);
                result.add(field);
            }
        }

        return result;
    }

    static {
        // Filled once when the class loads, before getProperties can use it.
        OBJECT_PROPERTIES = findProperties(Object.class);
    }
}
