// Plain stand-in for FML's Mod annotation (host), read by the stand-in loader.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod
{
    String modid();
    String version() default "";
    String guiFactory() default "";

    /** Field that receives the mod instance. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD)
    @interface Instance {}

    /** Method taking one FML life-cycle event. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
    @interface EventHandler {}

    /** Marks a class whose static @SubscribeEvent methods listen on the event bus. */
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.TYPE)
    @interface EventBusSubscriber { String modid() default ""; }
}
