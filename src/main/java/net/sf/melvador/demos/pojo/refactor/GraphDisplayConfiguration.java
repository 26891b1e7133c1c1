/*
 * Collects the settings a Swing graph view needs: title, label and tooltip flags, transformers
 * that turn vertices into text, shapes and paint, highlighted vertices, per-vertex colors, key
 * listeners and a click listener. Instances come only from the three static factories, each of
 * which builds a configuration and fills it from its own create methods. Transformers that read
 * fields inside transform, such as the background and label-rectangle ones, see later setter
 * changes. The text transformers instead fix the display flag and detail level at the moment they
 * are created.
 */
package net.sf.melvador.demos.pojo.refactor;

import edu.uci.ics.jung.visualization.control.GraphMouseListener;
import edu.uci.ics.jung.visualization.renderers.Renderer;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.sf.melvador.java.booster.basic.container.SimpleBoostedNode;
import net.sf.melvador.java.booster.essentials.meta.HasName;
import net.sf.melvador.java.booster.essentials.utils.ThrowableBoostUtils;

import org.apache.commons.collections15.Transformer;

/**
 * specifies which data values of a {@link Graph} are to be displayed in a swing
 * gui.
 *
 * @see JungBoostUtils
 *
 * @param <Vertex>
 *            either SimpleBoostedNode or a concrete type
 * @param <Edge>
 */
public class GraphDisplayConfiguration<Vertex, Edge> {

	/**
	 * title of the graph display
	 */
	private String title = "Graph";

	private boolean displayVertexLabel = false;

	private Renderer.VertexLabel.Position vertexLabelPosition = Renderer.VertexLabel.Position.CNTR;

	/**
	 * Also read by the label-rectangle transformer to size each vertex shape.
	 */
	private Transformer<Vertex, String> vertexLabelTransformer;

	/**
	 * True by default, unlike the label flag, so tooltips show unless turned off.
	 */
	private boolean displayVertexTooltip = true;

	private Transformer<Vertex, String> vertexToolTipTransformer;

	/**
	 * only has an effect for vertices that are {@link SimpleBoostedNode}s
	 */
	private boolean displayVertexValueInsteadOfName = false;

	/**
	 * Left at 0 by every factory, and 0 is the level the default text transformer captures when a
	 * factory builds it.
	 */
	private int vertexDetailDisplayLevel;

	/**
	 * Read on each call of the default background transformer, so setting it later still changes
	 * the colors shown.
	 */
	private Collection<Vertex> highlightedVertices;

	private Map<Vertex, Color> vertexColors;

	/**
	 * Starts as an empty modifiable list; getKeyListeners returns this live list, so adding to it
	 * registers listeners, while setKeyListeners may replace it with null.
	 */
	private List<KeyListener> keyListeners = new ArrayList<KeyListener>();

	private Transformer<Vertex, ? extends Shape> vertexShapeTransformer;

	/**
	 *
	 * @see GraphDisplayConfiguration#createDefaultNodesBackgroundTransformer()
	 */
	private Transformer<Vertex, Paint> vertexBackgroundTransformer;

	/**
	 * Set by every factory to the logging details listener.
	 */
	private GraphMouseListener<Vertex> clickListener;

	/**
	 * creates a listener which implements the common display feature of graph
	 * nodes - a detailed {@link String} representation showed in the console in
	 * case a node is clicked.
	 */
	public GraphMouseListener<Vertex> createLoggingVertexDetailsListener() {
		// Integer.MAX_VALUE asks Stringable vertices for their greatest detail, and the
		// value-instead-of-name flag is read now, not at click time.
		Transformer<Vertex, String> vertexMaxDetailStringer = createToStringTransformer(
				isDisplayVertexValueInsteadOfName(), Integer.MAX_VALUE);
		return createLoggingVertexClickListener(vertexMaxDetailStringer);

	}

	public Transformer<Vertex, Paint> createDefaultNodesBackgroundTransformer() {
		return new Transformer<Vertex, Paint>() {
			public Paint transform(Vertex node) {
				// A highlighted vertex is green even when vertexColors has an entry for it; a
				// vertex found in neither collection is blue.
				if (highlightedVertices != null
						&& highlightedVertices.contains(node)) {
					return Color.GREEN;
				}
				if (vertexColors != null
						&& vertexColors.containsKey(node)) {
					return vertexColors.get(node);
				} else {
					return Color.BLUE;
				}
			}
		};
	}

