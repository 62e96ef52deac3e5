package curve;

/**
 * Class CurveListener
 * 
 * CurveListener follows the list of all current controlpoints in the curve model
 * 
 */
public interface CurveListener {
	
	/* event curve listener with an event generated from the curveModel */
	public void curveChanged(CurveEvent evt);

}
