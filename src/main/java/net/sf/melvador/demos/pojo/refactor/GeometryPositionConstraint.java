/*
 * Holds four lists of objects marked as having an edge towards lower or higher x or y, plus an
 * optional bounding rectangle, for positioning objects in a graph layout. addEdgesToLowerHigher
 * fills the lists by comparing one rectangle's corner with another rectangle. The
 * getObjects...But... methods pick the objects marked in one direction but not the opposite one.
 * check verifies that every vertex shape of a graph lies inside the bounds.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.graph.Graph;

import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sf.melvador.java.booster.essentials.logging.LogBooster;

public class GeometryPositionConstraint<ObjectToPosition> {

	private LogBooster log = new LogBooster(getClass());

	private List<ObjectToPosition> edgesToLowerX;

	private List<ObjectToPosition> edgesToHigherX;

	private List<ObjectToPosition> edgesToLowerY;

	private List<ObjectToPosition> edgesToHigherY;

	/**
	 * When null, check does nothing.
	 */
	private Rectangle bounds;

	/**
	 * minimumDistance and displayPartResults are only stored and returned here.
	 */
	private int minimumDistance;

	private boolean displayPartResults = false;

	public GeometryPositionConstraint() {
	}

	public GeometryPositionConstraint(List<ObjectToPosition> edgesToLowerX,
			List<ObjectToPosition> edgesToHigherX,
			List<ObjectToPosition> edgesToLowerY,
			List<ObjectToPosition> edgesToHigherY, Rectangle bounds) {
		super();
		this.edgesToLowerX = edgesToLowerX;
		this.edgesToHigherX = edgesToHigherX;
		this.edgesToLowerY = edgesToLowerY;
		this.edgesToHigherY = edgesToHigherY;
		this.bounds = bounds;
	}

	/**
	 * Getters return an empty immutable list for an unset field, so callers can iterate without
	 * null checks but cannot add to the result.
	 */
	private List<ObjectToPosition> getNonNullList(
			List<ObjectToPosition> result) {
		if (result == null) {
			return Collections.emptyList();
		}
		return result;
	}

	public List<ObjectToPosition> getEdgesToLowerX() {
		return getNonNullList(edgesToLowerX);
	}

	public void setEdgesToLowerX(List<ObjectToPosition> edgesToLowerX) {
		this.edgesToLowerX = edgesToLowerX;
	}

	public List<ObjectToPosition> getEdgesToHigherX() {
		return getNonNullList(edgesToHigherX);
	}

	public void setEdgesToHigherX(List<ObjectToPosition> edgesToHigherX) {
		this.edgesToHigherX = edgesToHigherX;
	}

	public List<ObjectToPosition> getEdgesToLowerY() {
		return getNonNullList(edgesToLowerY);
	}

	public void setEdgesToLowerY(List<ObjectToPosition> edgesToLowerY) {
		this.edgesToLowerY = edgesToLowerY;
	}

	public List<ObjectToPosition> getEdgesToHigherY() {
		return getNonNullList(edgesToHigherY);
	}

	public void setEdgesToHigherY(List<ObjectToPosition> edgesToHigherY) {
		this.edgesToHigherY = edgesToHigherY;
	}

	public Rectangle getBounds() {
		return bounds;
	}

	public void setBounds(Rectangle bounds) {
		this.bounds = bounds;
	}

	/**
	 * gets all nodes who have an edge of a type in the {@paramref with} parameter
	 * but not in the {@paramref without} parameter.
	 *
	 */
	public List<ObjectToPosition> getObjectsWithButWithout(
			List<ObjectToPosition> with, List<ObjectToPosition> without) {
		// Copying first leaves the caller's list unchanged.
		ArrayList<ObjectToPosition> result = new ArrayList<ObjectToPosition>(
				with);
		// removeAll drops every element equal to any element of without and keeps the order and
		// duplicates of the rest: with [a, b, a, c] and without [a] gives [b, c].
		result.removeAll(without);
		return result;
	}

	public List<ObjectToPosition> getObjectsWithEdgesToLowerYButNotHigherY() {
		return getObjectsWithButWithout(getEdgesToLowerY(), getEdgesToHigherY());
	}

	public List<ObjectToPosition> getObjectsWithEdgesToHigherYButNotLowerY() {
		return getObjectsWithButWithout(getEdgesToHigherY(), getEdgesToLowerY());
	}

	public List<ObjectToPosition> getObjectsWithEdgesToLowerXButNotHigherX() {
		return getObjectsWithButWithout(getEdgesToLowerX(), getEdgesToHigherX());
	}

	public List<ObjectToPosition> getObjectsWithEdgesToHigherXButNotLowerX() {
		return getObjectsWithButWithout(getEdgesToHigherX(), getEdgesToLowerX());
	}

	public boolean isDisplayPartResults() {
		return displayPartResults;
	}

	public void setDisplayPartResults(boolean displayPartResults) {
		this.displayPartResults = displayPartResults;
	}

	public int getMinimumDistance() {
		return minimumDistance;
	}

	public void setMinimumDistance(int minimumDistance) {
		this.minimumDistance = minimumDistance;
	}

	/**
	 * Unlike the getters these read the fields directly, so a null list simply means no edge.
	 */
	public boolean hasEdgeToLowerX(ObjectToPosition object) {
		if (edgesToLowerX == null) {
			return false;
		}
		return edgesToLowerX.contains(object);
	}

	public boolean hasEdgeToLowerY(ObjectToPosition object) {
		if (edgesToLowerY == null) {
			return false;
		}
		return edgesToLowerY.contains(object);
	}

	public boolean hasEdgeToHigherX(ObjectToPosition object) {
		if (edgesToHigherX == null) {
			return false;
		}
		return edgesToHigherX.contains(object);
	}

	public boolean hasEdgeToHigherY(ObjectToPosition object) {
		if (edgesToHigherY == null) {
			return false;
		}
		return edgesToHigherY.contains(object);
	}

	/**
	 * if the {@link Rectangle} object is not inside the other {@link Rectangle}
	 * possitionconstraints are generated (see
	 * {@link GeometryPositionConstraint#getEdgesToLowerX()})
	 *
	 */
	public void addEdgesToLowerHigher(Rectangle ifThisRectangleisOutside,
			Rectangle ofThisRectangle, ObjectToPosition addAnEdgeToThisObject) {
		// Only the top-left corner of the first rectangle is tested against the second rectangle's
		// span, and every list added to must already be set and modifiable.
		int x = ifThisRectangleisOutside.x;
		int y = ifThisRectangleisOutside.y;
		if (x < ofThisRectangle.x) {
			edgesToLowerX.add(addAnEdgeToThisObject);
		}
		// Strict comparisons leave boundary cases out: with ofThisRectangle at x 10 and width 100,
		// x 5 adds a lower-x edge, x 115 adds a higher-x edge, and x 10 or 110 adds neither.
		if (x > ofThisRectangle.x + ofThisRectangle.width) {
			edgesToHigherX.add(addAnEdgeToThisObject);
		}
		// The y tests work the same way, so one call can add the object to one x list and one y
		// list.
		if (y < ofThisRectangle.y) {
			edgesToLowerY.add(addAnEdgeToThisObject);
		}
		if (y > ofThisRectangle.y + ofThisRectangle.height) {
			edgesToHigherY.add(addAnEdgeToThisObject);
		}
	}

	public void check(Graph<? extends Shape, ?> graphToCheck,
			boolean throwException) {
		if (bounds != null) {
			for (Shape shape : graphToCheck.getVertices()) {
				// Uses the shape's bounding box, which must lie wholly within bounds.
				if (!bounds.contains(shape.getBounds())) {
					String message = "graph is not inside bounds " + shape
							+ " " + bounds;
					log.info(message);
					// Source code reproducing the failing case is generated and logged for each
					// offending vertex.
					String testcode = GeometryBoostUtils.createTestSourcecode(
							graphToCheck, this);
					log.info("Testcode is\n", testcode);
					// With throwException the first offending vertex ends the check; otherwise all
					// of them are logged and the method returns normally.
					if (throwException) {
						throw new IllegalStateException(message);
					}
				}
			}
		}
	}
}
