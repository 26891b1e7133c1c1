/*
 * Models a named block in the block world, with a length type, an orientation, an up or down state
 * and the names of blocks it is over. Its name doubles as its id. Conflict checks run couldBe both
 * ways and treat null, ANYBLOCK, Orientation.ANY and an empty over-block set as matching anything.
 * getOccupiedPlaces gives its footprint on the flat table grid, while getOccupiedPoints gives 3D
 * points stacked from a given level.
 */
package net.sf.melvador.demos.pojo.planning.blockworld;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.sf.melvador.java.booster.essentials.math.Condition;
import net.sf.melvador.java.booster.essentials.utils.Check;
import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;

public class Block extends AbstractTableElement<Block> {

	/**
	 * ANYBLOCK matches any type in couldBe; any type other than SINGLEBLOCK and QUADRUPLEBLOCK,
	 * including null, is laid out two cells long.
	 */
	private Blocktype	type;

	private Orientation	orientation;

	/**
	 * Only FALSE puts the block on the table grid; TRUE and null both give no occupied places.
	 */
	private Boolean		up;

	/**
	 * Null means unknown, so isOverBlocks and isOverBlock then return null; an empty set means
	 * over nothing and matches any other set in couldBe.
	 */
	private Set<Object>	overBlocks;

	public Block() {
	}

	public Block(Object name) {
		setName(name);
	}

	public Block(Object name, Integer x, Integer y, Blocktype type, Orientation orientation, Boolean up) {
		this(name);
		setX(x);
		setY(y);
		this.type = type;
		this.orientation = orientation;
		this.up = up;
	}

	public Block(Object name, Integer x, Integer y, Blocktype type, Orientation orientation, Boolean up, Set<Object> overBlocks) {
		this(name, x, y, type, orientation, up);
		// The given set is kept rather than copied, so later changes to it show in this block.
		this.overBlocks = overBlocks;
	}

	public Block(Object name, Integer x, Integer y, Blocktype type, Orientation orientation, Boolean up, String overBlock) {
		this(name, x, y, type, orientation, up );
		// A set is created even for a null name, so a null argument means known to be over nothing
		// rather than unknown.
		this.overBlocks = new HashSet<Object>();
		if (overBlock != null) {
			overBlocks.add(overBlock);
		}
	}

	public Blocktype getType() {
		return this.type;
	}

	public void setType(Blocktype type) {
		this.type = type;
	}