	/**
	 * creates a rectangle for showing the label to display the object in the
	 * graph.
	 *
	 */
	public Transformer<Vertex, Rectangle> createRectangleForLabelTransformer() {
		return new Transformer<Vertex, Rectangle>() {
			public Rectangle transform(Vertex node) {
				// Width is 7 per label character and height 20, at origin 0,0: a label "Node1"
				// gives 35 by 20. The label transformer is looked up on each call, so it must be
				// set before vertices are drawn but may be set after this transformer is made.
				return new Rectangle(vertexLabelTransformer.transform(node)
						.length() * 7, 20);
			}
		};
	}

	public static <VertexOrEdge> Transformer<VertexOrEdge, String> createToStringTransformer(
			final boolean displayValueInsteadOfName, final int displayLevel) {
		return new Transformer<VertexOrEdge, String>() {
			public String transform(VertexOrEdge vertex) {
				try {
					// the vertex itself is displayed unless its value is requested
					Object objectToDisplay = vertex;
					// Only SimpleBoostedNode vertices can show their stored value; all others are
					// shown as themselves.
					if (displayValueInsteadOfName
							&& vertex instanceof SimpleBoostedNode) {
						objectToDisplay = ((SimpleBoostedNode) vertex)
								.getAttributes().getValue();
					}
					if (objectToDisplay == null) {
						// A null vertex or a null value gives the text "null" rather than an
						// exception.
						return "null";
					}
					if (objectToDisplay instanceof Stringable) {
						return ((Stringable) objectToDisplay)
								.toString(displayLevel);
					} else if (objectToDisplay instanceof HasName) {
						// Concatenation with "" turns a null name into "null" as well.
						return "" + ((HasName) objectToDisplay).getName();
					} else {
						return objectToDisplay.toString();
					}
				} catch (Exception ex) {
					// Checked exceptions from the calls above are rethrown unchecked, so transform
					// keeps the Transformer signature.
					throw ThrowableBoostUtils.toRuntimeException(ex);
				}
			}
		};
	}

	public Transformer<Vertex, String> createDefaultVertexToStringTransformer() {
		// Reads the current flag and detail level once; changing them afterwards takes a new
		// transformer.
		return createToStringTransformer(isDisplayVertexValueInsteadOfName(),
				getVertexDetailDisplayLevel());
	}

	public static GraphDisplayConfiguration createRectangularNodesWithTextConfiguration() {
		GraphDisplayConfiguration result = new GraphDisplayConfiguration();
		result.setDisplayVertexLabel(true);
		// The shape transformer is created before the label transformer is set; this works because
		// it reads the label transformer only when a vertex is transformed.
		result.setVertexShapeTransformer(result
				.createRectangleForLabelTransformer());
		result.setVertexLabelTransformer(result
				.createDefaultVertexToStringTransformer());
		result.setClickListener(result.createLoggingVertexDetailsListener());
		return result;
	}

	public static GraphDisplayConfiguration createFilledNodesWithoutTextConfiguration() {
		GraphDisplayConfiguration result = new GraphDisplayConfiguration();
		// Filled nodes get only the background transformer and a tooltip; displayVertexLabel stays
		// false.
		result.vertexBackgroundTransformer = result
				.createDefaultNodesBackgroundTransformer();
		result.setVertexToolTipTransformer(result
				.createDefaultVertexToStringTransformer());
		result.setClickListener(result.createLoggingVertexDetailsListener());
		return result;
	}

	public static GraphDisplayConfiguration createUnadornedConfiguration() {
		GraphDisplayConfiguration result = new GraphDisplayConfiguration();
		// Like the filled variant but without a background transformer, which stays null.
		result.setVertexToolTipTransformer(result
				.createDefaultVertexToStringTransformer());
		result.setClickListener(result.createLoggingVertexDetailsListener());
		return result;
	}

	private GraphDisplayConfiguration() {
	}

