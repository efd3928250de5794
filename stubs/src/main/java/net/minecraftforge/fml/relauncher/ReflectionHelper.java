// Plain stand-in for FML's ReflectionHelper (host), written from the mod's calls.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;
import java.util.Arrays;

public class ReflectionHelper
{
    /** The first declared field of clazz carrying one of the names, made accessible. */
    public static Field findField(Class<?> clazz, String... fieldNames)
    {
        for (String name : fieldNames)
        {
            try
            {
                Field f = clazz.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            }
            catch (NoSuchFieldException e) { /* try the next name */ }
        }
        throw new UnableToFindFieldException(fieldNames);
    }

    public static class UnableToFindFieldException extends RuntimeException
    {
        public UnableToFindFieldException(String[] names) { super("None of the fields " + Arrays.toString(names) + " exists"); }
    }
}
