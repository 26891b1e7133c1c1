/*
 * Expands one node of a blockworld plan into a subgraph of smaller operations, and picks the
 * expansion by the operator type fixed in each of the seven shared instances. callImpl receives
 * the node and a Hashtable holding the plan, expand pulls the plan out, and transformWithException
 * dispatches on the type to one of the per-operator methods. Every node these methods create gets
 * a solving priority at least one below the expanded node. A method returns null when there is
 * nothing to expand or needed information is missing. The only field is the type, which is set at
 * construction.
 */
package net.sf.melvador.demos.pojo.planning.blockworld;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;
import static net.sf.melvador.java.booster.basic.math.Operation.createBoostedNode;
import static net.sf.melvador.java.booster.basic.math.Operation.createBoostedNodeGraph;
import static net.sf.melvador.java.booster.basic.math.Operation.createPredecessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import net.sf.melvador.java.booster.basic.container.BoostedNode;
import net.sf.melvador.java.booster.basic.math.Operation;
import net.sf.melvador.java.booster.basic.math.graph.BoostedNodeGraph;
import net.sf.melvador.java.booster.basic.math.planning.Plan;
import net.sf.melvador.java.booster.basic.math.planning.Planning;
import net.sf.melvador.java.booster.essentials.eventsCommands.CallableAbstraction;

import org.apache.commons.lang3.tuple.ImmutablePair;
import org.apache.commons.lang3.tuple.Pair;

/**
 * Expands the nodes of a blockworld plan, one expander per operator type.
 */
public class BlockworldNodeExpander extends CallableAbstraction<Object,BoostedNodeGraph> {

	/**
	 * Coordinates given to each hand created in moveBlock and removeBlock; x and y use the same
	 * value.
	 */
	private static final int X_OF_NEW_HAND = -1;

	private static final int Y_OF_NEW_HAND = -1;

	/**
	 * One shared instance per operator; because the constructor is private, these seven are the
	 * only instances.
	 */
	static final BlockworldNodeExpander
			toSolveExpander = new BlockworldNodeExpander(Blockworld.OPERATOR_TO_SOLVE),
			moveBlockExpander = new BlockworldNodeExpander(Blockworld.OPERATOR_MOVE_BLOCK),
			makeSurfaceExpander = new BlockworldNodeExpander(Blockworld.OPERATOR_MAKE_SURFACE),
			grabBlockExpander = new BlockworldNodeExpander(Blockworld.OPERATOR_GRAB_BLOCK),
			moveHandExpander = new BlockworldNodeExpander(Blockworld.OPERATOR_MOVE_HAND),
			freeTheBlockExpander = new BlockworldNodeExpander(Blockworld.OPERATOR_FREE_THE_BLOCK),
			removeBlockExpander = new BlockworldNodeExpander(Blockworld.OPERATOR_REMOVE_BLOCK);

	/**
	 * Matched with equals against the Blockworld.OPERATOR_* constants in transformWithException.
	 */
	private Object type;

	private BlockworldNodeExpander(Object type){
		this.type = type;
	}


	public BoostedNodeGraph solveElementary(Operation<Table> node) throws Exception {
		throw new IllegalStateException("solveElementary not yet implemented ");
	}

