package curve;

import java.util.Iterator;
import java.util.List;

/**
 * Class CircularList
 * 
 * e.g. an arrayList  when using within range, not too efficient yet
 * 
 * Empty circular list not possible, normal list length must be greater than zero
 *  
 * 
 */
public class CircularList implements Iterable<CurvePoint> {
	
	/* the actual list */
	private CurvePoint list[];
	
	/* the actually displayed size of this list */
	private int nr;

	/* create list with space for maximal maxSize curvepoints */
	public CircularList(int maxSize) {
		/* preAllocates array */
		list = new CurvePoint[maxSize];
		nr = 0;
	}
	
	/* use this array as is as the storage for the circularbuffer */
	public CircularList(CurvePoint[] list) {
		this.list = list;
		nr = list.length;
	}
	
	/* convert list to an array and use this array to implement the circular buffer */
	public CircularList(List<ControlPoint> curvePointList) {
		// The CurvePoint[] runtime type lets set store any CurvePoint, not only ControlPoints,
		// without ArrayStoreException.
		this(curvePointList.toArray(new CurvePoint[0]));
	}

	/*
	 * Accessors
	 */
	
	/* number of points in current list */
	public int size() {
		return nr;
	}

	public int getMaxSize() {
		return list.length;
	}
	
	/* size has to be less than hardCap */
	public void setSize(int size) {
		// There is no bounds check here; get and set need 0 < size <= getMaxSize().
		nr = size;
	}

	/* Bufer as a circularList, e.g. one should be able to set any index, and be retrieve that, though we should
	 * not allow more than there should be */
	public CurvePoint get(int index) {
		// nr must be positive or the modulo throws ArithmeticException. Java's % keeps the sign of
		// index, so -1 with nr 5 gives -1, which is corrected to 4.
		int rindex = index % nr;
		/* i = (nr*5+i) % nr is the obvious solution, but this works only for i > 0 !!! */
		if (rindex < 0)
			rindex+=nr;
			return list[rindex];
	}

	public CurvePoint first() {
		if (nr > 0) {
			return list[0];
		}
		return null;
	}

	public CurvePoint last() {
		if (nr > 0)
			return list[nr - 1];
		return null;
	}

	/* set value at index, circllar style */
	public void set(int index, CurvePoint point) {
		// Same wrapping as get; writes only within the first nr slots.
		int rindex = index % nr;
		if (rindex < 0)
			rindex+=nr;
		list[rindex] = point;
	}

	/*
	 * Functions
	 */

	/* double the current list */
	/* This strategy will ensure that the current points and the new points are on the original places (based on u0 + k*h by
	 * curveComputation ) */
	public void doubleList() {
		// Needs 2*size() <= getMaxSize(). Copying backwards never overwrites a source before it is
		// read: [a,b,c] becomes [a,a,b,b,c,c].
		int oldSize = size();
		setSize(2 * oldSize);
	    int pointer2 = 2*oldSize-1;
	    for(int pointer = oldSize-1;pointer >= 0;pointer--) {
	    	list[pointer2--] = list[pointer];
	    	list[pointer2--] = list[pointer];
	    }
	}

	public CurvePoint[] toArray() {
		CurvePoint[] array = new CurvePoint[nr];
		for (int i = 0; i < nr; i++) {
			array[i] = list[i];
		}
		return array;
	}

	/*
	 * TODO put in the inner curvecomputation code at some time, on contruction
	 * you should be notified which type to choose
	 */
	/*
	 * leftmost point of the indexed controlpoint being highlighted by the
	 * difference circle
	 */
	public int getLeftInfluencedPoint(CurveModel curveModel, int pointNr) {
		int it = curveModel.getIterations();
		int gr = curveModel.getGrade();

		if (!curveModel.getCurveMode()) {
			// Open curve, clamped at 0. For example, iterations 2, grade 3 and point 5 give
			// 4*(5-3)+3-1 = 10.
			int left = (int) Math.pow(2.0, it) * (pointNr + 1 - (gr + 1)) + gr
					- 1;
			return left > 0 ? left : 0;
		} else {
			// Closed curve, so the result may be negative; get and set wrap such indices.
			int left = (int) Math.pow(2.0, it) * (pointNr - gr) + gr - 1;
			return left;
		}
	}

	/* rightmost point */
	public int getRightInfluencedPoint(CurveModel curveModel, int pointNr) {
		int it = curveModel.getIterations();
		if (!curveModel.getCurveMode()) {
			// For example, iterations 2 and point 5 give 4*6+1 = 25, capped at size() for open
			// curves.
			int right = (int) Math.pow(2.0, it) * (pointNr + 1) + 1;
			return right < nr ? right : nr;
		} else {
			int right = (int) Math.pow(2.0, it) * (pointNr + 1) + 1;
			return right;
		}
	}

	/* Iterators, we could design the BasicIterator interface from
	 * below, but the ListIterator has to much side-effects, for which
	 * we do not need in our current implementation 
	 * 
	 * @see java.lang.Iterable#iterator() 
	 */
	public Iterator<CurvePoint> iterator() {
		return new CircularListIterator();
	}
	
	/**
	 * Walks slots 0..size()-1 once, without wrapping around.
	 */
	private class CircularListIterator implements Iterator<CurvePoint> {
		// current index of iteration
		private int index;

		public CircularListIterator() {
			index = 0;
		}

		public CurvePoint next() {
			return list[index++];
		}

		public boolean hasNext() {
			return index < nr;
		}

		public void remove() {
			throw new UnsupportedOperationException();
		};
	}
}
