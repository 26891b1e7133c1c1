/*
 * Holds the optional grid position (x, y) of an element on the table and supplies the field merge,
 * compatibility test and source-code export that subclasses build on. Compatibility is checked
 * value by value in couldBe, where null on either side matches anything. Block calls super.couldBe
 * and super.asSourcecode first and then adds its own fields, appending its lines to the variable
 * name returned here.
 */
package net.sf.melvador.demos.pojo.planning.blockworld;

import java.awt.Dimension;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import net.sf.melvador.java.booster.basic.math.ConditionBasics;
import net.sf.melvador.java.booster.essentials.math.Condition;
import net.sf.melvador.java.booster.essentials.meta.Codable;
import net.sf.melvador.java.booster.essentials.utils.Check;
import net.sf.melvador.java.booster.essentials.utils.MathBoostUtils;
import net.sf.melvador.java.booster.essentials.utils.ReflectionBoostUtils;
import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;

import org.apache.commons.lang3.ObjectUtils;

public abstract class AbstractTableElement<Implementation extends AbstractTableElement<Implementation>> extends ConditionBasics<Implementation> implements
		TableElement<Implementation>, Codable {

	/**
	 * Null means the column is not known; getPosition unboxes it, so it must be set before that
	 * call.
	 */
	private Integer	x;

	private Integer	y;

	public Integer getX() {
		return this.x;
	}

	public void setX(Integer x) {
		this.x = x;
	}

	public Integer getY() {
		return this.y;
	}

	public void setY(Integer y) {
		this.y = y;
	}

	/**
	 * Takes over the values of the given condition for all fields that are not yet set; fields that are set in both must be equal.
	 */
	@Override
	protected void addFrom(Implementation condition) throws Exception {
		// Gathers declared fields from the runtime class up through its superclasses and stops
		// before AbstractTableElement, so x and y themselves are never merged here.
		ArrayList<Field> fields = new ArrayList<Field>();
		Class theClass = getClass();
		do {
			for (Field field : theClass.getDeclaredFields()) {
				fields.add(field);
			}
			theClass = theClass.getSuperclass();
		} while (!theClass.equals(AbstractTableElement.class));
		for (Field field : fields) {
			String name = field.getName();
			Object thisValue = ReflectionBoostUtils.getProperty(this, name);
			Object otherValue = ReflectionBoostUtils.getProperty(condition, name);
			// A null value here is taken from the other side, even when that is null too; two
			// non-null values must be equal, or Check.isTrue fails with a message naming the field
			// and both objects.
			if (thisValue == null) {
				ReflectionBoostUtils.setProperty(this, name, otherValue);
			} else {
				if (otherValue != null) {
					Check.isTrue(thisValue.equals(otherValue), "contradicting values field ", name, " thisValue: ", thisValue, " otherValue: ", otherValue, " this: ", this,
							" other: ", condition);
				}
			}
		}
	}

	public <Result extends Condition> Result findSubcondition(Result template) throws Exception {
		throw new UnsupportedOperationException("this method must be overwritten by subclasses");
	}

	/**
	 * For a condition that is also a Collection, the first member with a known result decides: a
	 * non-empty result gives true and an empty one gives false. If every member is unknown the
	 * answer is null, and an empty collection gives false; any other condition gets defaultValue.
	 */
	protected Boolean isInConflict(Condition condition, Boolean defaultValue) throws Exception {
		if (condition instanceof Collection) {
			boolean unknown = false;
			for (Condition cond : ((Collection<Condition>) condition)) {
				Collection conflictResult = isInConflict(cond);
				if (conflictResult != null) {
					return !conflictResult.isEmpty();
				} else {
					unknown = true;
				}
			}
			if (unknown) {
				return null;
			} else {
				return false;
			}
		}
		return defaultValue;
	}

	/**
	 * Two values clash only when both are non-null, neither equals the neutral element, and they
	 * differ; with ANYBLOCK as neutral, ANYBLOCK against DOUBLEBLOCK passes, while SINGLEBLOCK
	 * against DOUBLEBLOCK fails.
	 */
	protected boolean couldBe(Object object1, Object object2, Object neutralElement) {
		if (object1 != null && object2 != null && !ObjectUtils.equals(object1, neutralElement) && !ObjectUtils.equals(object2, neutralElement) && !object1.equals(object2)) {
			return false;
		}
		return true;
	}

	protected boolean couldBe(Implementation element) {
		// Ids must be equal outright with no wildcard, and a null id on this side throws
		// NullPointerException here.
		if (getId().equals(element.getId()) == false) {
			return false;
		}

		if (couldBe(getName(), element.getName(), null) == false) {
			return false;
		}
		if (couldBe(getX(), element.getX(), null) == false) {
			return false;
		}
		if (couldBe(getY(), element.getY(), null) == false) {
			return false;
		}
		return true;
	}

	@Override
	protected Collection impliesImplementation(Implementation condition2) throws Exception {
		// An empty list reports nothing against the match; otherwise a one-message list gives the
		// reason.
		if (couldBe(condition2)) {
			return Collections.EMPTY_LIST;
		} else {
			return Arrays.asList("this could not be condition2");
		}
	}

	@Override
	public void checkThatAllStatesAreKnown() throws IllegalStateException {
		// Block's override replaces this check rather than calling it, so blocks are not tested
		// for x and y.
		Check.notNull(this.x, "x");
		Check.notNull(this.y, "y");
	}

	@Override
	public String asSourcecode(StringBuilder result, Object... parameters) throws Exception {
		// The variable name is "the", the simple class name and a temporary id; it is returned so
		// that subclass overrides can append more setter lines for the same variable.
		String uid = MathBoostUtils.getTemporaryId();
		String classname = getClass().getSimpleName();
		String objectname = new StringBuilder("the").append(classname).append(uid).toString();
		TextBoostUtils.append(result, "\n", classname, " ", objectname, "= new ", classname, "();\n");
		if (this.x != null) {
			TextBoostUtils.append(result, objectname, ".setX(", this.x, ");\n");
		}
		if (this.y != null) {
			TextBoostUtils.append(result, objectname, ".setY(", this.y, ");\n");
		}
		// The cast selects String.valueOf(Object), so a null id is written as "null".
		TextBoostUtils.append(result, objectname, ".setId(\"", String.valueOf((Object) getId()), "\");\n");
		TextBoostUtils.append(result, objectname, ".setName(\"", getName(), "\");\n");
		return objectname;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder();
		result.append(getName());
		// Coordinates print when either is set, so a missing one shows as null, e.g. "A(3, null)
		// ".
		if ((this.x != null) || (this.y != null)) {
			result.append("(").append(this.getX()).append(", ").append(this.getY()).append(") ");
		}
		return result.toString();
	}

	public Implementation setPosition(Integer x, Integer y) throws Exception {
		setX(x);
		setY(y);
		// Returns this cast to the subclass type so calls can be chained.
		return (Implementation) this;
	}

	public Implementation setPosition(Dimension position) throws Exception {
		// The width is used as x and the height as y.
		return setPosition(position.width, position.height);
	}

	public Dimension getPosition() {
		// Unboxing throws NullPointerException if x or y is null.
		return new Dimension(this.x, this.y);
	}

}
