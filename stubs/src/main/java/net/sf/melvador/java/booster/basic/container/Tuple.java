// Stand-in for the maker's booster library (not served anywhere): written from its callers in this project.
package net.sf.melvador.java.booster.basic.container;

/** four values of different types */
public class Tuple<First, Second, Third, Fourth> {

	private final First first;
	private final Second second;
	private final Third third;
	private final Fourth fourth;

	public Tuple(First first, Second second, Third third, Fourth fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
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

	public Fourth getFourth() {
		return fourth;
	}
}