	/**
	 * Splits the goal into parts. Hand parts become to-solve nodes. Each grounded block part
	 * becomes a move node, with a make-surface node in front of it when the block is not over
	 * other blocks. Lower blocks are then linked before upper ones. Finally every sink leads to
	 * one closing to-solve node that holds the whole postcondition. Returns null if the global
	 * precondition or a block's over-blocks flag is missing.
	 */
	public BoostedNodeGraph solveWithBlocks(Operation<Table> node) throws Exception {
		Table globalPrecondition = node.getGlobalPrecondition();
		if (globalPrecondition==null) return null;
		BoostedNodeGraph result = new BoostedNodeGraph();
		Table postcondition = node.getPostcondition();
		Set<Table> splitPostconditions = postcondition.split();
		int nextPriority = node.getSolvingPriority()-1;
		// Left is the first node of a block's chain and right is its last, so incoming edges
		// attach to left and outgoing edges leave from right.
		HashMap<Block,Pair<BoostedNode,BoostedNode>> // in/out
				blockToFirstLastExpandedNodeMapping = new HashMap<>();
		// Keyed by name because getOverBlocks yields names, which the linking loop must turn back
		// into blocks.
		HashMap<String,Block> namedBlocks = new HashMap<>();
		for (Table partPostcondition : splitPostconditions) {
			if (partPostcondition.hasHandPredicate()){
				result.addNode(createBoostedNode(BlockworldOperation.toSolve(nextPriority, partPostcondition)));
			} else
			if (partPostcondition.hasBlockPredicate()){
				// Only the first element of each part is read, so each block part is expected to
				// hold a single block.
				Block block = (Block) partPostcondition.getTableElements().iterator().next();
				if (FALSE.equals(block.getUp())){
					namedBlocks.put(block.getName().toString(),block);
					BlockworldOperation moveBlockOperation = BlockworldOperation.moveBlock(nextPriority, block);
					BoostedNode moveBlockNode = createBoostedNode(moveBlockOperation);
					result.addNode(moveBlockNode);
					// missing move information
					Boolean isOverBlocks = block.isOverBlocks();
					// Returning here drops the whole graph, including nodes already added for
					// earlier parts.
					if (isOverBlocks== null){
						getLog().debug("solveWithBlocks is not successful:  missing information whether a block is over blocks: ",
								block);
						return null;
					}
					// A block resting on other blocks needs no surface; its chain is just the move
					// node, and the support comes from the lower blocks' edges added below.
					if (TRUE.equals(isOverBlocks)){
						blockToFirstLastExpandedNodeMapping.put(block,new ImmutablePair<>(moveBlockNode,moveBlockNode));
					} else {
						// A block going onto the ground first needs free places. The make-surface
						// predecessor produces them, and the same condition is also added to the
						// move's precondition.
						Table freePlacesCondition = partPostcondition.createEmptyCondition().addFreePlaces(block);
						BoostedNode makeSurface = createPredecessor(moveBlockNode,
								BlockworldOperation.makeSurface(nextPriority, freePlacesCondition));
						moveBlockOperation.addToPrecondition(freePlacesCondition.cloneMe());
						blockToFirstLastExpandedNodeMapping.put(block,new ImmutablePair<>(makeSurface,moveBlockNode));
					}
				} else{
					//TODO: solve if block is up
					getLog().warn("TODO: solve if block is up");
				}
			} else {
				throw new IllegalStateException("table element not supported: " + partPostcondition);
			}
		}
		//link
		for (Map.Entry<Block,Pair<BoostedNode,BoostedNode>> blockEntry : blockToFirstLastExpandedNodeMapping.entrySet()){
			Block theBlock = blockEntry.getKey();
			if (TRUE.equals(theBlock.isOverBlocks())){
				for (Object nameOfLowerBlock : theBlock.getOverBlocks()){
					// a lower block that is not expanded here gives no edge
					Pair<BoostedNode,BoostedNode> lowerBlockNodes = blockToFirstLastExpandedNodeMapping.get(namedBlocks.get(nameOfLowerBlock));
					if (lowerBlockNodes != null){
						result.addEdge(lowerBlockNodes.getRight(), blockEntry.getValue().getLeft());
					}
				}
			}
		}
		// add edge from all leaves to "to solve" with remaining table elements
		ArrayList<BoostedNode> sinks = new ArrayList<>( result.getAllSinkVertices() );
		// Its priority is 20 below the sibling nodes, and it checks the full postcondition once
		// every part has been handled.
		BoostedNode toSolve = result.addNode(createBoostedNode(BlockworldOperation.toSolve
				(nextPriority-20, postcondition.cloneMe())));
		for (BoostedNode sink : sinks){
			result.addEdge(sink,toSolve);
		}
		return result;
	}

	/**
	 * Throws ClassCastException if the arguments are not a BoostedNode and a Hashtable.
	 */
	private BoostedNodeGraph expand(Object boostedNode, Object hashtableWithPlan)throws Exception {
		Hashtable<?, ?> environmentWithPlan = (Hashtable<?,?>)hashtableWithPlan;
		Plan<Table> plan = Planning.getPlanFromHashtable(environmentWithPlan);
		return transformWithException((BoostedNode) boostedNode, plan);
	}

