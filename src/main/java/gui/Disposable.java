package gui;

/**
 * An object implementing this interface should have a dispose()
 * method. The dispose method is called to ensure a consistent object removal.
 * 
 */
public interface Disposable {
	
	/**
	 * Dispose the object.
	 */
    public void dispose();
}
