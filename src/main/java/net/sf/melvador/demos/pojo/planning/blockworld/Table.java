/*
 * Models a blockworld planning condition as a set of table elements (blocks, hands, free places,
 * free blocks and similar) inside a grid bounded by max_x and max_y. Implication and conflict
 * checks pair elements by class and name and pass each pair to the elements' own implies or
 * isInConflict, where an empty collection means success and a non-empty one carries the reasons.
 * Mutators merge, replace or remove elements matched by class and name, and the queries filter the
 * one shared element set by type. getGuiString renders hands and blocks as text, stacking blocks
 * upward layer by layer from the bottommost ones.
 */
package net.sf.melvador.demos.pojo.planning.blockworld;

import static java.lang.Boolean.TRUE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.melvador.java.booster.basic.container.CountingMap;
import net.sf.melvador.java.booster.basic.math.ConditionBasics;
import net.sf.melvador.java.booster.essentials.math.Condition;
import net.sf.melvador.java.booster.essentials.meta.Codable;
import net.sf.melvador.java.booster.essentials.meta.Stringable;
import net.sf.melvador.java.booster.essentials.utils.MathBoostUtils;
import net.sf.melvador.java.booster.essentials.utils.TextBoostUtils;

import org.apache.commons.lang3.StringUtils;

public class Table extends ConditionBasics<Table> implements Stringable, Codable {

	/**
	 * Grid bounds: isInConflict compares them, split and createEmptyCondition copy them into new
	 * tables, and the text renderer draws max_x + 1 columns.
	 */
	private int max_x;
	private int max_y;

	/**
	 * Held by reference: the Set constructor and setter store the given set without copying, and
	 * getTableElements returns this live set, so changes on either side are shared.
	 */
	private Set<TableElement> tableElements;

	/**
	 * Bounds stay at 0 here.
	 */
	public Table() {
		setTableElements(new HashSet<TableElement>());
	}

	public Table(int max_x, int max_y,
			Set<TableElement> blockAndHands) {
		this.max_x = max_x;
		this.max_y = max_y;
		setTableElements(blockAndHands);
	}

	public Table(int max_x, int max_y,
			TableElement... blockAndHands) {
		this.max_x = max_x;
		this.max_y = max_y;
		setTableElements(blockAndHands);
	}

	@Override
	public String toString() {
		return "" + tableElements;
	}

	/**
	 * depth 0 or less gives the bare element list, 1 adds the bounds, and 2 or more gives the
	 * multi-line rendering.
	 */
	public String toString(int depth) {
		if (depth <= 0) {
			return "" + tableElements;
		} else if (depth == 1) {
			return "Table (" + max_x + "," + max_y + ") " + " " + tableElements;
		} else {
			return getGuiString();
		}
	}

	public int getMax_x() {
		return max_x;
	}

	public void setMax_x(int max_x) {
		this.max_x = max_x;
	}

	public int getMax_y() {
		return max_y;
	}

	public void setMax_y(int max_y) {
		this.max_y = max_y;
	}

	/**
	 * Key that pairs elements in impliesImplementation, for example a Block named A gives
	 * "Block:A".
	 */
	private String createTechnicalName(TableElement<?> tableElement) {
		return tableElement.getClass().getSimpleName() + ":"
				+ tableElement.getName();
	}