	/**
	 * For TO_SOLVE, a null postcondition or a node marked solved or not needing a solution yields
	 * null. Block predicates are checked before the elementary test, so a postcondition with
	 * blocks never reaches solveElementary. Any other type maps straight to its method, and an
	 * unknown type throws.
	 */
	private BoostedNodeGraph transformWithException(BoostedNode planNode, Plan<Table> plan) throws Exception{
		Operation<Table> node = Operation.getOperation(planNode);
		Table postcondition = node.getPostcondition();
		if (Blockworld.OPERATOR_TO_SOLVE.equals(type)){
			if (postcondition == null){
				getLog().info("null postcondition, nothing needs to be done");
				return null; // nothing to do
			} else
			if (node.isNoNeedToSolve() || node.isSolved()){
				return null;  // nothing to do
			} else
			if (postcondition.hasBlockPredicate()){
				return solveWithBlocks(node);
			} else
			if (postcondition.isElementary()){
				return solveElementary(node);
			}
			getLog().info("could not expand TO_SOLVE node");
			return null;
		} else if (Blockworld.OPERATOR_MOVE_BLOCK.equals(type)){
			return moveBlock(node,plan);
		} else if (Blockworld.OPERATOR_MAKE_SURFACE.equals(type)){
			return makeSurface(node);
		} else if (Blockworld.OPERATOR_GRAB_BLOCK.equals(type)){
			return grabBlock(node);
		} else if (Blockworld.OPERATOR_MOVE_HAND.equals(type)){
			return moveHand(node);
		} else if (Blockworld.OPERATOR_FREE_THE_BLOCK.equals(type)){
			return freeTheBlock(node);
		} else if (Blockworld.OPERATOR_REMOVE_BLOCK.equals(type)){
			return removeBlock(node,plan);
		}
		throw new IllegalStateException("not yet implemented: " + type);
	}

	/**
	 * Emits a fixed sequence of seven operations on a fresh virtual hand: create it, grab the
	 * block, move above the block's target position, turn to the block's orientation, lower,
	 * release, and delete the hand. The target comes from the block in the operator details.
	 */
	public BoostedNodeGraph moveBlock(Operation<Table> node, Plan<Table> plan) throws Exception {
		int nextPriority = node.getSolvingPriority()-1;
		// temporary virtual hand
		Block blockToMove = (Block) node.getOperatorDetails();
		// This one hand object is passed to all seven operations, so they all refer to the same
		// hand.
		Hand hand = Hand.newEmptyHand(X_OF_NEW_HAND,Y_OF_NEW_HAND);
		return createBoostedNodeGraph(
						// actual operations
						BlockworldOperation.newVirtualHand(nextPriority, hand),
						BlockworldOperation.grabBlock(nextPriority, hand, blockToMove),
						BlockworldOperation.moveHand(nextPriority, hand, blockToMove.getPosition(), TRUE),
						BlockworldOperation.turn(nextPriority, hand, blockToMove.getOrientation()),
						BlockworldOperation.moveDown(nextPriority, hand),
						BlockworldOperation.release(nextPriority, hand),
						BlockworldOperation.deleteVirtualHand(nextPriority, hand)
		);
	}

	/**
	 * Returns null if either condition is missing or the goal already holds. An empty result from
	 * implies counts as already met.
	 */
	public BoostedNodeGraph makeSurface(Operation<Table> node) throws Exception {
		Table globalPrecondition = node.getGlobalPrecondition();
		Table postcondition = node.getPostcondition();
		if (globalPrecondition != null && postcondition != null) {
			Boolean alreadyMet = globalPrecondition.implies(postcondition).isEmpty();
			if (!alreadyMet) {
				Table tableWithFreePlaces = (Table) node.getOperatorDetails();
				Collection<FreePlace> freePlaces = tableWithFreePlaces.getFreePlaces();
				Table forbiddenPlacesCondition = tableWithFreePlaces.createEmptyCondition();
				forbiddenPlacesCondition.addTableElements(tableWithFreePlaces.createForbiddenPlaces(freePlaces));
				// A block found by both queries below is kept only once, because this is a set.
				HashSet<Block> blocksToRemove = new HashSet();
				blocksToRemove.addAll(globalPrecondition.getBottommostBlocks(freePlaces));
				blocksToRemove.addAll(globalPrecondition.getBlocksDirectlyOverBlocks(postcondition.getFreeBlocks()));
				int solvingPriority = node.getSolvingPriority()-1;
				BoostedNodeGraph result = new BoostedNodeGraph();
				// The forbidden-places goal and the removals are added as separate nodes, and no
				// edges are placed between them.
				result.addNode(createBoostedNode(BlockworldOperation.toSolve(solvingPriority, forbiddenPlacesCondition)));
				for (Block blockToRemove : blocksToRemove) {
					result.addNode(createBoostedNode(BlockworldOperation.removeBlock(solvingPriority, blockToRemove)));
				}
				return result;
			}
		}
		return null;
	}


