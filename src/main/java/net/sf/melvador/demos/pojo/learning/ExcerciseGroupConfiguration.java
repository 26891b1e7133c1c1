package net.sf.melvador.demos.pojo.learning;

/**
 * What a class is built from: the style (a tree of excercise groups), the theme of the class and the
 * level of the learners.
 */
public class ExcerciseGroupConfiguration {

	private KnowledgeLevel knowledgeLevel;

	private ExcerciseGroup style;

	private String excerciseTheme;

	public ExcerciseGroupConfiguration() {
		super();
	}

	public void setKnowledgeLevel(KnowledgeLevel knowledgeLevel) {
		this.knowledgeLevel = knowledgeLevel;
	}

	public void setStyle(ExcerciseGroup style) {
		this.style = style;
	}

	public void setExcerciseTheme(String excerciseTheme) {
		this.excerciseTheme = excerciseTheme;
	}

	/**
	 * Builds the class: its groups are the groups of the style tagged with the theme, in session
	 * order (the inside of a tagged group is not searched again). The class is named after style,
	 * theme and level; without a tagged group it is empty.
	 */
	public ExcerciseGroup createExcercise() {
		ExcerciseGroup result = new ExcerciseGroup(style.getName() + ": " + excerciseTheme + " ("
				+ knowledgeLevel + ")", excerciseTheme);
		addGroupsWithTheme(result, style);
		return result;
	}

	private void addGroupsWithTheme(ExcerciseGroup result, ExcerciseGroup group) {
		for (Excercise excercise : group.getExcercises()) {
			if (excercise instanceof ExcerciseGroup) {
				ExcerciseGroup subgroup = (ExcerciseGroup) excercise;
				if (excerciseTheme.equals(subgroup.getTheme())) {
					result.addExcercise(subgroup);
				} else {
					addGroupsWithTheme(result, subgroup);
				}
			}
		}
	}
}
