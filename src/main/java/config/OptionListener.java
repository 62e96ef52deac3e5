/*
 * Callback that OptionModel calls on each registered listener after any of its option setters
 * runs, even if the value is unchanged.
 */
package config;

public interface OptionListener {

	/**
	 * Receives the model itself, so new values are read through its getters.
	 */
	public void optionChanged(OptionModel options);
}