	/**
	 * Returns an empty list when this table implies the condition, otherwise a non-empty or null
	 * collection with the first reason found.
	 */
	@Override
	public Collection impliesImplementation(Table condition) throws Exception {
		// Own elements are grouped by key so that every element under a shared key must imply the
		// condition element, not just one.
		HashMap<String, List<TableElement<?>>> elementsMap = new HashMap<>();
		for (TableElement<?> tableElement : getTableElements()) {
			String technicalName = createTechnicalName(tableElement);
			List<TableElement<?>> list = elementsMap.get(technicalName);
			if (list == null) {
				list = new ArrayList<>();
				elementsMap.put(technicalName, list);
			}
			list.add(tableElement);
		}
		for (TableElement<?> conditionElement : condition.getTableElements()) {
			String technicalName = createTechnicalName(conditionElement);
			if (elementsMap.containsKey(technicalName)) {
				List<TableElement<?>> elements = elementsMap.get(technicalName);
				if (elements.isEmpty()) {
					return Arrays.asList("elements are empty");
				}
				for (TableElement<?> ownElement : elements) {
					// A null or non-empty result from any same-key element ends the whole check
					// and is returned unchanged.
					Collection value = ownElement.implies(conditionElement);
					if (value != null && value.isEmpty()) {
						// value is ok
					} else {
						return value;
					}
				}
			} else if (conditionElement instanceof FreeBlock) {
				// A free-block requirement with no matching own element holds only when no block
				// here lies over the named block.
				String blockname = (String) conditionElement.getName();
				for (Block block : getBlocks()) {
					if (TRUE.equals(block.isOverBlock(blockname))) {
						return Arrays.asList("block.isOverBlock");
					}
				}
			} else if (conditionElement instanceof FreePlace) {
				// A free-place requirement with no matching own element holds only when no block
				// here occupies that place.
				FreePlace freePlace = (FreePlace) conditionElement;
				if (getOccupiedPlaces().contains(new Place(freePlace))) {
					return Arrays.asList("place is occupied");
				}
			} else {
				// Any other kind of element that is missing here fails the implication.
				return Arrays.asList("No element " + technicalName
						+ " in this table. Therefore the condition is not implied");
			}
		}
		return Collections.EMPTY_LIST;
	}