	/**
	 * Finds the named block in the global precondition and returns null if it is absent. If the
	 * same hand already holds the block, only a to-solve node for the hand remains. If another
	 * hand holds it, that hand releases it and the grab is retried. If no hand holds it, the block
	 * is freed, the hand moves to it, and the hand grabs it.
	 */
	public BoostedNodeGraph grabBlock(Operation<Table> operation) throws Exception {
		int solvingPriority = operation.getSolvingPriority();
		int nextPriority = solvingPriority-1;
		Hand handWithBlockToGrab = (Hand) operation.getOperatorDetails();
		Table globalPrecondition = operation.getGlobalPrecondition();
		if (globalPrecondition==null) return null;
		// A new block carrying only the name serves as the lookup key.
		Block blockToGrab = globalPrecondition.findSubcondition(new Block(handWithBlockToGrab.getNameOfBlock()));
		if (blockToGrab==null){
			getLog().info("block to grab ",handWithBlockToGrab.getNameOfBlock(),
					" not available in global precondition ",globalPrecondition);
			return null;
		}
		BoostedNodeGraph result = new BoostedNodeGraph();
		Hand blockHoldingHand = globalPrecondition.getHandHoldingBlock(blockToGrab);
		if (blockHoldingHand != null){
			if (blockHoldingHand.getName().equals(handWithBlockToGrab.getName())){
				// may only rearrange information
				Operation<Table> toSolve = (Operation<Table>) operation.clone();
				toSolve.setOperator(Blockworld.OPERATOR_TO_SOLVE);
				toSolve.setOperatorDetails(null);
				// Two below the grab's own priority.
				toSolve.setSolvingPriority(nextPriority-1);
				Set<TableElement> tableElements = toSolve.getPostcondition().getTableElements();
				tableElements.clear();
				tableElements.add((Hand) handWithBlockToGrab.cloneMe());
				result.addNode(createBoostedNode(toSolve));
			} else {
				// another hand holds the block: release it first, then grab
				Operation<Table> clonedOperation = (Operation<Table>)operation.clone();
				clonedOperation.setSolvingPriority(nextPriority);
				// The clone keeps the GRAB_BLOCK operator, so it is expanded again after the
				// release, one priority level lower.
				result = createBoostedNodeGraph(BlockworldOperation.releaseBlock(nextPriority, blockToGrab), clonedOperation);
			}
		} else {
			result = createBoostedNodeGraph(BlockworldOperation.freeBlock(nextPriority, blockToGrab),
					BlockworldOperation.moveHand(nextPriority,handWithBlockToGrab,blockToGrab.getPosition(),FALSE),
					BlockworldOperation.grab(nextPriority, handWithBlockToGrab));
		}
		return result;
	}

	/**
	 * Always moves up and then to the target position. A turn is added only when a grip is set. A
	 * move down is added only when up is exactly FALSE, so a null up leaves the hand raised.
	 */
	public BoostedNodeGraph moveHand(Operation<Table> operation) throws Exception {
		int solvingPriority = operation.getSolvingPriority();
		int nextPriority = solvingPriority-1;
		Hand handToMove = (Hand) operation.getOperatorDetails();
		// list of operations
		ArrayList<Operation<?>> operations = new ArrayList();
		operations.add(BlockworldOperation.moveUp(nextPriority, handToMove));
		operations.add(BlockworldOperation.move(nextPriority, handToMove, handToMove.getPosition()));
		if (handToMove.getGrip() != null) {
			operations.add(BlockworldOperation.turn(nextPriority, handToMove, handToMove.getGrip()));
		}
		if (FALSE.equals(handToMove.getUp())){
			operations.add(BlockworldOperation.moveDown(nextPriority, handToMove));
		}
		return createBoostedNodeGraph(operations);
	}

