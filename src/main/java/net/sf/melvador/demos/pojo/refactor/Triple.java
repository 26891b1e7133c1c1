package net.sf.melvador.demos.pojo.refactor;

/**
 * Three values, e.g. the two parts of a split graph and the edges between them.
 */
public class Triple<First, Second, Third> {

	private final First first;
	private final Second second;
	private final Third third;

	public Triple(First first, Second second, Third third) {
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public First getFirst() {
		return first;
	}

	public Second getSecond() {
		return second;
	}

	public Third getThird() {
		return third;
	}

	@Override
	public String toString() {
		return "(" + first + ", " + second + ", " + third + ")";
	}
}
