package net.sf.melvador.demos.pojo.planning;

import net.sf.melvador.java.booster.essentials.logging.LogBooster;

/**
 * Settings of a planning run: the log that the log methods of Planning write to, and the step
 * limit.
 */
public class PlannerEnv {
	/**
	 * The log methods of Planning call this log directly, so it must be set before a planner runs.
	 */
	private LogBooster	planningLog;
	/** the maximum number of steps the planner does to reach {@link Plan#isSolved() a solution} */
	private int			maxSteps	= Integer.MAX_VALUE;

	public LogBooster getPlanningLog() {
		return planningLog;
	}

	public void setPlanningLog(LogBooster planningLog) {
		this.planningLog = planningLog;
	}

	public int getMaxSteps() {
		return maxSteps;
	}

	public void setMaxSteps(int maxSteps) {
		this.maxSteps = maxSteps;
	}
}
