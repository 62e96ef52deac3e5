package config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps these visible to reflection at run time; placed on setters, each names
 * its getter and setter as plain strings.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OptionAnnotation {
	String name();

	/* GUI representation type of the option, must match the getter and setter types */
	OptionModel.OptionType type();

	/* the getter that accompanies this setter */
	String getter();

	/* the setter that goes with this getter */
	String setter();

	/* get a short explanation of this impacts */
	String explanation() default "";

	/* group is used for option classification */
	String group() default "";

}
