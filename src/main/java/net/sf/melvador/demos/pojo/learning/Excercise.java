package net.sf.melvador.demos.pojo.learning;

/**
 * A single excercise of a class, known by its name.
 */
public class Excercise {

	private String name;

	public Excercise(String name) {
		super();
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Appends the name as one line after the given indent.
	 */
	protected void appendTo(StringBuilder result, String indent) {
		result.append(indent).append(name).append('\n');
	}

	/**
	 * One line per excercise, the parts of a group indented under it.
	 */
	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		appendTo(result, "");
		return result.toString();
	}
}