	public boolean isElementary() {
		if (tableElements.size() <= 1) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns one single-element table per element, all with the same bounds and sharing the
	 * element objects. An empty table returns a set holding itself, so the result is never empty.
	 */
	public Set<Table> split() {
		Set<Table> result = new HashSet<>();
		if (tableElements.isEmpty()) {
			result.add(this);
			return result;
		}
		for (final TableElement tableElement : tableElements) {
			result.add(new Table(max_x, max_y, tableElement));
		}
		return result;
	}

	public Set<TableElement> getTableElements() {
		return tableElements;
	}

	public void setTableElements(Set<TableElement> blockAndHandpredicates) {
		this.tableElements = blockAndHandpredicates;
	}

	/**
	 * Copies into a new set, so arguments that are equal collapse into one element.
	 */
	public void setTableElements(TableElement... blockAndHandpredicates) {
		this.tableElements = new HashSet<>();
		for (TableElement tableElement : blockAndHandpredicates) {
			tableElements.add(tableElement);
		}
	}

	public boolean hasBlockPredicate() {
		for (TableElement predicate : tableElements) {
			if (predicate instanceof Block) {
				return true;
			}
		}
		return false;
	}

	public boolean hasHandPredicate() {
		for (TableElement predicate : tableElements) {
			if (predicate instanceof Hand) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Matches by class (subclasses included) and name, not by equals. Only the first match found
	 * is removed; a null name matches nothing.
	 */
	public boolean removeTableElement(TableElement<?> tableElement) {
		Object name = tableElement.getName();
		Set existing = getTableElements(tableElement.getClass());
		TableElement existingElement = null;
		for (Object candidate : existing) {
			if (name != null && name.equals(((TableElement) candidate).getName())) {
				existingElement = (TableElement) candidate;
				break;
			}
		}
		if (existingElement != null) {
			return tableElements.remove(existingElement);
		} else {
			return false;
		}
	}

	/**
	 * If no element of the same class and name exists, this just adds the given one.
	 */
	public Table replaceTableElement(TableElement<?> tableElement)
			throws Exception {
		removeTableElement(tableElement);
		tableElements.add(tableElement);
		return this;
	}

	/**
	 * An element whose class (or a subclass of it) and name match an existing one is merged into
	 * that element through its add method instead of being stored twice. Elements with a null name
	 * are always added as new.
	 */
	public Table addTableElement(TableElement<?> tableElement) throws Exception {
		Object name = tableElement.getName();
		if (name != null) {
			Set existing = getTableElements(tableElement.getClass());
			for (Object candidate : existing) {
				TableElement element = (TableElement) candidate;
				Object existingName = element.getName();
				if (existingName != null && existingName.equals(name)) {
					element.add(tableElement);
					return this;
				}
			}
		}
		tableElements.add(tableElement);
		return this;
	}

	public void addTableElements(
			Collection<? extends TableElement<?>> tableElements) throws Exception {
		for (TableElement<?> tableElement : tableElements) {
			addTableElement(tableElement);
		}
	}

	@Override
	public Table createEmptyCondition() {
		return new Table(max_x, max_y);
	}

	/**
	 * Adds one FreePlace per place the block occupies; each goes through addTableElement, so
	 * matching free places are merged.
	 */
	public Table addFreePlaces(Block specifiedBlock) throws Exception {
		for (Place place : specifiedBlock.getOccupiedPlaces()) {
			addTableElement(new FreePlace(place));
		}
		return this;
	}

	public Collection<FreePlace> getFreePlaces() {
		return getTableElements(FreePlace.class);
	}

	public Collection<Place> getOccupiedPlaces() {
		Set<Place> result = new HashSet<>();
		for (Block block : getBlocks()) {
			result.addAll(block.getOccupiedPlaces());
		}
		return result;
	}

	public Collection<FreeBlock> getFreeBlocks() {
		return getTableElements(FreeBlock.class);
	}

	/**
	 * Filters with isAssignableFrom, so subclasses of castClass are included. The returned set is
	 * new, but its elements are the live ones.
	 */
	private <Type extends TableElement> Set<Type> getTableElements(
			Class<Type> castClass) {
		Set<Type> result = new HashSet<>();
		for (TableElement tableElement : tableElements) {
			if (castClass.isAssignableFrom(tableElement.getClass())) {
				result.add((Type) tableElement);
			}
		}
		return result;
	}

	/**
	 * Blocks that rest on no other block; when places is non-null, only blocks occupying those
	 * places count.
	 */
	public Set<Block> getBottommostBlocks(Collection<? extends Place> places) {
		Set<Block> result = new HashSet<>();
		for (Block block : getBlocks()) {
			if (places != null && !block.occupies(places)) {
				continue;
			}
			if (TRUE.equals(block.isOverBlocks())) {
				continue;
			}
			result.add(block);
		}
		return result;
	}

	public Set<Block> getBottommostBlocks() {
		return getBottommostBlocks(null);
	}

	/**
	 * Collects blocks by name, removes every name that some block lists among its over-blocks
	 * (something rests on it), then removes blocks not occupying the given places. Two blocks with
	 * the same name keep only the later one.
	 */
	public Collection<Block> getTopmostFreeBlocks(
			Collection<? extends Place> places) {
		HashMap<Object, Block> result = new HashMap<>();
		for (Block block : getBlocks())
			result.put(block.getName(), block);
		for (Block block : getBlocks()) {
			if (TRUE.equals(block.isOverBlocks())) {
				for (Object overBlock : block.getOverBlocks()) {
					result.remove(overBlock);
				}
			}
		}
		for (Block block : getBlocks()) {
			if (!block.occupies(places)) {
				result.remove(block.getName());
			}
		}
		return result.values();
	}

	public Set<ForbiddenPlace> createForbiddenPlaces(Collection<? extends Place> turning) {
		HashSet<ForbiddenPlace> result = new HashSet<>();
		for (Place place : turning) {
			result.add(new ForbiddenPlace(place));
		}
		return result;
	}

	public Set<Hand> getHands() {
		return getTableElements(Hand.class);
	}

	public Set<Block> getBlocks() {
		return getTableElements(Block.class);
	}

	/**
	 * Returns the first block whose name equals the argument, or null.
	 */
	public Block getBlock(Object name) {
		for (Block block : getBlocks()) {
			if (block.getName().equals(name)) {
				return block;
			}
		}
		return null;
	}

	public Hand getHand(Object name) {
		for (Hand hand : getHands()) {
			if (hand.getName().equals(name)) {
				return hand;
			}
		}
		return null;
	}

	/**
	 * Finds every block that lists any of the given blocks among its over-blocks. getGuiString
	 * uses this to climb one layer at a time.
	 */
	public Set<Block> getBlocksDirectlyOverBlocks(Collection<? extends Block> specifiedBlocks) {
		HashSet<Block> result = new HashSet<>();
		for (Block block : getBlocks()) {
			for (Block specifiedBlock : specifiedBlocks) {
				if (TRUE.equals(block.isOverBlocks()) && block.getOverBlocks().contains(specifiedBlock.getName())) {
					result.add(block);
				}
			}
		}
		return result;
	}

	/**
	 * Returns null when no hand has that name.
	 */
	public Object getNameOfBlockOfHandIfPossible(Object nameOfHand) {
		for (Hand handPredicate : getHands()) {
			if (nameOfHand.equals(handPredicate.getName())) {
				return handPredicate.getNameOfBlock();
			}
		}
		return null;
	}

	/**
	 * A block counts as free when no block lists it among its over-blocks, including when no block
	 * of that name exists.
	 */
	public boolean isBlockFree(Object nameOfBlock) {
		for (Block blockPredicate : getBlocks()) {
			if (blockPredicate.getOverBlocks().contains(nameOfBlock)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Renames every element of any type whose name equals the first argument.
	 */
	public void replaceObjectName(Object nameOfRobot, Object nameOfExecutor) throws Exception {
		for (TableElement boostedTableElement : getTableElements()) {
			if (nameOfRobot.equals(boostedTableElement.getName())) {
				boostedTableElement.setName(nameOfExecutor);
			}
		}
	}

	/**
	 * The shallow clone copies the bounds; the element set is rebuilt from clones, so changing an
	 * element of the copy leaves this table untouched.
	 */
	@Override
	public Table cloneMe() throws Exception {
		Table result = (Table) clone();
		result.tableElements = new HashSet<>();
		for (TableElement<?> tableElement : this.tableElements) {
			result.tableElements.add((TableElement<?>) tableElement.cloneMe());
		}
		return result;
	}

	/**
	 * Merges the elements of each Table through addTableElement; any other condition type throws.
	 */
	@Override
	public void add(Condition... conditions) throws Exception {
		for (Condition condition : conditions) {
			if (condition instanceof Table) {
				Table table = (Table) condition;
				addTableElements(table.getTableElements());
			} else {
				throw new IllegalStateException(
						"add element not yet supported: " + condition);
			}
		}
	}

	/**
	 * The template must be a TableElement; the first element of its class or a subclass with an
	 * equal name is returned, otherwise null.
	 */
	public <Result extends Condition> Result findSubcondition(Result template)
			throws Exception {
		Object name = ((TableElement) template).getName();
		for (Object element : getTableElements((Class) template.getClass())) {
			if (name.equals(((TableElement) element).getName())) {
				return (Result) element;
			}
		}
		return null;
	}

	/**
	 * Matches the hand whose held block name equals the template's name; the template's other
	 * state is ignored.
	 */
	public Hand getHandHoldingBlock(Block blockTemplate) {
		for (Hand hand : getHands()) {
			if (blockTemplate.getName().equals(hand.getNameOfBlock())) {
				return hand;
			}
		}
		return null;
	}

	/**
	 * Returns null for a non-Table, reports differing bounds first, then checks every pair of
	 * given and own elements and returns the first non-empty result. An empty list means no
	 * conflict.
	 */
	@Override
	public Collection isInConflict(Condition condition) throws Exception {
		if (!(condition instanceof Table)) {
			return null;
		}
		Table table = (Table) condition;
		if (max_x != table.max_x) {
			return Arrays.asList("max_x different");
		} 
		if (max_y != table.max_y) {
			return Arrays.asList("max_y different");
		}
		for (TableElement element : table.tableElements) {
			for (TableElement myElement : tableElements) {
				Collection part = myElement.isInConflict(element);
				if (part != null && !part.isEmpty()) {
					return part;
				}
			}
		}
		return Collections.EMPTY_LIST;
	}

	public void checkThatAllStatesAreKnown() throws IllegalStateException {
		for (TableElement tableElement : tableElements) {
			tableElement.checkThatAllStatesAreKnown();
		}
	}

	/**
	 * Counts elements by simple class name plus name; for example, two Blocks named A give a count
	 * of 2 and throw.
	 */
	public void checkSingleTableElements() throws IllegalStateException {
		CountingMap<String> counter = new CountingMap<>();
		for (TableElement tableElement : tableElements) {
			counter.increment(tableElement.getClass().getSimpleName() + ": "
					+ tableElement.getName());
		}
		for (Map.Entry<String, Long> entry : counter.entrySet()) {
			if (entry.getValue() > 1) {
				throw new IllegalStateException("Mulitiple occurences of "
						+ entry.getKey() + " in " + this);
			}
		}
	}

	/**
	 * Appends Java statements that build a Table under a variable with a temporary id, then each
	 * element's own source and an add call. It returns the variable name so the caller can refer
	 * to it. Each element must also implement Codable.
	 */
	@Override
	public String asSourcecode(StringBuilder result, Object... path) throws Exception {
		final String uid = MathBoostUtils.getTemporaryId();
		final String objectname = "table" + uid;
		TextBoostUtils.append(result, "\nTable ", objectname,
				"= new Table(", this.max_x, ", ", this.max_y, ", new HashSet());\n");
		if (tableElements != null) {
			for (TableElement predicate : tableElements) {
				String name = ((Codable) predicate)
					.asSourcecode(result);
				TextBoostUtils.append(result, objectname,".getTableElements().add(",
						name, ");\n");
			}
		}
		return objectname;
	}

	/**
	 * Three sections: hands as U or D at height 1, raised blocks at height 1, and stacked blocks.
	 * Each section shows only the row y = 0.
	 */
	public String getGuiString() {
		StringBuilder result = new StringBuilder("\n");

		result.append("Hands\n");
		List<List<?>> nameXyz = new ArrayList<>();
		for (Hand hand : getHands()) {
			String name = TRUE.equals(hand.getUp()) ? "U" : "D";
			nameXyz.add(Arrays.asList(name, hand.getX(), hand.getY(), 1));
		}
		result.append(guiDisplay(nameXyz, 1));
		result.append("Up Blocks\n");
		nameXyz = new ArrayList<>();
		for (Block block : getBlocks()) {
			if (TRUE.equals(block.getUp())) {
				String blockname = (String) block.getName();
				for (int[] xyz : block.getOccupiedPoints(0)) {
					nameXyz.add(Arrays.asList(blockname, xyz[0], xyz[1], 1));
				}
			}
		}
		result.append(guiDisplay(nameXyz, 1));

		result.append("Blocks\n");
		HashMap<String, Integer> maxZ = new HashMap<>();
		nameXyz = new ArrayList<>();
		int z = 0;
		// Starts at the bottommost blocks and moves to the blocks directly over the current layer
		// until a layer is empty.
		for (Set<Block> currentBlocks = getBottommostBlocks(); currentBlocks != null
				&& !currentBlocks.isEmpty(); currentBlocks = getBlocksDirectlyOverBlocks(currentBlocks)) {
			for (Block block : currentBlocks) {
				String blockname = (String) block.getName();
				// maxZ holds the top z of each block already placed, so a block reached again
				// through another lower block is skipped.
				if (!maxZ.containsKey(blockname)) {
					int topBlockZ = 0;
					Set<Object> overBlocks = block.getOverBlocks();
					if (overBlocks != null && !overBlocks.isEmpty()) {
						// The block starts above the highest of its lower blocks. For example, if
						// that one reaches z=2, this block starts at z=3. While a lower block is not
						// placed yet, a later layer reaches this block again through it.
						if (!maxZ.keySet().containsAll(overBlocks)) {
							continue;
						}
						for (Object overBlockName : overBlocks) {
							topBlockZ = Math.max(topBlockZ, maxZ.get(overBlockName));
						}
					}
					for (int[] xyz : block.getOccupiedPoints(topBlockZ + 1)) {
						nameXyz.add(Arrays.asList(blockname, xyz[0], xyz[1],
								xyz[2]));
						// topBlockZ ends as the highest z among this block's points, which blocks
						// resting on it later read back from maxZ.
						topBlockZ = Math.max(topBlockZ, xyz[2]);
					}
					maxZ.put(blockname, topBlockZ);
					// z is the overall stack height and becomes the number of levels rendered.
					z = Math.max(topBlockZ, z);
				}
			}
		}
		result.append(guiDisplay(nameXyz, z));
		return result.toString();
	}

	private String guiDisplay(List<List<?>> nameXyzList, int maxZ) {
		// Every section goes through the y = 0 view.
		return guiDisplayOnlyY0(nameXyzList, maxZ);
	}

	/**
	 * Each point needs x < max_x, y < max_y and z <= maxZ, otherwise the array store throws.
	 */
	private String guiDisplay(List<List<?>> nameXyzList, int max_x,
			int max_y, int maxZ, boolean printYCoordinates,
			boolean printXCoordinates) {
		String[][][] blocks = new String[max_x][max_y][maxZ + 1];
		for (List<?> nameXyz : nameXyzList) {
			String name = (String) nameXyz.get(0);
			int x = (Integer) nameXyz.get(1);
			int y = (Integer) nameXyz.get(2);
			int z = (Integer) nameXyz.get(3);
			blocks[x][y][z] = name;
		}
		StringBuilder result = new StringBuilder();
		// Levels are printed from top to bottom down to 1, so points at z 0 never appear.
		for (int z = maxZ; z > 0; z--) {
			// With both flags off and a single row, levels are printed with no blank line between
			// them.
			if (printXCoordinates || max_y > 1) {
				result.append("\n");
			}
			for (int y = max_y - 1; y >= 0; y--) {
				if (printYCoordinates)
					result.append(y).append("|");
				for (int x = 0; x < max_x; x++) {
					String name = blocks[x][y][z];
					// only the last character of a name is displayed
					String shownCharacter;
					if (name == null) {
						shownCharacter = " ";
					} else {
						shownCharacter = StringUtils.right(name, 1);
					}
					result.append(shownCharacter);
				}
				result.append("\n");
			}
			if (printYCoordinates)
				result.append("  ");
			if (printXCoordinates) {
				for (int x = 0; x < max_x; x++) {
					result.append("-");
				}
				result.append("\n");
			}
		}
		return result.toString();
	}

	/**
	 * Keeps only points with y = 0 and renders one row per level, max_x + 1 columns wide, with no
	 * axes; for example, maxZ 2 gives two lines.
	 */
	private String guiDisplayOnlyY0(List<List<?>> nameXyzList, int maxZ) {
		ArrayList<List<?>> filtered = new ArrayList<List<?>>(
				nameXyzList.size());
		for (List<?> nameXyz : nameXyzList) {
			int y = (Integer) nameXyz.get(2);
			if (y == 0) {
				filtered.add(nameXyz);
			}
		}
		return guiDisplay(filtered, max_x + 1, 1, maxZ, false, false);
	}
}