	/**
	 * Returns null when nothing lies directly on the block. Otherwise each block on top gets a
	 * remove node with an edge into a single free-block node. Example: priority 50 gives removals
	 * at 49 and the free-block node at 39.
	 */
	public BoostedNodeGraph freeTheBlock(Operation<Table> operation) throws Exception {
		int solvingPriority = operation.getSolvingPriority();
		int nextPriority = solvingPriority-1;
		Block blockToSetFree = (Block) operation.getOperatorDetails();
		Table globalPrecondition = operation.getGlobalPrecondition();
		if (globalPrecondition==null) return null;
		Set<Block> blocks = globalPrecondition.getBlocksDirectlyOverBlocks(
				Arrays.asList(blockToSetFree)
		);
		if (blocks.isEmpty()){
			return null;
		}
		BoostedNodeGraph result = new BoostedNodeGraph();
		Operation<Table> freeBlock = BlockworldOperation.freeBlock(nextPriority-10, blockToSetFree);
		BoostedNode freeBlockNode = result.addNodeWithValue(freeBlock);
		for (Block block : blocks){
			Operation<Table> removeBlock = BlockworldOperation.removeBlock(nextPriority, block);
			BoostedNode removeBlockNode = result.addNodeWithValue(removeBlock);
			result.addEdge(removeBlockNode,freeBlockNode);
		}
		return result;
	}

	/**
	 * Gathers the places occupied by every operation in the plan, then moves the block to the
	 * first free place on the ground with orientation Z. Each plan vertex is cast to
	 * BlockworldOperation.
	 */
	public BoostedNodeGraph removeBlock(Operation<Table> operation, Plan<Table> plan) throws Exception {
		int solvingPriority = operation.getSolvingPriority();
		int nextPriority = solvingPriority-1;
		Block blockToRemove = (Block) operation.getOperatorDetails();
		Table globalPrecondition = operation.getGlobalPrecondition();
		if (globalPrecondition==null) return null;
		Hand.newEmptyHand(X_OF_NEW_HAND, Y_OF_NEW_HAND);
		// search a free place
		HashSet<Place> occupiedPlaces = new HashSet();
		for (BoostedNode node : plan.getGraph().getAllVertices()){
			Operation<?> nodeOperation = Operation.getOperation(node);
			BlockworldOperation blockworldOperation = (BlockworldOperation)nodeOperation;
			blockworldOperation.addOccupiedPlacesTo(occupiedPlaces);
		}
		Integer x = null;
		Integer y = null;
		// Scans rows first. Example: with max_x 3 and (0,0) and (1,0) occupied, the scan picks
		// (2,0).
		search:
			for (int yy = 0; yy < globalPrecondition.getMax_y(); yy++){
				for (int xx = 0; xx < globalPrecondition.getMax_x(); xx++){
					if ( ! occupiedPlaces.contains(new Place(xx,yy))){
						x = xx;
						y = yy;
						break search;
					}
				}
			}
		if (x==null){
			// just put the block somewhere
			y = globalPrecondition.getMax_y();
			x = globalPrecondition.getMax_x();
		}
		Block targetBlock = blockToRemove.cloneMe();
		targetBlock.setX(x);
		targetBlock.setY(y);
		targetBlock.setOrientation(Orientation.Z);
		targetBlock.setUp(FALSE);
		// Clears the names of the blocks below, matching the ground placement.
		targetBlock.setOverBlocks(new HashSet());
		return createBoostedNodeGraph(BlockworldOperation.moveBlock(nextPriority, targetBlock));
	}

	/**
	 * parameters[0] is the plan node and parameters[1] the Hashtable holding the plan; fewer than
	 * two parameters throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	protected BoostedNodeGraph callImpl(Object... parameters)throws Exception {
		return expand(parameters[0], parameters[1]);
	}
}
