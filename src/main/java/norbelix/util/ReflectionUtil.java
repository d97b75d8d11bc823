/*
 * Field reads and writes both go through getDeclaredField, which looks the name up on the target's
 * runtime class and calls setAccessible on every use, so nothing is cached between calls. Fields
 * and methods inherited from a superclass are never found, because getDeclaredField and
 * getDeclaredMethods see only the class itself. Method calls scan each declared method and let
 * accepts check the name and the fit of the arguments.
 */
package norbelix.util;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reads, writes and calls members declared by the target's own class, private ones included. A
 * missing member or a failed access throws IllegalStateException naming the member.
 */
public class ReflectionUtil {

    public static Object getDeclaredFieldValue(Object target, String field) {
        try {
            return getDeclaredField(target, field).get(target);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + field + " of " + target.getClass().getName(), e);
        }
    }

    public static void setDeclaredFieldValue(Object target, String field, Object value) {
        try {
            getDeclaredField(target, field).set(target, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new IllegalStateException("Cannot write field " + field + " of " + target.getClass().getName(), e);
        }
    }

    /**
     * Calls the declared method of that name whose parameters accept the given arguments.
     */
    public static Object invokeMethod(Object target, String method, Object... args) {
        // When several overloads accept the arguments, the first one that getDeclaredMethods
        // returns wins, and that order is not specified.
        for (Method candidate : target.getClass().getDeclaredMethods()) {
            if (candidate.getName().equals(method) && accepts(candidate.getParameterTypes(), args)) {
                try {
                    candidate.setAccessible(true);
                    return candidate.invoke(target, args);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Cannot invoke method " + method + " of " + target.getClass().getName(), e);
                }
            }
        }
        throw new IllegalStateException("No method " + method + " for these arguments in " + target.getClass().getName());
    }

    private static Field getDeclaredField(Object target, String field) {
        try {
            Field declared = target.getClass().getDeclaredField(field);
            declared.setAccessible(true);
            return declared;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("No field " + field + " in " + target.getClass().getName(), e);
        }
    }

    private static boolean accepts(Class<?>[] parameterTypes, Object[] args) {
        if (parameterTypes.length != args.length) {
            return false;
        }
        for (int i = 0; i < args.length; i++) {
            // A null argument fits any parameter, while Class.isInstance is false for primitive
            // types, so a non-null value fits only a reference-typed parameter. For example,
            // add(Integer) called with "one" fails this check and ends in the no-method exception.
            if (args[i] != null && !parameterTypes[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }
}
