package net.sf.melvador.demos.pojo.learning;

import java.util.ArrayList;
import java.util.List;

/**
 * Excercises done one after the other, in the order they were added. The theme tags the group, so
 * that a class can be built from the groups of one theme.
 */
public class ExcerciseGroup extends Excercise {

	private String theme;

	private List<Excercise> excercises = new ArrayList<Excercise>();

	public ExcerciseGroup(String name) {
		this(name, null);
	}

	public ExcerciseGroup(String name, String theme) {
		super(name);
		this.theme = theme;
	}

	public String getTheme() {
		return theme;
	}

	public void addExcercise(Excercise excercise) {
		excercises.add(excercise);
	}

	/**
	 * The excercises in session order.
	 */
	public List<Excercise> getExcercises() {
		return excercises;
	}

	@Override
	protected void appendTo(StringBuilder result, String indent) {
		super.appendTo(result, indent);
		for (Excercise excercise : excercises) {
			excercise.appendTo(result, indent + "  ");
		}
	}
}