	public Orientation getOrientation() {
		return this.orientation;
	}

	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
	}

	public Block setOrientationReturnThis(Orientation orientation) {
		setOrientation(orientation);
		return this;
	}

	public Block setPosition(Integer x, Integer y, Orientation orientation) throws Exception {
		setPosition(x,y);
		setOrientation(orientation);
		return this;
	}

	public Boolean getUp() {
		return this.up;
	}

	public void setUp(Boolean up) {
		this.up = up;
	}

	@Override
	public String toString() {
		StringBuilder result = new StringBuilder(super.toString());
		addIfNotNull(null, orientation, " ", result);
		addIfNotNull(null, type, " ", result);
		if (Boolean.TRUE.equals(up)) {
			result.append("up ");
		} else {
			if (Boolean.FALSE.equals(up)) {
				result.append("down ");
				// Over-block names are listed only for a block that is down.
				if (this.overBlocks != null && !overBlocks.isEmpty()) {
					result.append(" over blocks ").append(overBlocks);
				}
			}
		}
		return result.toString();
	}

	public Set<Object> getOverBlocks() {
		return overBlocks;
	}

	public void setOverBlocks(Set<Object> overBlocks) {
		this.overBlocks = overBlocks;
	}

	@Override
	public Block cloneMe() throws Exception {
		Block result = (Block) super.cloneMe();
		if (overBlocks != null) {
			// Gives the clone its own set, so adding names to one block does not change the other.
			result.overBlocks = new HashSet<Object>(overBlocks);
		}
		return result;
	}

	public Boolean isOverBlocks() {
		if (overBlocks == null) {
			return null;
		} else {
			return !overBlocks.isEmpty();
		}
	}

	public Boolean isOverBlock(String name) {
		if (overBlocks == null) {
			return null;
		} else {
			return overBlocks.contains(name);
		}
	}

	public Collection<Place> getOccupiedPlaces() {
		ArrayList<Place> result = new ArrayList<Place>();
		// Only a block that is down with both coordinates occupies places. A SINGLEBLOCK or
		// Z-oriented block covers its own cell. X extends along x, and every other orientation,
		// including null, extends along y. E.g. a DOUBLEBLOCK at (2, 5) along X covers (2, 5) and
		// (3, 5); a QUADRUPLEBLOCK there along Y covers (2, 5) to (2, 8).
		if (Boolean.FALSE.equals(up) && getX() != null && getY() != null) {
			result.add(new Place(getPosition()));
			if (!Blocktype.SINGLEBLOCK.equals(type) && !Orientation.Z.equals(orientation)) {
				if (Orientation.X.equals(orientation)) {
					result.add(new Place(getX() + 1, getY()));
					if (Blocktype.QUADRUPLEBLOCK.equals(type)) {
						result.add(new Place(getX() + 2, getY()));
						result.add(new Place(getX() + 3, getY()));
					}
				} else {
					result.add(new Place(getX(), getY() + 1));
					if (Blocktype.QUADRUPLEBLOCK.equals(type)) {
						result.add(new Place(getX(), getY() + 2));
						result.add(new Place(getX(), getY() + 3));
					}
				}
			}
		}
		return result;
	}

	public boolean occupies(Place place) {
		for (Place position : getOccupiedPlaces()) {
			// Places are compared by coordinates, not by identity.
			if (position.getX().equals(place.getX()) && position.getY().equals(place.getY())) {
				return true;
			}
		}
		return false;
	}

	public boolean occupies(Collection<? extends Place> places) {
		for (Place place : places) {
			if (occupies(place)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The name is also used as id.
	 */
	@Override
	public void setName(Object name) {
		// The id always follows the name, so ids compared in couldBe are block names.
		super.setName(name);
		super.setId(name);
	}

	@Override
	public Collection isInConflict(Condition condition) throws Exception {
		// Two blocks are checked in both directions, each failure with its own message; any other
		// condition goes to the collection check with FALSE as default, and null there is passed
		// on as unknown.
		if (condition instanceof Block) {
			Block block = (Block) condition;
			if (couldBe(block) == false) {
				return Arrays.asList("this could not be block");
			}
			if (block.couldBe(this) == false) {
				return Arrays.asList("block could not be this");
			}
		} else {
			Boolean result = isInConflict(condition, Boolean.FALSE);
			if (result == null) {
				return null;
			} else {
				if (result) {
					return Arrays.asList("a conflict exists");
				}
			}
		}
		return Collections.EMPTY_LIST;
	}

	@Override
	protected boolean couldBe(Block block) {
		// Adds the block's own fields to the position check, each with its wildcard; e.g.
		// orientation ANY against X passes, while X against Y fails.
		if (super.couldBe(block) == false) {
			return false;
		}
		if (couldBe(getUp(), block.getUp(), null) == false) {
			return false;
		}
		if (couldBe(getType(), block.getType(), Blocktype.ANYBLOCK) == false) {
			return false;
		}
		if (couldBe(getOrientation(), block.getOrientation(), Orientation.ANY) == false) {
			return false;
		}
		if (couldBe(getOverBlocks(), block.getOverBlocks(), Collections.EMPTY_SET) == false) {
			return false;
		}
		return true;
	}

	@Override
	public void checkThatAllStatesAreKnown() throws IllegalStateException {
		// Requires orientation, type and up, but not x or y, since the inherited check is not
		// called.
		Check.notNull(this.orientation, "orientation");
		Check.notNull(this.type, "type");
		Check.notNull(this.up, "up");
	}

	@Override
	public String asSourcecode(StringBuilder result, Object... parameters) throws Exception {
		String name = super.asSourcecode(result, parameters);
		if (this.orientation != null) {
			TextBoostUtils.append(result, name, ".setOrientation(Orientation.", this.orientation, ");\n");
		}
		if (this.type != null) {
			TextBoostUtils.append(result, name, ".setType(Blocktype.", this.type, ");\n");
		}
		if (this.up != null) {
			TextBoostUtils.append(result, name, ".setUp(", this.up, ");\n");
		}
		if (this.overBlocks != null) {
			TextBoostUtils.append(result, name, ".setOverBlocks(new HashSet<Object>());\n");
			// Each over-block name is written as a string literal, whatever its runtime type.
			for (Object blockName : this.overBlocks) {
				TextBoostUtils.append(result, name, ".getOverBlocks().add(\"", blockName, "\");\n");
			}
		}
		return name;
	}

	@Override
	public Block cloneMeOnlyName() throws Exception {
		Block result = (Block) super.cloneMeOnlyName();
		// Type is kept along with the name, so the clone still has the same length.
		result.setType(this.type);
		return result;
	}

	/**
	 * Ignores up and, unlike getOccupiedPlaces, lets Z stack upward from z. An orientation other
	 * than X, Y or Z gives only the first point, and null x or y throws on unboxing. E.g. a
	 * QUADRUPLEBLOCK along Z at (1, 1) with z 0 gives (1, 1, 0) up to (1, 1, 3).
	 */
	public List<int[]> getOccupiedPoints(int z) {
		ArrayList<int[]> result = new ArrayList<int[]>();
		result.add(new int[] { getX(), getY(), z });
		if (!Blocktype.SINGLEBLOCK.equals(type)) {
			if (Orientation.X.equals(orientation)) {
				result.add(new int[] { getX() + 1, getY(), z });
			}
			if (Orientation.Y.equals(orientation)) {
				result.add(new int[] { getX(), getY() + 1, z });
			}
			if (Orientation.Z.equals(orientation)) {
				result.add(new int[] { getX(), getY(), z + 1 });
			}
			if (Blocktype.QUADRUPLEBLOCK.equals(type)) {
				if (Orientation.X.equals(orientation)) {
					result.add(new int[] { getX() + 2, getY(), z });
					result.add(new int[] { getX() + 3, getY(), z });
				}
				if (Orientation.Y.equals(orientation)) {
					result.add(new int[] { getX(), getY() + 2, z });
					result.add(new int[] { getX(), getY() + 3, z });
				}
				if (Orientation.Z.equals(orientation)) {
					result.add(new int[] { getX(), getY(), z + 2 });
					result.add(new int[] { getX(), getY(), z + 3 });
				}
			}
		}
		return result;
	}

}