	public Transformer<Vertex, Paint> getVertexBackgroundTransformer() {
		return vertexBackgroundTransformer;
	}

	public void setVertexBackgroundTransformer(
			Transformer<Vertex, Paint> vertexBackgroundTransformer) {
		this.vertexBackgroundTransformer = vertexBackgroundTransformer;
	}

	public boolean isDisplayVertexValueInsteadOfName() {
		return displayVertexValueInsteadOfName;
	}

	public void setDisplayVertexValueInsteadOfName(
			boolean displayVertexValueInsteadOfName) {
		this.displayVertexValueInsteadOfName = displayVertexValueInsteadOfName;
	}

	public int getVertexDetailDisplayLevel() {
		return vertexDetailDisplayLevel;
	}

	public void setVertexDetailDisplayLevel(int vertexDetailDisplayLevel) {
		this.vertexDetailDisplayLevel = vertexDetailDisplayLevel;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Collection<Vertex> getHighlightedVertices() {
		return highlightedVertices;
	}

	/**
	 * vertices highlighted by the default vertex background transformer.
	 */
	public void setHighlightedVertices(Collection<Vertex> highlightedVertices) {
		this.highlightedVertices = highlightedVertices;
	}

	/**
	 * the highlighted vertices take precedence over these colors.
	 */
	public Map<Vertex, Color> getVertexColors() {
		return vertexColors;
	}

	/**
	 * the highlighted vertices take precedence over these colors.
	 */
	public void setVertexColors(
			Map<Vertex, Color> vertexColors) {
		this.vertexColors = vertexColors;
	}

	public List<KeyListener> getKeyListeners() {
		return keyListeners;
	}

	public Transformer<Vertex, ? extends Shape> getVertexShapeTransformer() {
		return vertexShapeTransformer;
	}

	public void setVertexShapeTransformer(
			Transformer<Vertex, ? extends Shape> vertexShapeTransformer) {
		this.vertexShapeTransformer = vertexShapeTransformer;
	}

	public boolean isDisplayVertexLabel() {
		return displayVertexLabel;
	}

	public void setDisplayVertexLabel(boolean displayVertexLabel) {
		this.displayVertexLabel = displayVertexLabel;
	}

	public boolean isDisplayVertexTooltip() {
		return displayVertexTooltip;
	}

	public void setDisplayVertexTooltip(boolean displayVertexTooltip) {
		this.displayVertexTooltip = displayVertexTooltip;
	}

	public Renderer.VertexLabel.Position getVertexLabelPosition() {
		return vertexLabelPosition;
	}

	public void setVertexLabelPosition(Renderer.VertexLabel.Position vertexLabelPosition) {
		this.vertexLabelPosition = vertexLabelPosition;
	}

	public Transformer<Vertex, String> getVertexLabelTransformer() {
		return vertexLabelTransformer;
	}

	public void setVertexLabelTransformer(
			Transformer<Vertex, String> vertexLabelTransformer) {
		this.vertexLabelTransformer = vertexLabelTransformer;
	}

	public Transformer<Vertex, String> getVertexToolTipTransformer() {
		return vertexToolTipTransformer;
	}

	public void setVertexToolTipTransformer(
			Transformer<Vertex, String> vertexToolTipTransformer) {
		this.vertexToolTipTransformer = vertexToolTipTransformer;
	}

	public static <Vertex> GraphMouseListener<Vertex> createLoggingVertexClickListener(
			final Transformer<Vertex, String> logTextCreator) {
		// Prints the vertex text to standard output on click; press and release are ignored.
		return new GraphMouseListener<Vertex>() {
			public void graphClicked(Vertex v, MouseEvent me) {
				String text = logTextCreator.transform(v);
				System.out.println(text);
			}

			public void
					graphPressed(Vertex v, MouseEvent me) {
			}

			public void
					graphReleased(Vertex v, MouseEvent me) {
			}
		};

	}

	public void setKeyListeners(List<KeyListener> keyListeners) {
		this.keyListeners = keyListeners;
	}

	public GraphMouseListener<Vertex> getClickListener() {
		return clickListener;
	}

	public void setClickListener(GraphMouseListener<Vertex> clickListener) {
		this.clickListener = clickListener;
	}
}
